/*
 * Wraps the holder object that is fixed at construction.
 */
package fonts;

public final class FontRequest {

  public final Object holder;

  public FontRequest(Object holder) {
    this.holder = holder;
  }
}
