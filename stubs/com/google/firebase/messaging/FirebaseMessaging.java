// Stand-in for the Firebase messaging service: l() is its sync start, which here only counts calls.
package com.google.firebase.messaging;

public class FirebaseMessaging {

  public int syncStarts;

  public void l() {
    syncStarts++;
  }
}
