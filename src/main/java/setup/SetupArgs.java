/*
 * An empty argument type that has no fields or behaviour.
 */
package setup;

public final class SetupArgs {
}
