package com.google.android.apps.docs.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.apps.docs.R;

import unnamed.PanDetector;
import unnamed.FullscreenToggler;
import unnamed.ScaleDetector;

/**
 * A view for displaying drawables with panning (scrolling), scaling (pinch/zoom), and fling
 * animation.
 */
public class GestureImageView extends View implements TouchEventSharingViewPager.TouchInterceptor {

  private ScaleDetector scaleDetector;
  private PanDetector gestureDetector;

  public Matrix imageMatrix;
  public Drawable drawable;
  public final Handler handler = new Handler();
  private Paint paint;

  public FullscreenToggler host;

  // Running matrix animation, if any
  public MatrixAnimator animation;

  // Intrinsic drawable size
  private int intrinsicWidth;
  private int intrinsicHeight;

  public float minScale;
  public float baseScale;
  public float maxScale;

  public GestureImageView(Context context) {
    this(context, null, 0);
  }

  public GestureImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    scaleDetector = new ScaleDetector(context, new ScaleListener());
    gestureDetector = new PanDetector(context, new GestureListener());
    paint = new Paint();
    // The context must implement FullscreenToggler; any other context fails here with a
    // ClassCastException.
    host = (FullscreenToggler) getContext();
  }

  /**
   * Rejects null; to clear the image the drawable field must be set directly. Sizes and the
   * centered matrix are recomputed at once.
   */
  public void setDrawable(Drawable drawable) {
    if (drawable == null) {
      throw new NullPointerException();
    }
    this.drawable = drawable;
    // Registering this view as callback lets the drawable request redraws through
    // invalidateDrawable.
    drawable.setCallback(this);

    updateBounds();
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    return this.drawable == who || super.verifyDrawable(who);
  }

  @Override
  public void invalidateDrawable(Drawable who) {
    if (who == this.drawable) {
      invalidate();
    } else {
      super.invalidateDrawable(who);
    }
  }

  /**
   * Also runs from onSizeChanged, so scales follow view size changes. Before the view has a size
   * the scales keep their old values, yet the matrix is still rebuilt from them.
   */
  public final void updateBounds() {
    Drawable drawable = this.drawable;

    if (drawable != null) {
      intrinsicWidth = drawable.getIntrinsicWidth();
      intrinsicHeight = drawable.getIntrinsicHeight();
      drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);

      // Calculate the bounds for minimum, maximum, and base scales so that:
      // - The user can zoom out, but not beyond minimum size.
      // - The user can zoom in, but not too far.
      // - The drawable won't be larger than the view by default, but the user can zoom in.
      float screenWidth = getWidth();
      float screenHeight = getHeight();

      // Scales are only computed once the view has a size
      if (screenWidth != 0 && screenHeight != 0 && this.drawable != null) {
        // Calculate a scale that will "fit" the image within the screen
        float fitScale = Math.min(screenWidth / intrinsicWidth, screenHeight / intrinsicHeight);

        // Ensure that we're not zooming out too far
        minScale = Math.min(1.0f, fitScale);

        // The dimension is read in pixels and used directly as a scale factor, so it changes with
        // screen density.
        maxScale = getContext().getResources().getDimensionPixelSize(
            R.dimen.max_doc_viewer_preview_zoom);

        // Ensure that the max zoom is larger than "fit."
        maxScale = Math.max(maxScale, minScale);

        // Base scale should be as large as possible without overflowing the
        // screen; clamp to max if necessary.
        baseScale = Math.min(fitScale, maxScale);

        // Clamp base scale to >= minScale if necessary
        baseScale = Math.max(minScale, baseScale);

        // Ensure that we're not starting off zoomed too far
        maxScale = Math.max(maxScale, baseScale * 2);
      }
    } else {
      // Zero sizes make getDisplayRect collapse to a point, so panning and flinging see nothing to
      // move.
      intrinsicWidth = 0;
      intrinsicHeight = 0;
    }

    // Rebuilding the matrix drops any current pan or zoom.
    imageMatrix = getCenteredMatrix();
    invalidate();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    updateBounds();
  }

  @Override
  public void onDraw(Canvas canvas) {
    Drawable drawable = this.drawable;
    paint.setAntiAlias(true);

    if (drawable != null) {
      canvas.save();
      canvas.concat(imageMatrix);

      paint.setFilterBitmap(true);

      drawable.draw(canvas);
      canvas.restore();
    } else {
      paint.setTextAlign(Align.CENTER);
      paint.setTextSize(50);

      Resources res = getResources();
      paint.setColor(res.getColor(android.R.color.black));
      canvas.drawText(res.getString(R.string.doc_viewer_no_preview),
          getWidth() / 2, getHeight() / 2, paint);
    }
  }

  /**
   * Handle all touch input.
   *
   * @param ev touch motion event to handle
   */
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    ScaleDetector scaleDetector = this.scaleDetector;
    PanDetector gestureDetector = this.gestureDetector;

    int action = ev.getActionMasked();
    // On up or cancel only the pan detector sees the event; span and focus are not recomputed.
    boolean finished = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL);

    if (action == MotionEvent.ACTION_DOWN || finished) {
      // A new gesture or the end of one always starts scaling from scratch.
      if (scaleDetector.scaleInProgress) {
        scaleDetector.scaleInProgress = false;
        scaleDetector.previousSpan = 0;
      }

      if (finished) {
        gestureDetector.handleTouch(ev);
        return true;
      }
    }

    boolean pointerUp = (action == MotionEvent.ACTION_POINTER_UP);
    boolean configChange = (action == MotionEvent.ACTION_POINTER_DOWN) || pointerUp;

    // Determine focal point
    int skipIndex = pointerUp ? ev.getActionIndex() : -1;
    int pointerCount = ev.getPointerCount();
    float sumX = 0;
    float sumY = 0;

    for (int i = 0; i < pointerCount; i++) {
      if (skipIndex == i) {
        continue;
      }

      sumX += ev.getX(i);
      sumY += ev.getY(i);
    }

    // With one pointer lifting out of one, div is 0 and focus and span become NaN.
    int div = pointerUp ? pointerCount - 1 : pointerCount;
    float focusX = sumX / div;
    float focusY = sumY / div;

    // Determine average deviation from focal point
    float devSumX = 0;
    float devSumY = 0;

    for (int i = 0; i < pointerCount; i++) {
      if (skipIndex == i) {
        continue;
      }

      devSumX += Math.abs(ev.getX(i) - focusX);
      devSumY += Math.abs(ev.getY(i) - focusY);
    }

    float devX = devSumX / div;
    float devY = devSumY / div;

    // Span is the average distance between touch points and the focal point
    // Account for both straight line and diagonal deviation for better behavior when using both
    // fingers (one above the other)
    float span = (float) Math.sqrt(2 * devX * 2 * devX + 2 * devY * 2 * devY);

    boolean wasInProgress = scaleDetector.scaleInProgress;
    scaleDetector.focusX = focusX;
    scaleDetector.focusY = focusY;

    // Adding or lifting a finger ends the current scale so the jump in span is not read as a zoom.
    if (scaleDetector.scaleInProgress && (span == 0 || configChange)) {
      scaleDetector.scaleInProgress = false;
      scaleDetector.previousSpan = span;
    }

    if (configChange) {
      scaleDetector.currentSpan = span;
      scaleDetector.acceptedSpan = span;
      scaleDetector.previousSpan = span;
    }

    // A new scale starts only once the span moves past the slop, unless one was already running
    // before a pointer change.
    if (!scaleDetector.scaleInProgress && span != 0
        && (wasInProgress
            || Math.abs(span - scaleDetector.previousSpan) > scaleDetector.spanSlop)) {
      scaleDetector.currentSpan = span;
      scaleDetector.acceptedSpan = span;
      scaleDetector.scaleInProgress = true;
    }

    if (action == MotionEvent.ACTION_MOVE) {
      scaleDetector.currentSpan = span;
      boolean updatePrev = true;

      if (scaleDetector.scaleInProgress) {
        // A false result keeps acceptedSpan, so the change adds up until the listener accepts it.
        updatePrev = scaleDetector.listener.onScale(scaleDetector);
      }

      if (updatePrev) {
        scaleDetector.acceptedSpan = scaleDetector.currentSpan;
      }
    }

    gestureDetector.handleTouch(ev);
    return true;
  }

  /**
   * Maps the drawable's center to the view's center at baseScale. Example: a 200x100 image at
   * scale 2 in a 400x300 view spans (0,50) to (400,250).
   */
  final Matrix getCenteredMatrix() {
    Matrix result = new Matrix();

    // Start off at the middle, then scale by baseScale, then move to
    // the middle of the current display area
    result.setTranslate(-intrinsicWidth / 2, -intrinsicHeight / 2);
    result.postScale(baseScale, baseScale);
    result.postTranslate(getWidth() / 2, getHeight() / 2);

    return result;
  }

  // Returns the coordinates (top left and bottom right) that the image would have if the passed
  // matrix were applied to it.
  final Rect getDisplayRect(Matrix matrix) {
    float[] points = new float[4];
    points[0] = 0;
    points[1] = 0;
    points[2] = intrinsicWidth;
    points[3] = intrinsicHeight;

    matrix.mapPoints(points);
    return new Rect((int) points[0], (int) points[1], (int) points[2], (int) points[3]);
  }

  // Whether the image extends beyond the view edge far enough to be panned by dx pixels
  @Override
  public final boolean interceptTouch(int dx) {
    boolean canPan = true;
    // With no drawable every pan is allowed.
    if (drawable != null) {
      Rect displayRect = getDisplayRect(imageMatrix);
      if (dx < 0) {
        // Negative dx pans toward the right edge; it only succeeds if more image lies past the
        // right edge than |dx|.
        canPan = (float) (getWidth() - displayRect.right) < dx;
      } else {
        // Positive dx needs more than dx pixels of image hidden past the left edge.
        canPan = (float) -displayRect.left > dx;
      }
    }
    return canPan;
  }

  final class GestureListener extends PanDetector.PanListener {
    private GestureImageView view = GestureImageView.this;

    @Override
    public boolean onDown(MotionEvent e) {
      // Every touch down refreshes the host before the gesture is handled.
      host.refresh();
      return super.onDown(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
      if (view.drawable != null) {
        // Find new destination matrix
        Matrix destMatrix;
        float scale = view.imageMatrix.mapRadius(1.0f);

        // Within 10% of baseScale a double tap zooms to twice baseScale around the tap; otherwise
        // it goes back to the centered base view.
        if (Math.abs(1.0f - scale / view.baseScale) > 0.1f) {
          // Return to the centered base scale if the current scale differs from it by a moderate
          // amount
          destMatrix = view.getCenteredMatrix();
        } else {
          GestureImageView imageView = view;
          float dest = imageView.baseScale * 2;
          scale = Math.min(imageView.maxScale, Math.max(imageView.minScale, dest));
          destMatrix = new Matrix(view.imageMatrix);
          float x = e.getX();
          float y = e.getY();
          float ratio = scale / view.imageMatrix.mapRadius(1.0f);

          // Move the image so that the touch point does not move after the change in scale
          Matrix tmpMatrix = new Matrix();
          tmpMatrix.setTranslate(-x, -y);
          tmpMatrix.postScale(ratio, ratio);
          tmpMatrix.postTranslate(x, y);
          destMatrix.postConcat(tmpMatrix);

          // Center image
          destMatrix.postTranslate(getWidth() / 2 - x, getHeight() / 2 - y);
          // Clamp if necessary
          clamp(destMatrix);
        }

        // Cancel MatrixAnimator if it is happening
        if (view.animation != null) {
          view.animation.cancelled = true;
          handler.removeCallbacks(view.animation);
          view.animation = null;
        }

        // Animate to new matrix
        view.animation = view.new MatrixAnimator(
            150, view.imageMatrix, destMatrix, new LinearInterpolator(), false);
      }

      return super.onDoubleTap(e);
    }

    // Animates the image along the fling direction.
    @Override
    public boolean onFling(MotionEvent detector, MotionEvent e, float velocityX, float velocityY) {
      // Nothing to fling if the image fits in the view
      if (isBitmapLargerThanScreen(view.imageMatrix)) {
        // Cancel MatrixAnimator if it is happening
        if (view.animation != null) {
          view.animation.cancelled = true;
          handler.removeCallbacks(view.animation);
          view.animation = null;
        }

        // Create animator
        Matrix endMatrix = new Matrix(view.imageMatrix);
        // The fling travels 0.2 s worth of the release velocity, e.g. 1000 px/s moves 200 px.
        endMatrix.postTranslate(velocityX * 0.2f, velocityY * 0.2f);
        view.animation = view.new MatrixAnimator(700, view.imageMatrix, endMatrix,
            new DecelerateInterpolator(1), true);
      }
      return super.onFling(detector, e, velocityX, velocityY);
    }

    @Override
    public boolean onScroll(float dx, float dy) {
      GestureImageView gestureImageView = view;
      // Cancel any drag if the image does not need to be scrolled (IE it is the same as or smaller
      // than the screen)
      if (!isBitmapLargerThanScreen(view.imageMatrix)) {
        return true;
      }

      // Scroll to desired position, clamp if out of bounds
      view.imageMatrix.postTranslate(-dx, -dy);
      clamp(view.imageMatrix);

      // Cancel MatrixAnimator if it is happening
      if (gestureImageView.animation != null) {
        gestureImageView.animation.cancelled = true;
        handler.removeCallbacks(gestureImageView.animation);
        gestureImageView.animation = null;
      }

      gestureImageView.invalidate();
      return true;
    }
  }

  final class ScaleListener extends ScaleDetector.ScaleDetectorListener {
    private GestureImageView view = GestureImageView.this;

    @Override
    public boolean onScale(ScaleDetector scaleDetector) {
      Drawable drawable = view.drawable;

      if (drawable != null) {
        // Current scale of the image
        float dscale = view.imageMatrix.mapRadius(1.0f);
        float scaleChange = 1.0f;
        if (scaleDetector.acceptedSpan > 0) {
          scaleChange = scaleDetector.currentSpan / scaleDetector.acceptedSpan;
        }
        GestureImageView imageView = view;
        float dest = dscale * scaleChange;
        // The target scale stays within minScale and maxScale, so zooming stops at the limits
        // instead of overshooting.
        float scale = Math.min(imageView.maxScale, Math.max(imageView.minScale, dest));
        float focusX = scaleDetector.focusX;
        float focusY = scaleDetector.focusY;
        // Ratio of target to current scale, applied about the focus so the focus point stays put.
        float multFactor = scale / view.imageMatrix.mapRadius(1.0f);

        // Move the image so that the touch point does not move after the change in scale
        Matrix tmpMatrix = new Matrix();
        tmpMatrix.setTranslate(-focusX, -focusY);
        tmpMatrix.postScale(multFactor, multFactor);
        tmpMatrix.postTranslate(focusX, focusY);
        view.imageMatrix.postConcat(tmpMatrix);

        // Clamp if necessary
        clamp(view.imageMatrix);

        // Cancel MatrixAnimator if it is happening
        if (view.animation != null) {
          view.animation.cancelled = true;
          handler.removeCallbacks(view.animation);
          view.animation = null;
        }

        view.invalidate();
      }

      return true;
    }

  }

  /**
   * Rebuilds the matrix each frame from scale and the drawable's top left; any rotation or skew in
   * the start and end matrices is dropped.
   */
  final class MatrixAnimator implements Runnable {

    private long startTime;
    private float duration;
    private float startRadius;
    private float endRadius;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private Interpolator interpolator;
    private boolean clampToBounds;

    // Cancel flag
    public boolean cancelled;

    /**
     * Initialize member variables for passed values and start the animator.
     *
     * @param duration time in millis
     * @param startMatrix matrix at the start of the animation
     * @param endMatrix matrix at the end of the animation
     * @param interpolator interpolator for the animation progress
     * @param clampToBounds whether to keep the image within the view bounds
     */
    MatrixAnimator(float duration, Matrix startMatrix,
        Matrix endMatrix, Interpolator interpolator, boolean clampToBounds) {
      this.cancelled = false;
      // Wall clock time, so a change to the system clock mid-animation skews progress.
      this.startTime = System.currentTimeMillis();
      this.duration = duration;

      // Read matrix values
      float[] startValues = new float[2];
      startValues[0] = 0;
      startValues[1] = 0;

      startMatrix.mapPoints(startValues);
      this.startX = startValues[0];
      this.startY = startValues[1];
      this.startRadius = startMatrix.mapRadius(1.0f);

      float[] endValues = new float[] {0, 0};
      endMatrix.mapPoints(endValues);
      this.endX = endValues[0];
      this.endY = endValues[1];
      this.endRadius = endMatrix.mapRadius(1.0f);

      this.interpolator = interpolator;
      this.clampToBounds = clampToBounds;

      // Starts itself on construction; callers only keep the reference so they can cancel.
      handler.post(this);
    }

    /**
     * Interpolates between the start and end matrices and invalidates the view.
     */
    @Override
    public final void run() {
      // Cancel if cancel flag is set
      if (cancelled) {
        return;
      }

      // Calculate t from 0 to 1 for interpolating
      float t = Math.min(1, (System.currentTimeMillis() - this.startTime) / duration);
      float interProportion = interpolator.getInterpolation(t);
      float r = this.startRadius + interProportion * (this.endRadius - this.startRadius);
      float x = this.startX + (interProportion * (this.endX - this.startX));
      float y = this.startY + (interProportion * (this.endY - this.startY));
      // A new matrix each frame, so anything still holding the old imageMatrix does not see the
      // change.
      imageMatrix = new Matrix();
      imageMatrix.setScale(r, r);
      imageMatrix.postTranslate(x, y);

      if (clampToBounds) {
        // Keep the image within the view bounds if necessary
        clamp(imageMatrix);
      }

      // Invalidate then post again if necessary
      invalidate();
      if (t < 1) {
        // Posts about every 10 ms until t reaches 1; the last frame lands exactly on the end
        // values.
        handler.postDelayed(this, 10);
      }
    }
  }

  // Translates the given matrix so that the image stays within the bounds of the view, centering
  // it along each axis on which it fits entirely
  private void clamp(Matrix matrix) {
    float dx = 0;
    float dy = 0;
    Rect displayRect = getDisplayRect(matrix);
    float imageViewWidth = displayRect.right - displayRect.left;
    float imageViewHeight = displayRect.bottom - displayRect.top;
    float viewWidth = getWidth();
    float viewHeight = getHeight();

    // Axes that fit are centered; larger axes only have gaps at an edge closed, so no empty margin
    // shows.
    if (imageViewWidth <= viewWidth) {
      // The whole image width fits on the screen, so center it horizontally
      dx = (viewWidth - imageViewWidth) / 2 - displayRect.left;
    } else if (displayRect.left > 0) {
      // Move the left edge of the image to the left edge of the view
      dx = -displayRect.left;
    } else if (displayRect.right < viewWidth) {
      // Move the right edge of the image to the right edge of the view
      dx = viewWidth - displayRect.right;
    }

    if (imageViewHeight <= viewHeight) {
      dy = (viewHeight - imageViewHeight) / 2 - displayRect.top;
    } else if (displayRect.top > 0) {
      dy = -displayRect.top;
    } else if (displayRect.bottom < viewHeight) {
      dy = viewHeight - displayRect.bottom;
    }

    matrix.postTranslate(dx, dy);
  }

  // A Bitmap is larger than the screen if it has a width or height that is larger than the screen's
  // width or height
  private boolean isBitmapLargerThanScreen(Matrix matrix) {
    if (drawable == null) {
      return false;
    }

    Rect displayRect = getDisplayRect(matrix);
    float imageViewWidth = displayRect.right - displayRect.left;
    float imageViewHeight = displayRect.bottom - displayRect.top;
    float viewWidth = getWidth();
    float viewHeight = getHeight();

    // Allow for a one pixel difference due to truncated pixels (IE 5.55 evaluates to 5 not 5.55)
    return (imageViewWidth - viewWidth > 1 || imageViewHeight - viewHeight > 1);
  }
}
