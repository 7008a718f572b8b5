/*
 * Pairs a non-empty list of camera IDs with an optional compatId. Equality, hashing and toString
 * all use both fields, with a null compatId treated as absent. getInternalId unwraps the ID only
 * when the list holds exactly one entry.
 */
package app.camera;

import checks.Checks;

import java.util.ArrayList;
import java.util.Objects;

public final class CameraIdentifier {

  public final ArrayList cameraIds;

  public final core.Identifier compatId;

  public CameraIdentifier(ArrayList cameraIds, core.Identifier compatId) {
    this.cameraIds = cameraIds;
    this.compatId = compatId;

    // The check runs after both fields are assigned, so an empty list makes the constructor throw.
    // A null list fails earlier, on isEmpty.
    Checks.checkArgument("Camera ID set cannot be empty.", !cameraIds.isEmpty());
  }

  public final String getInternalId() {
    // Callers holding a multi-camera identifier must not call this; for example, a list of two IDs
    // fails this check instead of returning either ID.
    Checks.checkState(
            "getInternalId() is only available for single-camera identifiers.",
            this.cameraIds.size() == 1);

    return (String) collections.CollectionUtils.first(this.cameraIds);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof CameraIdentifier)) {
      return false;
    }

    CameraIdentifier that = (CameraIdentifier) other;

    if (!this.cameraIds.equals(that.cameraIds)) {
      return false;
    }

    if (!Objects.equals(this.compatId, that.compatId)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // The list hash is scaled by 31 and compatId's hash is added only when present. This matches
    // equals, which compares both fields and treats two null compatIds as equal.
    int result = 31 * this.cameraIds.hashCode();

    if (this.compatId != null) {
      result = result + this.compatId.hashCode();
    }

    return result;
  }

  @Override
  public final String toString() {
    String joined = collections.CollectionUtils.join(this.cameraIds, ",", null, null, null, 62);

    StringBuilder sb = new StringBuilder("CameraIdentifier{cameraIds=");
    sb.append(joined);

    String compatStr;

    // A null compatId adds nothing, so the output is just the joined IDs, for example
    // "CameraIdentifier{cameraIds=0,1}".
    if (this.compatId == null) {
      compatStr = "";
    } else {
      compatStr = ", compatId=" + this.compatId;
    }

    sb.append(compatStr);
    sb.append('}');

    return sb.toString();
  }
}
