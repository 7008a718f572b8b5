package app.camera;

/**
 * The caller's processor. The lock guards both frame fields.
 */
public abstract class FrameProcessor {

  public final Object lock = new Object();

  public Frame pendingFrame;

  public Frame latestFrame;

  /**
   * Receives latestFrame; dispatch clears both frame fields, so a second run processes nothing.
   */
  public abstract void process(Frame frame);
}
