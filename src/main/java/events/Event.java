/*
 * A marker interface for events, with no members of its own.
 */
package events;

public interface Event {
}
