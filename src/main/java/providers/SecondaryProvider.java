/*
 * A marker interface for the secondary provider of a service bundle.
 */
package providers;

public interface SecondaryProvider {
}
