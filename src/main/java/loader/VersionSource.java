/*
 * Gives local and remote version numbers for a name, where the remote lookup takes a flag that
 * allows downloading.
 */
package loader;

import android.content.Context;

public interface VersionSource {

  int localVersionOf(Context context, String name);

  int remoteVersionOf(Context context, String name, boolean allowDownload);
}
