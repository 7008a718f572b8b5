/*
 * Declares config option keys for use case priority and the enabled flag.
 */
package core;

public interface UseCaseOptions {

  ConfigOption PRIORITY_OPTION = new ConfigOption("useCase.priority");

  ConfigOption ENABLED_OPTION = new ConfigOption("useCase.enabled");
}
