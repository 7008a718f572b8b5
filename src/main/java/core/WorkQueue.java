/*
 * A queue type whose only operation is drain.
 */
package core;

public interface WorkQueue {

  void drain();
}
