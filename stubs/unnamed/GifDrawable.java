// Stand-in for Glide's GifDrawable: an animated GIF, drawn here by its first frame.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

/** A GIF: keeps its encoded bytes and its first frame, and draws the first frame. */
public final class GifDrawable extends Drawable {

  /** Holds the frames' source: the encoded GIF and the decoded first frame. */
  public static final class FrameLoader {
    public final ByteBuffer sourceData;
    public final Bitmap firstFrame;

    FrameLoader(ByteBuffer sourceData, Bitmap firstFrame) {
      this.sourceData = sourceData;
      this.firstFrame = firstFrame;
    }
  }

  /** The state shared by copies of the drawable. */
  public static final class GifState {
    public final FrameLoader frameLoader;

    GifState(FrameLoader frameLoader) {
      this.frameLoader = frameLoader;
    }
  }

  public final GifState state;
  private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

  public GifDrawable(ByteBuffer sourceData, Bitmap firstFrame) {
    this.state = new GifState(new FrameLoader(sourceData, firstFrame));
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawBitmap(state.frameLoader.firstFrame, null, getBounds(), paint);
  }

  @Override
  public int getIntrinsicWidth() {
    return state.frameLoader.firstFrame.getWidth();
  }

  @Override
  public int getIntrinsicHeight() {
    return state.frameLoader.firstFrame.getHeight();
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSPARENT;
  }
}
