/*
 * A camera session with a public state field and abstract abort and close hooks.
 */
package camera2;

public abstract class CameraSession {

  public CameraState state;

  public abstract void abort(boolean notify);

  public abstract void closeCamera();
}
