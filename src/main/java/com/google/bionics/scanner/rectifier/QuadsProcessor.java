package com.google.bionics.scanner.rectifier;

import android.graphics.Canvas;
import android.graphics.ImageFormat;

import com.google.bionics.scanner.unveil.nonstop.FrameProcessor;
import com.google.bionics.scanner.unveil.nonstop.TimestampedFrame;
import com.google.bionics.scanner.unveil.ui.BorderedText;

import java.util.Vector;

import unnamed.Quadrangle;

/**
 * Frame processor that extracts quads from each incoming frame.
 */
public class QuadsProcessor extends FrameProcessor {

  /**
   * The listener that receives QuadsProcessor events.
   */
  public interface Listener {
    /**
     * Called when new quad data for a new frame has been calculated.
     * 
     * @param quad
     *          The detected quad in the new frame's coordinates.
     * @param width
     *          The width of the frame corresponding to the rectangle.
     * @param height
     *          The height of the frame corresponding to the rectangle.
     */
    public void onQuadsChanged(Quadrangle quad, int width, int height);

    /**
     * Called if the state of the processor changes.
     */
    public void onProcessingEnabled(boolean enabled);
  }

  /**
   * One vector is reused and handed out by getDebugText. Callers see it emptied on each call.
   */
  private Vector<String> debugText;
  private Listener listener;
  private Quadrilateral quadrilateral;

  public QuadsProcessor(Listener listener) {
    debugText = new Vector<String>();
    this.listener = listener;
  }

  @Override
  protected final void processFrame(TimestampedFrame frame) {
    // processFrame, onDrawDebug and setProcessingEnabled all lock this object, so drawing never
    // sees a half-replaced quadrilateral.
    synchronized (this) {
      int width = frame.getWidth();
      int height = frame.getHeight();

      // Extract the quads from the new frame
      final ImageData newFrame =
          new ImageData(frame.getRawData(), ImageFormat.NV21, width, height);
      // May be null. In that case the listener is skipped and debug drawing shows nothing.
      quadrilateral = QuadDetector.extractQuads(newFrame);

      // Notify the listener of the new quad.
      if (quadrilateral != null && listener != null) {
        listener.onQuadsChanged(quadrilateral, width, height);
      }
    }
  }
  
  @Override
  public Vector<String> getDebugText() {
    synchronized (this) {
      debugText.clear();
      return debugText;
    }
  }

  @Override
  public void onDrawDebug(Canvas canvas) {
    synchronized (this) {
      final float TEXT_SIZE = 20.0f;
      final float X_ORIGIN = TEXT_SIZE;
      final float Y_ORIGIN = 300.0f;

      final BorderedText borderedText = new BorderedText(TEXT_SIZE);

      if (quadrilateral != null) {
        borderedText.drawText(canvas, X_ORIGIN, Y_ORIGIN, quadrilateral.getNumCandidatesString());
        // The second row is drawn one text height below the first.
        borderedText.drawText(canvas, X_ORIGIN, Y_ORIGIN + borderedText.getTextSize(),
            quadrilateral.getDefaultQuadString("%.0f"));
        borderedText.getTextSize();
      }
    }
  }

  @Override
  public void onShutdown() {
    synchronized (this) {
      // intentional no-op
    }
  }

  @Override
  public void setProcessingEnabled(boolean enabled) {
    synchronized (this) {
      super.setProcessingEnabled(enabled);
      // Clears the last result so a stale quad is not drawn after the processing state changes.
      quadrilateral = null;
      if (listener != null) {
        listener.onProcessingEnabled(enabled);
      }
    }
  }
}
