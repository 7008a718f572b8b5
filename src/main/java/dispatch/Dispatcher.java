/*
 * The static dispatch method only forwards to the given instance's own dispatch.
 */
package dispatch;

public abstract class Dispatcher {

  public static void dispatch(Dispatcher dispatcher) {
    dispatcher.dispatch();
  }

  public abstract void dispatch();
}
