/*
 * Pairs a kind code with the target object it refers to.
 */
package app.camera;

public final class OwnerCallback {

  public final int kind;

  public final Object target;

  public OwnerCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
}
