/*
 * Wraps the session object that is fixed at construction.
 */
package support;

public final class Waiter {

  public final Object session;

  public Waiter(Object session) {
    this.session = session;
  }
}
