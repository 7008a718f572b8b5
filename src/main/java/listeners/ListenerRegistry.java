package listeners;

import java.util.Set;

/**
 * The caller's registry. A null key set stands for every key in the map.
 */
public abstract class ListenerRegistry {

  public final ListenerMap map;

  public final Set keys;

  /**
   * Kind 19 calls prepare and removes listeners for keys; a key not in the map is ignored.
   */
  public ListenerRegistry(ListenerMap map, Set keys) {
    this.map = map;
    this.keys = keys;
  }

  public abstract void prepare();
}
