package checks;

/**
 * Null checks whose NullPointerException names the parameter or expression.
 */
public final class NullChecks {

  private NullChecks() {}

  public static void requireParameter(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }

  public static void requireValue(Object value, String expression) {
    if (value == null) {
      throw new NullPointerException(expression + " must not be null");
    }
  }
}
