/*
 * Size strategies for resolution selection, of which only DEFAULT is defined.
 */
package resolution;

public enum SizeStrategy {
  DEFAULT
}
