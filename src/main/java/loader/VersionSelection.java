package loader;

/**
 * choice is -1 for the local version, 1 for the remote one, and 0 when there is neither.
 */
public final class VersionSelection {

  public int localVersion;

  public int remoteVersion;

  /**
   * All fields start at 0, so a new instance reads as neither version chosen.
   */
  public int choice;
}
