/*
 * Holds one shared state instance, created when the class is initialized.
 */
package app.camera;

public final class StateDefaults {

  public static final core.SharedState STATE = new core.SharedState();

  private StateDefaults() {}
}
