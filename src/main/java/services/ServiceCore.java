/*
 * A marker interface for a service bundle's core, with no members of its own.
 */
package services;

public interface ServiceCore {
}
