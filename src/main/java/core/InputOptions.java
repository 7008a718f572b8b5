/*
 * Declares the config option key for an input range.
 */
package core;

public interface InputOptions {

  ConfigOption RANGE = new ConfigOption("input.range");
}
