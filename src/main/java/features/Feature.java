package features;

import featuregroup.FeatureType;

/**
 * requires is the feature info type this feature needs, or null when it needs none.
 */
public final class Feature {

  public final String name;

  public final FeatureType requires;

  /**
   * No equals override, so a set drops a feature only when the same instance is added twice.
   */
  public Feature(String name, FeatureType requires) {
    this.name = name;
    this.requires = requires;
  }

  @Override
  public String toString() {
    return name;
  }
}
