/*
 * A marker interface for the listeners kept in a listener map.
 */
package listeners;

public interface Listener {
}
