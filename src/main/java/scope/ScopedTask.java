/*
 * A task with a public cancelled flag and an abstract finish step.
 */
package scope;

public abstract class ScopedTask {

  public boolean cancelled;

  public abstract void finish();
}
