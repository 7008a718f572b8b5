// Stand-in for the AndroidX process lifecycle owner: counters R and S, flags T and U, and registry W.
package androidx.lifecycle;

public class G_2 implements LifecycleOwner {

  public int R;

  public int S;

  public boolean T;

  public boolean U;

  public final LifecycleRegistry W = new LifecycleRegistry(this);

  @Override
  public Lifecycle getLifecycle() {
    return W;
  }
}
