/*
 * A resource that is given up by calling release.
 */
package app.camera;

public interface ResourceHandle {

  void release();
}
