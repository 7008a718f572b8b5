/*
 * Range setting values, of which only DEFAULT is defined.
 */
package app.camera;

public enum RangeSetting {
  DEFAULT
}
