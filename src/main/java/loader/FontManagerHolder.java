/*
 * Wraps the font manager that is fixed at construction.
 */
package loader;

public final class FontManagerHolder {

  public final FontManager manager;

  public FontManagerHolder(FontManager manager) {
    this.manager = manager;
  }
}
