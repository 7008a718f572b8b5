// Stand-in for the AndroidX view model factory interface.
package androidx.lifecycle;

public interface T_2 {

  Q_2 b(Class type);

  Q_2 h(Class type, creation.CreationData source);
}
