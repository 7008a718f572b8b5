/*
 * Wraps the camera session that is fixed at construction.
 */
package camera2;

public final class OpenRequest {

  public final CameraSession session;

  public OpenRequest(CameraSession session) {
    this.session = session;
  }
}
