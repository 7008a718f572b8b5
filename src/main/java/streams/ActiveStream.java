/*
 * A flag object that starts active and can be switched off.
 */
package streams;

public final class ActiveStream {

  public boolean active = true;
}
