package app.camera;

/**
 * Its name is the name of a featuregroup.FeatureType, or unknown.
 */
public final class FeatureInfo {

  public final String name;

  /**
   * The name is kept as given; FeatureTypes.typeOf maps any name no FeatureType has to UNDEFINED.
   */
  public FeatureInfo(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
