package quirks;

import java.util.List;

public final class QuirkSet {

  public final List quirks;

  public QuirkSet(List quirks) {
    this.quirks = quirks;
  }

  /**
   * True when any quirk is an instance of the given class.
   */
  public boolean contains(Class type) {
    // Subclass instances count as matches; an empty list gives false.
    for (Object quirk : quirks) {
      if (type.isInstance(quirk)) {
        return true;
      }
    }
    return false;
  }
}
