/*
 * Accepts owner callbacks, each pairing a kind code with a target.
 */
package sinks;

public interface SurfaceSink {

  void accept(app.camera.OwnerCallback callback);
}
