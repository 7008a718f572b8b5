/*
 * Holds one runnable in a public field that can be reassigned or cleared.
 */
package dispatch;

public final class RunnableSlot {

  public Runnable task;

  public RunnableSlot(Runnable task) {
    this.task = task;
  }
}
