package app.camera;

import java.util.List;
import java.util.Set;

/**
 * The feature infos a session runs, with the features it requires and those it prefers, in order
 * of preference.
 */
public final class SessionConfig {

  public final List featureInfos;

  public final Set requiredFeatures;

  public final List preferredFeatures;

  /**
   * The collections are stored as given, not copied, so later changes by the caller show through.
   * preferredFeatures order decides which features resolve tries first.
   */
  public SessionConfig(List featureInfos, Set requiredFeatures, List preferredFeatures) {
    this.featureInfos = featureInfos;
    this.requiredFeatures = requiredFeatures;
    this.preferredFeatures = preferredFeatures;
  }

  @Override
  public String toString() {
    return "SessionConfig{featureInfos=" + featureInfos + ", requiredFeatures=" + requiredFeatures
            + ", preferredFeatures=" + preferredFeatures + '}';
  }
}
