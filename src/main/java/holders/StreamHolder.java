/*
 * Wraps one streams object fixed at construction, which may be null.
 */
package holders;

public final class StreamHolder {

  public final Object streams;

  public StreamHolder(Object streams) {
    this.streams = streams;
  }
}
