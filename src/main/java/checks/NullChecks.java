package checks;

/**
 * Null checks whose NullPointerException names the parameter.
 */
public final class NullChecks {

  private NullChecks() {}

  /**
   * Only null fails; empty strings or collections pass.
   */
  public static void requireParameter(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }
}
