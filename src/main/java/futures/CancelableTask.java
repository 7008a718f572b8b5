/*
 * A task that can be cancelled, with a flag that says whether interruption is allowed.
 */
package futures;

public interface CancelableTask {

  void cancel(boolean mayInterrupt);
}
