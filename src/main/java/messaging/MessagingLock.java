package messaging;

import app.camera.SessionConfig;

import common.CameraInfoSource;

import featuregroup.FeatureTypes;
import featuregroup.ResolvedFeatureGroup;

import features.Feature;

import resolution.MissingFeature;
import resolution.Supported;
import resolution.Unsupported;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Either resolves feature groups against a camera, or gathers the registered plugin entries.
 */
public final class MessagingLock {

  public final int kind;

  public final CameraInfoSource camera;

  public final Set entries;

  /**
   * entries stays null here, so only resolve and missingRequirement apply.
   */
  public MessagingLock(int kind, CameraInfoSource camera) {
    this.kind = kind;
    this.camera = camera;
    this.entries = null;
  }

  /**
   * camera stays null here, so calling resolve throws NullPointerException.
   */
  public MessagingLock(Set entries) {
    this.kind = 0;
    this.camera = null;
    this.entries = entries;
  }

  /**
   * A MissingFeature when the feature requires a type that no info has, else null.
   */
  public static MissingFeature missingRequirement(Feature feature, List featureInfos) {
    // A feature with no requirement is always satisfied, even with no infos.
    if (feature.requires == null) {
      return null;
    }
    for (Object info : featureInfos) {
      if (FeatureTypes.typeOf((app.camera.FeatureInfo) info) == feature.requires) {
        return null;
      }
    }
    // Example: a feature requiring VIDEO_CAPTURE with only PREVIEW infos gives "VIDEO_CAPTURE is
    // missing for" plus its name.
    return new MissingFeature(feature.requires, feature);
  }

  /**
   * Tries preferred[index] added before trying without it, so earlier preferred features win.
   * Past the last one, the required features plus chosen are checked against the camera.
   */
  public Object resolve(SessionConfig config, List preferred, int index, List chosen) {
    if (index >= preferred.size()) {
      // Required features first, then chosen in order; a feature already required is not added
      // twice.
      Set features = new LinkedHashSet(config.requiredFeatures);
      features.addAll(chosen);
      if (camera.isSupported(features)) {
        return new Supported(new ResolvedFeatureGroup(features));
      }
      return new Unsupported();
    }
    // A copy, so the without branch below still sees the old chosen list.
    List with = new ArrayList(chosen);
    with.add(preferred.get(index));
    // With preferred A, B the combinations tried are A+B, A, B, then none; the first supported
    // wins. Up to 2^n camera checks.
    Object result = resolve(config, preferred, index + 1, with);
    if (result instanceof Supported) {
      return result;
    }
    return resolve(config, preferred, index + 1, chosen);
  }
}
