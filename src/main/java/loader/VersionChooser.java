/*
 * Chooses a version for a name, given a context and a version source.
 */
package loader;

import android.content.Context;

public interface VersionChooser {

  VersionSelection select(Context context, String name, VersionSource source);
}
