/*
 * Wraps a single holder object that is fixed at construction.
 */
package app.camera;

public final class HolderOwner {

  public final Object holder;

  public HolderOwner(Object holder) {
    this.holder = holder;
  }
}
