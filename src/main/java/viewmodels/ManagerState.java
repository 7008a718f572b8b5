/*
 * A view model that holds one enabled flag, fixed at construction.
 */
package viewmodels;

public final class ManagerState extends androidx.lifecycle.ViewModel {

  public final boolean enabled;

  public ManagerState(boolean enabled) {
    this.enabled = enabled;
  }
}
