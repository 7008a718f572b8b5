/*
 * Declares the config option keys for output mode and resolution selection.
 */
package core;

public interface OutputOptions {

  ConfigOption OUTPUT_MODE = new ConfigOption("output.mode");

  ConfigOption RESOLUTION_SELECTION = new ConfigOption("output.resolutionSelection");
}
