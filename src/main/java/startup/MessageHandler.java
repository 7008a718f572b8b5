/*
 * Wraps a messaging object and reports through isReady whether it is ready.
 */
package startup;

public abstract class MessageHandler {

  public final Object messaging;

  public MessageHandler(Object messaging) {
    this.messaging = messaging;
  }

  public abstract boolean isReady();
}
