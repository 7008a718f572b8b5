/*
 * A marker interface for the keys of a listener map.
 */
package listeners;

public interface ListenerKey {
}
