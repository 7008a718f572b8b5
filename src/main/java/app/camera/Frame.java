/*
 * A marker type for frames passed to a frame processor.
 */
package app.camera;

public interface Frame {
}
