/*
 * Aspect strategies for resolution selection, of which only DEFAULT is defined.
 */
package resolution;

public enum AspectStrategy {
  DEFAULT
}
