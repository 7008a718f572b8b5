package checks;

/**
 * Argument and state checks that fail with the given message.
 */
public final class Checks {

  private Checks() {}

  /**
   * The message comes first and is built even when the check passes, so keep it cheap.
   */
  public static void checkArgument(String message, boolean valid) {
    if (!valid) {
      throw new IllegalArgumentException(message);
    }
  }

  public static void checkState(String message, boolean valid) {
    if (!valid) {
      throw new IllegalStateException(message);
    }
  }
}
