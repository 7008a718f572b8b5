/*
 * A font manager that can prefetch its default font manager on request.
 */
package loader;

public interface FontManager {

  void prefetchDefaultFontManager();
}
