/*
 * Receives a result object through deliver.
 */
package futures;

public interface ResultHandler {

  void deliver(Object result);
}
