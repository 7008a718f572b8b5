/*
 * Feature info types, where UNDEFINED is what FeatureTypes.typeOf returns for any name that
 * matches no other type.
 */
package featuregroup;

public enum FeatureType {
  UNDEFINED,
  PREVIEW,
  IMAGE_CAPTURE,
  VIDEO_CAPTURE
}
