/*
 * The three values that a camera session's state field can hold.
 */
package camera2;

public enum CameraState {
  PENDING_OPEN,
  OPENING_WITH_ERROR,
  OPENED
}
