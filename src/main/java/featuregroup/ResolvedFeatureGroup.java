/*
 * Holds the feature set that a resolution settled on, printed as
 * ResolvedFeatureGroup{features=...}.
 */
package featuregroup;

import java.util.Set;

public final class ResolvedFeatureGroup {

  public final Set features;

  public ResolvedFeatureGroup(Set features) {
    this.features = features;
  }

  @Override
  public String toString() {
    return "ResolvedFeatureGroup{features=" + features + '}';
  }
}
