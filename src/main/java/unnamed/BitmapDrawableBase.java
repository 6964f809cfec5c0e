/*
 * Renders one frame of the source into an offscreen bitmap of the source's own pixel size, then
 * draws that bitmap stretched into the bounds with filtering. When the source reports a positive
 * duration, the frame time is the milliseconds since the first draw taken modulo that duration,
 * and each draw schedules a redraw about 16 ms later, so the animation loops as long as a callback
 * handles scheduling. A source with zero width or height gets no bitmap, and drawing it does
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Draws an {@link ImageSource} through a bitmap of the given config, scaled to the bounds. An
 * animated source is played in a loop: after each draw the next frame is scheduled through the
 * drawable's callback.
 */
public class BitmapDrawableBase extends Drawable {
    /** About 60 frames a second. */
    private static final long FRAME_DELAY_MS = 16;

    private final ImageSource source;
    private final Bitmap bitmap;
    private final Canvas bitmapCanvas;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private long startTime;
    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            invalidateSelf();
        }
    };

    public BitmapDrawableBase(ImageSource source, Bitmap.Config bitmapConfig) {
        this.source = source;
        if (source.getWidth() > 0 && source.getHeight() > 0) {
            this.bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), bitmapConfig);
            this.bitmapCanvas = new Canvas(bitmap);
        } else {
            this.bitmap = null;
            this.bitmapCanvas = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A zero start time means nothing has been drawn yet. For example, with duration 1000, a
        // first draw at 5000 and a later draw at 7250, the frame time is 2250 % 1000 = 250.
        if (startTime == 0) {
            startTime = now;
        }
        int duration = source.getDuration();
        // Clears the bitmap to transparent so pixels from the previous frame do not show where the
        // new frame leaves the bitmap untouched.
        bitmap.eraseColor(0);
        source.drawFrame(bitmapCanvas, duration > 0 ? (int) ((now - startTime) % duration) : 0);
        canvas.drawBitmap(bitmap, null, getBounds(), paint);
        if (duration > 0) {
            // The scheduled runnable only invalidates, which leads to the next draw and the next
            // schedule. A source with no duration draws frame 0 once and schedules nothing.
            scheduleSelf(nextFrame, now + FRAME_DELAY_MS);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return source.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return source.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the bitmap starts transparent on every frame and the
        // paint's alpha can be lowered.
        return PixelFormat.TRANSLUCENT;
    }
}
