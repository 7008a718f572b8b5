/*
 * An empty state type whose shared instance StateDefaults holds.
 */
package core;

public final class SharedState {
}
