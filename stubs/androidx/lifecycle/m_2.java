// Stand-in for the AndroidX lifecycle event enum, with the two events this library sends.
package androidx.lifecycle;

public enum m_2 {
  ON_PAUSE,
  ON_STOP
}
