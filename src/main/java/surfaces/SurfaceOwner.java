/*
 * Wraps the sink object that is fixed at construction.
 */
package surfaces;

public final class SurfaceOwner {

  public final Object sink;

  public SurfaceOwner(Object sink) {
    this.sink = sink;
  }
}
