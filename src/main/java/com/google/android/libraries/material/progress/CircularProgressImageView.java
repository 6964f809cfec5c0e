/*
 * Shows an image inside a progress drawable. initAttributes wraps the image in a
 * WrappedProgressDrawable and sets that wrapper as the real ImageView drawable. After that, each
 * image setter swaps only the wrapped content, and getDrawable returns that content rather than
 * the wrapper. The progress animation is started lazily: pendingStart is raised whenever the view
 * becomes visible, the next draw starts the drawable, and hiding or detaching stops it. The
 * initialized flag makes visibility callbacks do nothing until the wrapper exists.
 */
package com.google.android.libraries.material.progress;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import unnamed.WrappedProgressDrawable;

public class CircularProgressImageView extends ImageView {
  private static String TAG = CircularProgressImageView.class.getSimpleName();
  private boolean initialized = false;
  private boolean pendingStart = true;
  private WrappedProgressDrawable progressDrawable;

  public CircularProgressImageView(Context context) {
    super(context);
    initAttributes(context, null, 0);
  }

  public CircularProgressImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initAttributes(context, attributeSet, 0);
  }

  public CircularProgressImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    initAttributes(context, attributeSet, defStyleAttr);
  }

  private final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    int[] colors;
    TypedArray typedArray = context.obtainStyledAttributes(
        attrs, R.styleable.CircularProgressImageView, defStyleAttr, 0);
    Drawable drawable = super.getDrawable();
    // Colour sources in order of precedence: a colour-array resource, then a single colour, then
    // the built-in default array.
    if (typedArray.hasValue(R.styleable.CircularProgressImageView_mtrlProgressColors)) {
      // hasValue was true, so the -1 fallback of getResourceId is not the expected path here.
      colors = getResources().getIntArray(typedArray.getResourceId(
          R.styleable.CircularProgressImageView_mtrlProgressColors, -1));
    } else if (typedArray.hasValue(R.styleable.CircularProgressImageView_mtrlProgressColor)) {
      int color = typedArray.getColor(R.styleable.CircularProgressImageView_mtrlProgressColor, 0);
      int[] ret = new int[1];
      ret[0] = color;
      colors = ret;
    } else {
      colors = getResources().getIntArray(R.array.google_blue_red_yellow_green);
    }
    // drawable is whatever ImageView already holds, for example one set from XML while
    // progressDrawable was still null, so it becomes the wrapped content.
    progressDrawable = new WrappedProgressDrawable(context, drawable, colors);
    typedArray.recycle();
    setScaleType(ScaleType.FIT_XY);
    super.setImageDrawable(progressDrawable);
    initialized = true;
    // Visibility changes seen during construction were ignored because initialized was false, so
    // the current visibility is replayed once here.
    onVisibilityChanged(this, getVisibility());
  }

  /**
   * Compares by identity, so setting the same drawable again does nothing. A relayout is requested
   * only when the intrinsic width changes, for example from 48 to 64, while a redraw always
   * follows a real change.
   */
  private final void setDrawableInternal(Drawable drawable) {
    if (drawable != progressDrawable.contentDrawable) {
      int currentIntrinsicWidth = progressDrawable.getIntrinsicWidth();
      progressDrawable.setWrappedDrawable(drawable);
      if (currentIntrinsicWidth != progressDrawable.getIntrinsicWidth()) requestLayout();
      invalidate();
    }
  }

  @Override
  public Drawable getDrawable() {
    return progressDrawable.contentDrawable;
  }

  @Override
  protected void onDetachedFromWindow() {
    progressDrawable.ring.stop();
    if (progressDrawable.contentDrawable instanceof Animatable) {
      ((Animatable) progressDrawable.contentDrawable).stop();
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Starting here rather than in onVisibilityChanged means the animation begins only once the
    // view actually draws while visible; clearing the flag keeps it from restarting on every
    // frame.
    if (pendingStart && getVisibility() == View.VISIBLE) {
      progressDrawable.start();
      pendingStart = false;
    }
    super.onDraw(canvas);
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (initialized) {
      // 0 is View.VISIBLE; any other visibility stops the progress drawable at once.
      if (visibility == 0) pendingStart = true;
      else progressDrawable.stop();
    }
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    setImageDrawable(new BitmapDrawable(getResources(), bm));
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    // During ImageView construction progressDrawable is still null, so the drawable goes straight
    // to ImageView and is wrapped later by initAttributes.
    if (progressDrawable != null) setDrawableInternal(drawable);
    else super.setImageDrawable(drawable);
  }

  @Override
  public void setImageResource(int resId) {
    // Resource id 0 clears the wrapped content.
    if (resId == 0) setDrawableInternal(null);
    else {
      try {
        setDrawableInternal(getResources().getDrawable(resId));
      } catch (Resources.NotFoundException e) {
        StringBuilder sb = new StringBuilder(36);
        sb.append("Unable to find resource: ");
        sb.append(resId);
        Log.w(TAG, sb.toString(), e);
        setDrawableInternal(null);
      }
    }
  }

  @Override
  public void setImageURI(Uri uri) {
    // super.setImageURI installs the loaded drawable directly, so it is moved into the wrapper and
    // the wrapper is put back as the displayed drawable.
    super.setImageURI(uri);
    progressDrawable.setWrappedDrawable(super.getDrawable());
    super.setImageDrawable(progressDrawable);
  }
}
