/*
 * A buffer type whose only operation is flush.
 */
package buffers;

public interface PendingBuffer {

  void flush();
}
