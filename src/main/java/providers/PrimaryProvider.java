/*
 * A marker interface for the primary provider of a service bundle.
 */
package providers;

public interface PrimaryProvider {
}
