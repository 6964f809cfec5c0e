/*
 * Draws commands into an offscreen ARGB_8888 bitmap. Calling setClipRect before setViewport limits
 * the bitmap to that rectangle and shifts drawing so the rectangle's corner lands at the bitmap
 * origin. Without a clip, width and height stay -1 and the bitmap covers the whole viewport times
 * scale.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;
import java.util.concurrent.Callable;

public final class BitmapRenderTarget extends CanvasCommandRenderer
{
  private float offsetX = 0.0F;
  private float offsetY = 0.0F;
  private int width = -1;
  private int height = -1;
  public Bitmap bitmap;
  public float zoom;
  public float scale = 1.0F;

  public BitmapRenderTarget()
  {
    this.zoom = 1.0F;
  }

  @Override
  public final void setClipRect(float x, float y, float w, float h)
  {
    this.offsetX = x;
    this.offsetY = y;
    this.width = Math.round(w);
    this.height = Math.round(h);
  }

  @Override
  public final void setViewport(int width, int height, List<Callable<Void>> memoized, List<KeyDataPair> images)
  {
    // Example: a clip of 200 by 150 gives a 200x150 bitmap, while no clip with a 300x200 viewport
    // and scale 2 gives 600x400.
    if ((this.width >= 0) && (this.height >= 0))
    {
      this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
    }
    else
    {
      this.bitmap = Bitmap.createBitmap(Math.round(width * this.scale), Math.round(height * this.scale), Bitmap.Config.ARGB_8888);
    }
    this.canvas = new Canvas(this.bitmap);
    this.canvas.save();
    if ((this.width >= 0) && (this.height >= 0))
    {
      this.canvas.translate(-this.offsetX, -this.offsetY);
      this.canvas.clipRect(this.offsetX, this.offsetY, this.offsetX + this.width, this.offsetY + this.height);
    }
    this.canvas.scale(this.scale * this.zoom, this.scale * this.zoom);
    // The restore below pops only this second save, which holds the same transformed state, so the
    // translate, clip and scale stay applied and the pushed count marks the base level.
    this.stateStack.push(new SaveState(this.canvas.save()));
    this.canvas.restore();
    this.memoized = memoized;
    this.images = images;
  }

  @Override
  public final void getClipRect(float[] destination)
  {
    destination[0] = this.offsetX;
    destination[1] = this.offsetY;
    destination[2] = this.width;
    destination[3] = this.height;
  }

  @Override
  public final void getCurrentTransform(float[] transformOut)
  {
    Matrix matrix = this.canvas.getMatrix();
    // Adding the clip offset back cancels the translate made in setViewport. The first six values
    // are the two affine rows of the 3x3 matrix.
    matrix.postTranslate(this.offsetX, this.offsetY);
    float[] values = new float[9];
    matrix.getValues(values);
    System.arraycopy(values, 0, transformOut, 0, 6);
  }
}
