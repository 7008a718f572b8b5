/*
 * The result that carries a resolved feature group the camera reports it supports.
 */
package resolution;

public final class Supported {

  public final featuregroup.ResolvedFeatureGroup featureGroup;

  public Supported(featuregroup.ResolvedFeatureGroup featureGroup) {
    this.featureGroup = featureGroup;
  }
}
