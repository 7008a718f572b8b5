/*
 * An empty result type that has no fields or behaviour.
 */
package app.camera;

public final class ResultValue {
}
