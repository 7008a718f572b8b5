/*
 * A character sequence type that adds no members of its own.
 */
package text;

public interface MarkedText extends CharSequence {
}
