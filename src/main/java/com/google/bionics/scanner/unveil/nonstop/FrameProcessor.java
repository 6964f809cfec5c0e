package com.google.bionics.scanner.unveil.nonstop;

import android.graphics.Canvas;

import java.util.Vector;

/**
 * A step of the capture screen's preview pipeline: each preview frame is handed to every
 * processor whose processing is enabled; processors may draw debug output over the viewfinder.
 */
public abstract class FrameProcessor {
  private boolean processingEnabled = true;

  /** Handles one preview frame. */
  protected abstract void processFrame(TimestampedFrame frame);

  /** Hands the frame to {@link #processFrame} while processing is enabled. */
  public final void process(TimestampedFrame frame) {
    if (isProcessingEnabled()) {
      processFrame(frame);
    }
  }

  public synchronized boolean isProcessingEnabled() {
    return processingEnabled;
  }

  public synchronized void setProcessingEnabled(boolean enabled) {
    processingEnabled = enabled;
  }

  /** Lines of debug text shown over the viewfinder; none by default. */
  public Vector<String> getDebugText() {
    return new Vector<String>();
  }

  /** Draws debug output over the viewfinder; nothing by default. */
  public void onDrawDebug(Canvas canvas) {}

  /** Called once when the pipeline stops; releases what the processor holds. */
  public void onShutdown() {}
}
