/*
 * A hash map from config option keys to their values.
 */
package core;

import java.util.HashMap;

public final class MutableConfig extends HashMap<ConfigOption, Object> {
}
