package com.google.android.libraries.docs.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Skrim;

/**
 * A simple skrim implementation that shades the screen below the header height,
 * except for the area covered by a given rect.  The amount of shading may be
 * specified via the {@link ElevationSkrim#setSkrimIntensity(float)} method.
 */
public class ElevationSkrim extends View implements Skrim {
  private Rect globalRect = new Rect();
  private Rect rect = new Rect();
  private int headerHeight;
  private Paint paint = new Paint(Color.BLACK);
  private int maxAlpha; // alpha of the configured color, scaled by the intensity

  public ElevationSkrim(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int screenWidth = getLeft();
    int screenRight = getRight();
    int screenBottom = getBottom();
    // With no rect, or a rect wholly below the screen or above the header, everything below the
    // header is shaded in one pass.
    if (rect.isEmpty() || rect.top > screenBottom || rect.bottom < headerHeight) {
      // REPLACE discards any clip set earlier on this canvas, so the shading covers the full width
      // from the header to the bottom.
      canvas.clipRect(screenWidth, headerHeight, screenRight,
          screenBottom, Region.Op.REPLACE);
      canvas.drawPaint(paint);
      return;
    }

    if (rect.top > headerHeight) {
      // Draw the part of the screen between the header and the top of the rect.
      canvas.drawRect(screenWidth, headerHeight, screenRight, rect.top, paint);
    }

    if (rect.bottom < screenBottom) {
      // Draw the screen under the rect.
      // Only draw the part of this that is below the header.
      canvas.drawRect(screenWidth, Math.max(headerHeight, rect.bottom), screenRight,
          screenBottom, paint);
    }

    // The side strips span only the rect's rows that are both below the header and on screen, so
    // they never overlap the strips above and below.
    int minVisibleHeight = Math.max(headerHeight, rect.top);
    int maxVisibleHeight = Math.min(screenBottom, rect.bottom);

    if (rect.left > screenWidth) {
      canvas.drawRect(screenWidth, minVisibleHeight, rect.left,
          maxVisibleHeight, paint);
    }

    if (rect.right < screenRight) {
      canvas.drawRect(rect.right, minVisibleHeight, screenRight,
          maxVisibleHeight, paint);
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The global top is read here and on every layout or size change because setRect converts
    // incoming rects against it.
    getGlobalVisibleRect(globalRect);
    // Initialize the view as hidden.  It will be set to visible in
    // setSkrimIntensity if it has a non-zero alpha.
    setVisibility(View.INVISIBLE);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    getGlobalVisibleRect(globalRect);
    invalidate();
  }

  @Override
  protected void onSizeChanged(int width, int height, int prevWidth, int prevHeight) {
    super.onSizeChanged(width, height, prevWidth, prevHeight);
    getGlobalVisibleRect(globalRect);
    invalidate();
  }

  /**
   * Sets the header height for avoiding drawing skrim over it.
   */
  @Override
  public void setHeaderHeight(int height) {
    // Negative heights are ignored and the previous height is kept.
    if (height >= 0) {
      headerHeight = height;
      invalidate();
    }
  }

  /**
   * Sets the rectangle that will be left unshaded.
   */
  @Override
  public void setRect(Rect newRect) {
    if (!rect.equals(newRect)) {
      // Store the rect relative to the global top of this view
      rect.set(newRect);
      // Example: a rect with top 500 on a view whose global top is 100 is stored with top 400, in
      // this view's coordinates.
      rect.offset(0, -globalRect.top);
      invalidate();
    }
  }

  /**
   * Invokes {@link #setColorValue(int)} using a color resource.
   */
  public void setColor(int colorResId) {
    setColorValue(getContext().getResources().getColor(colorResId));
  }

  /**
   * Sets the color that will be used to overlay the background.
   */
  public void setColorValue(int color) {
    paint.setColor(color);
    // Use the internal alpha of the color as the max alpha.
    maxAlpha = paint.getAlpha();
    invalidate();
  }

  /**
   * Sets amount of shading to apply to the screen regions not covered by the target view.
   *
   * @param alpha expressed as a floating point value between 0.0 and 1.0
   */
  @Override
  public void setSkrimIntensity(float alpha) {
    int a;
    // Example: alpha 0.5 with maxAlpha 200 gives 100; input outside 0 to 1 is clamped into 0 to
    // 255.
    a = Math.round(alpha * maxAlpha);
    if (a < 0) {
      a = 0;
    } else if (a > 255) {
      a = 255;
    }
    if (a == 0) {
      paint.setAlpha(0);
      setVisibility(View.INVISIBLE);
    } else {
      setVisibility(View.VISIBLE);
    }
    // Only redraw when the alpha actually changes.
    if (a != paint.getAlpha()) {
      paint.setAlpha(a);
      invalidate();
    }
  }
}
