// Stand-in for the AndroidX lifecycle registry: e(event) records each event in order.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {

  public final List<m_2> events = new ArrayList<>();

  public void e(m_2 event) {
    events.add(event);
  }
}
