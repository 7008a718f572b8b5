/*
 * A stream that is shut down through close.
 */
package imaging;

public interface Stream {

  void close();
}
