/*
 * An image handle that is given up through close.
 */
package imaging;

public interface ImageHandle {

  void close();
}
