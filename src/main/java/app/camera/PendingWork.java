/*
 * A unit of deferred work that is run by calling perform.
 */
package app.camera;

public interface PendingWork {

  void perform();
}
