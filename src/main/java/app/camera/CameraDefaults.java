package app.camera;

/**
 * DEFAULT_VALUE is 0. Loading this class also loads StateDefaults.
 */
public abstract class CameraDefaults {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    // Reading the field makes sure StateDefaults is initialized.
    core.SharedState state = StateDefaults.STATE;
  }
}
