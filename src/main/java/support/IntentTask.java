/*
 * Pairs an intent with a future to complete for it, and both fields are fixed at construction.
 */
package support;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public final class IntentTask {

  public final Intent intent;

  public final CompletableFuture waiter;

  public IntentTask(Intent intent, CompletableFuture waiter) {
    this.intent = intent;
    this.waiter = waiter;
  }
}
