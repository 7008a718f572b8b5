/*
 * A marker interface for plugins, with no members of its own.
 */
package plugins;

public interface Plugin {
}
