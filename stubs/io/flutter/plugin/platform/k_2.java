// Stand-in for a Flutter platform-view controller: f(flag) keeps the flag it was given.
package io.flutter.plugin.platform;

public class k_2 {

  public boolean flag;

  public void f(boolean flag) {
    this.flag = flag;
  }
}
