/*
 * A raw, untyped HashMap subclass that adds no members.
 */
package maps;

import java.util.HashMap;

public final class ObjectMap extends HashMap {
}
