/*
 * Wraps one feature info that is fixed at construction.
 */
package resolution;

public final class UnsupportedInfo {

  public final app.camera.FeatureInfo info;

  public UnsupportedInfo(app.camera.FeatureInfo info) {
    this.info = info;
  }
}
