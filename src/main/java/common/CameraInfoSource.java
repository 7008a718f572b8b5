/*
 * Reports a camera's lens facing and whether it supports a given feature set.
 */
package common;

import java.util.Set;

public interface CameraInfoSource {

  int getLensFacing();

  boolean isSupported(Set features);
}
