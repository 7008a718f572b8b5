// Stand-in for the AndroidX view model base class.
package androidx.lifecycle;

public abstract class Q_2 {
}
