package core;

import java.util.Objects;

/**
 * Equal to another Identifier exactly when their tags are equal.
 */
public final class Identifier {

  public final Object tag;

  public Identifier(Object tag) {
    this.tag = tag;
  }

  @Override
  public boolean equals(Object other) {
    // Two null tags are equal and hash to 0, so equals and hashCode agree.
    return other instanceof Identifier && Objects.equals(tag, ((Identifier) other).tag);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(tag);
  }

  @Override
  public String toString() {
    return String.valueOf(tag);
  }
}
