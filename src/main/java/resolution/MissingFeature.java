/*
 * Records a feature type that no feature info has, together with the feature that required it,
 * printed as "<type> is missing for <feature>".
 */
package resolution;

import featuregroup.FeatureType;

public final class MissingFeature {

  public final FeatureType missing;

  public final features.Feature requiredBy;

  public MissingFeature(FeatureType missing, features.Feature requiredBy) {
    this.missing = missing;
    this.requiredBy = requiredBy;
  }

  @Override
  public String toString() {
    return missing + " is missing for " + requiredBy;
  }
}
