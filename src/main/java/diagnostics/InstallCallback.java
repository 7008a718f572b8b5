/*
 * Receives a result code with an error value, and a separate profile compression notice.
 */
package diagnostics;

import java.io.Serializable;

public interface InstallCallback {

  void onResult(int code, Serializable error);

  void onProfileCompressed();
}
