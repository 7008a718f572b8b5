/*
 * An image source with a public closed flag and an abstract release.
 */
package imaging;

public abstract class ImageSource {

  public boolean closed;

  public abstract void release();
}
