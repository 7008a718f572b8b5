/*
 * A marker interface for releasable resources, with no members of its own.
 */
package resources;

public interface Releasable {
}
