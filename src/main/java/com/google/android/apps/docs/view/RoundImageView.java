package com.google.android.apps.docs.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.util.Locale;

import unnamed.LogConfig;
import unnamed.MainThreadUtils;

/**
 * An {@link ImageView} that clips its contents into a circle, cropping them as
 * needed.
 * <p/>
 * {@link RoundImageView} supports padding. A background, whether set as a
 * Drawable, a resource or a color, is drawn inside of the circle.
 */
public class RoundImageView extends ImageView {

  /**
   * {@link BitmapShader} applied to {@link #paint}.
   */
  private BitmapShader shader;
  /**
   * {@link Paint} used to draw the circle.
   */
  private Paint paint;
  /**
   * Background drawn inside the circle.
   */
  private Drawable backgroundDrawable;

  /**
   * Bitmap on which the contents are drawn to.
   */
  private Bitmap bitmap;
  /**
   * Canvas used to draw contents to.
   */
  private Canvas canvas;

  public RoundImageView(Context context) {
    super(context);
  }

  public RoundImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override public void setBackgroundColor(int color) {
    backgroundDrawable = new ColorDrawable(color);
    invalidate();
  }

  @Override public void setBackgroundDrawable(Drawable bg) {
    this.backgroundDrawable = bg;
    invalidate();
  }

  @Override public void setBackgroundResource(int resid) {
    backgroundDrawable = getResources().getDrawable(resid);
    invalidate();
  }

  @Override public void setBackground(Drawable background) {
    this.backgroundDrawable = background;
    invalidate();
  }

  /**
   * Draws nothing until onLayout has built the offscreen canvas, and also after a failed bitmap
   * allocation left canvas null.
   */
  @Override protected void onDraw(Canvas c) {
    if (canvas == null) {
      // not ready yet
      return;
    }
    int viewWidth = getWidth();
    int viewHeight = getHeight();

    bitmap.eraseColor(Color.TRANSPARENT);

    // The background is painted into the offscreen bitmap, not the view, so the circle clips it
    // like the image.
    if (backgroundDrawable != null) {
      backgroundDrawable.setBounds(0, 0, viewWidth, viewHeight);
      backgroundDrawable.draw(canvas);
    }

    // Render original image into internal [ephemeral] canvas/texture.
    super.onDraw(canvas);

    // Place internal texture as a paint on output Canvas c.
    paint.setShader(shader);

    int usableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
    int usableHeight = viewHeight - getPaddingTop() - getPaddingBottom();
    // Odd sizes round down: usable 101x80 gives radius 40, so the circle never exceeds the padded
    // area.
    int radius = Math.min(usableWidth, usableHeight) / 2;

    // The shader maps the bitmap at view coordinates, so the circle shows the same pixels that sit
    // under it.
    c.drawCircle(getPaddingLeft() + (usableWidth / 2),
        getPaddingTop() + (usableHeight / 2), radius, paint);
  }

  /**
   * A new Paint is made on every layout, but the bitmap, canvas and shader are rebuilt only when
   * the view size changes.
   */
  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    MainThreadUtils.checkMainThread();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    int viewWidth = getWidth();
    int viewHeight = getHeight();

    if (bitmap == null || viewWidth != bitmap.getWidth() || viewHeight != bitmap.getHeight()) {
      // A zero width or height keeps the previous bitmap, since createBitmap cannot make an empty
      // one.
      if ((viewWidth != 0) && (viewHeight != 0)) {
        try {
          bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        } catch (IllegalArgumentException e) {
          if (Log.ERROR >= LogConfig.level) {
            Log.e("RoundImageView", String.format(Locale.US, "createBitmap with w=%s, h=%s",
                viewWidth, viewHeight), e);
          }
          // Clearing canvas makes onDraw skip drawing rather than use a shader sized for the old
          // bounds.
          canvas = null;
          shader = null;
          return;
        }
        canvas = new Canvas(bitmap);
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      }
    }
  }
}
