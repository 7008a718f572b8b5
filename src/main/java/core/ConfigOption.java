/*
 * A named key for entries in a mutable config map.
 */
package core;

public final class ConfigOption {

  public final String name;

  public ConfigOption(String name) {
    this.name = name;
  }
}
