/*
 * Wraps the message handler that is fixed at construction.
 */
package support;

public final class IntentKey {

  public final startup.MessageHandler handler;

  public IntentKey(startup.MessageHandler handler) {
    this.handler = handler;
  }
}
