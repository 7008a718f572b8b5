package listeners;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A concurrent map, so listeners can be removed while its key set is walked.
 */
public final class ListenerMap {

  public final Object lock = new Object();

  public final ConcurrentHashMap<ListenerKey, Listener> listeners = new ConcurrentHashMap<>();

  public final void remove(Listener listener) {
    // Removes one entry whose value is this listener; the same listener under other keys stays.
    listeners.values().remove(listener);
  }
}
