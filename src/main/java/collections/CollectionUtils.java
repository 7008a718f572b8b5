/*
 * Small list and string helpers: first returns a list's head or fails on an empty list, and join
 * builds a string from any iterable.
 */
package collections;

import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionUtils {

  private CollectionUtils() {}

  public static Object first(List list) {
    if (list.isEmpty()) {
      throw new NoSuchElementException("List is empty.");
    }
    return list.get(0);
  }

  /**
   * Bit i of defaults (0 separator, 1 prefix, 2 postfix, 3 transform) means that argument takes its
   * default: ", ", "", "" and no transform.
   */
  public static String join(Iterable items, CharSequence separator, CharSequence prefix,
          CharSequence postfix, functions.Mapper transform, int defaults) {
    if ((defaults & 1) != 0) {
      separator = ", ";
    }
    if ((defaults & 2) != 0) {
      prefix = "";
    }
    if ((defaults & 4) != 0) {
      postfix = "";
    }
    if ((defaults & 8) != 0) {
      transform = null;
    }
    // The prefix starts the builder, and the separator goes before every item except the first, so
    // items a and b joined with ", " and empty affixes give "a, b".
    StringBuilder sb = new StringBuilder(prefix);
    boolean firstItem = true;
    for (Object item : items) {
      if (!firstItem) {
        sb.append(separator);
      }
      firstItem = false;
      // With a null transform, each item is appended as it is.
      sb.append(transform == null ? item : transform.apply(item));
    }
    return sb.append(postfix).toString();
  }
}
