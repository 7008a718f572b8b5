/*
 * Contract for filtering a list of camera IDs and reporting an identifier; NONE wraps a new
 * Object.
 */
package app.camera;

import java.util.List;

public interface CameraIdSource {

  public static final core.Identifier NONE = createNone();

  public List filter(List cameraIds);

  public core.Identifier getIdentifier();

  public static core.Identifier createNone() {
    return new core.Identifier(new Object());
  }
}
