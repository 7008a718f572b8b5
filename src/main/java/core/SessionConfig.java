/*
 * Wraps the unmodifiable config snapshot that a session uses.
 */
package core;

public final class SessionConfig {

  public final ConfigSnapshot config;

  public SessionConfig(ConfigSnapshot config) {
    this.config = config;
  }
}
