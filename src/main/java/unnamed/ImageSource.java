package unnamed;

import android.graphics.Canvas;

/**
 * An image that may be animated: its size, the length of one loop, and a way to draw the frame
 * shown at a given time in the loop.
 */
public interface ImageSource {
    int getWidth();

    int getHeight();

    /** The length of one loop in milliseconds; 0 for a still image. */
    int getDuration();

    /** Draws, at the canvas origin, the frame shown {@code timeMs} into the loop. */
    void drawFrame(Canvas canvas, int timeMs);
}
