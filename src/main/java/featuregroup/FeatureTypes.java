package featuregroup;

import app.camera.FeatureInfo;

public final class FeatureTypes {

  private FeatureTypes() {}

  /**
   * The type named like the info, or UNDEFINED for a name no type has.
   */
  public static FeatureType typeOf(FeatureInfo info) {
    // Exact, case-sensitive match; a null name gives UNDEFINED, a null info throws
    // NullPointerException.
    for (FeatureType type : FeatureType.values()) {
      if (type.name().equals(info.name)) {
        return type;
      }
    }
    return FeatureType.UNDEFINED;
  }
}
