/*
 * Groups a service core with its primary and secondary providers, each fixed at construction and
 * exposed as a public final field.
 */
package services;

import providers.PrimaryProvider;
import providers.SecondaryProvider;

public final class ServiceBundle {

  public final ServiceCore core;

  public final PrimaryProvider primary;

  public final SecondaryProvider secondary;

  public ServiceBundle(ServiceCore core, PrimaryProvider primary, SecondaryProvider secondary) {
    this.core = core;
    this.primary = primary;
    this.secondary = secondary;
  }
}
