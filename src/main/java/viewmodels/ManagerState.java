package viewmodels;

public final class ManagerState extends androidx.lifecycle.Q_2 {

  public final boolean enabled;

  public ManagerState(boolean enabled) {
    this.enabled = enabled;
  }
}
