/*
 * Displays a bitmap under a matrix transform, refitted to the view on each measure, with pinch
 * zoom kept between 1x and 16x. Every touch event goes to a GestureTracker, whose
 * ZoomGestureListener applies the zoom through ImageViewHelper. A single tap toggles full screen.
 * Any other finished gesture that leaves the zoom away from 1 animates it back to 1 over 600 ms.
 */
package com.google.android.apps.viewer.film;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.google.android.apps.viewer.util.GestureTracker;

import unnamed.FullScreenController;
import unnamed.ImageViewHelper;
import unnamed.ZoomAnimationEndListener;
import unnamed.ZoomInterpolator;

/**
 * Shows a Bitmap that can be zoomed with a pinch gesture. A single tap is passed on to the
 * {@link FullScreenController}.
 */

@SuppressLint("ViewConstructor")
public class ImagePreview extends ImageView {
  private GestureTracker gestureTracker = new GestureTracker(this.getClass().getSimpleName(),getContext());

  public final FullScreenController listener;

  public ImagePreview(Context context, Bitmap bitmap, FullScreenController listener) {
    super(context);
    gestureTracker.listener = new ZoomGestureListener();
    // MATRIX makes ImageView draw with the image matrix as set, rather than with a built-in scale
    // type.
    setScaleType(ScaleType.MATRIX);
    setBackgroundResource(0);
    this.listener = listener;
    setImageBitmap(bitmap);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    ImageViewHelper.fitToView(this);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    gestureTracker.feed(ev, true);
    // Returning true for every event keeps the rest of each gesture coming to this view.
    return true;
  }

  public final class ZoomGestureListener extends GestureTracker.GestureHandler {
    public float zoom = 1.0f;

    private Animator.AnimatorListener animationListener = new ZoomAnimationEndListener(this);

    ZoomGestureListener() {}

    /**
     * The "zoom" ObjectAnimator calls this setter by name through reflection, so renaming it stops
     * the animation.
     */
    public final void setZoom(float zoom) {
      this.zoom = zoom;
      ImageViewHelper.fitToViewScaled(ImagePreview.this, zoom);
      invalidate();
    }

    public final void onReset() {
      zoom = 1.0f;
      ImageViewHelper.fitToViewScaled(ImagePreview.this, zoom);
      invalidate();
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
      // For example, zoom 12 with factor 1.5 gives 18, clamped to 16; zoom 1.5 with factor 0.5
      // gives 0.75, clamped to 1.
      zoom = Math.min(16.0f, Math.max(1.0f, zoom * detector.getScaleFactor()));
      ImageViewHelper.fitToViewScaled(ImagePreview.this, zoom);
      invalidate();
      return true;
    }

    @Override
    protected final void onGesture(GestureTracker.Gesture event) {
      if (event == GestureTracker.Gesture.SINGLE_TAP) {
        listener.toggleFullScreen();
      } else if (zoom != 1.0){
        // Animate the zoom back to 1.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "zoom", zoom, 1.0f);
        animator.setInterpolator(ZOOM_INTERPOLATOR);
        animator.setDuration(600);
        // One listener instance is reused by every reset animation of this gesture listener.
        animator.addListener(animationListener);
        animator.start();
      }
    }
  }

  public static final Interpolator ZOOM_INTERPOLATOR = new ZoomInterpolator();
}
