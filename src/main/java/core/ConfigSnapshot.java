package core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An unmodifiable copy, so later puts on the source config do not reach it.
 */
public final class ConfigSnapshot {

  public final Map<ConfigOption, Object> options;

  private ConfigSnapshot(Map<ConfigOption, Object> options) {
    this.options = options;
  }

  public static ConfigSnapshot of(MutableConfig config) {
    // A shallow copy: the values themselves stay shared with the source. Puts on the result throw
    // UnsupportedOperationException.
    return new ConfigSnapshot(Collections.unmodifiableMap(new HashMap<>(config)));
  }
}
