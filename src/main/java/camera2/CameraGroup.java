/*
 * A group that lists its cameras through getCameras.
 */
package camera2;

import java.util.List;

public interface CameraGroup {

  List getCameras();
}
