// Stand-in for the AndroidX lifecycle dispatcher: counters R and S, flags T and U, and registry W.
package androidx.lifecycle;

public class G_2 {

  public int R;

  public int S;

  public boolean T;

  public boolean U;

  public final LifecycleRegistry W = new LifecycleRegistry();
}
