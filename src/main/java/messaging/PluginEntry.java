/*
 * Wraps the supplier that a plugin entry provides.
 */
package messaging;

import java.util.function.Supplier;

public final class PluginEntry {

  public final Supplier provider;

  public PluginEntry(Supplier provider) {
    this.provider = provider;
  }
}
