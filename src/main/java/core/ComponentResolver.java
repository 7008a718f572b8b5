package core;

/**
 * Holds a deque of entries with where to store it, or a map of streams in entries alone.
 */
public final class ComponentResolver {

  public final Object entries;

  public final Object preferences;

  public final Object key;

  public final Object separator;

  /**
   * Untyped fields, so each dispatch kind casts them: kind 27 needs a deque, preferences, key and
   * separator; kind 17 only a map of streams, or null.
   */
  public ComponentResolver(Object entries, Object preferences, Object key, Object separator) {
    this.entries = entries;
    this.preferences = preferences;
    this.key = key;
    this.separator = separator;
  }
}
