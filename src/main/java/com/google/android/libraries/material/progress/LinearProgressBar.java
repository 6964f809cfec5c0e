/*
 * A ProgressBar that draws a horizontal bar using two custom drawables, one for the indeterminate
 * mode and one for determinate progress. initAttributes builds both from styled attributes with
 * the same thickness, colour, background alpha and grow direction, and updateDrawableVisibility
 * then makes only the current mode's drawable visible. Sizing keeps them in step: onMeasure
 * derives the height from thickness, inset and padding; onSizeChanged gives both drawables the
 * content-area bounds; onDraw translates and clips to that same area. Drawing, measuring and
 * setProgress synchronize on the view.
 */
package com.google.android.libraries.material.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import unnamed.AnimationController;
import unnamed.GrowingBarDrawable;
import unnamed.IndeterminateLinearDrawable;

public class LinearProgressBar extends ProgressBar {
  private int inset;
  private int thickness;

  public LinearProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    super.getProgress();
    // initAttributes must run before updateDrawableVisibility, which casts the drawables it
    // installs.
    this.initAttributes(context, attrs, 0);
    this.updateDrawableVisibility();
  }

  public LinearProgressBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    super.getProgress();
    this.initAttributes(context, attrs, defStyle);
    this.updateDrawableVisibility();
  }

  private final void updateDrawableVisibility() {
    // The minimum height is the bar thickness alone; onMeasure adds insets and padding on top of
    // it.
    this.setMinimumHeight(this.thickness);
    boolean indeterminate = this.isIndeterminate();
    ((GrowingBarDrawable) this.getProgressDrawable()).setVisible(!indeterminate, !indeterminate);
    ((IndeterminateLinearDrawable) this.getIndeterminateDrawable()).setVisible(indeterminate, indeterminate);
  }

  private final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
    int width;
    int color;
    TypedArray a = context.obtainStyledAttributes(
        attrs, R.styleable.LinearProgressBar, defStyle, R.style.Widget_Material_Progress);
    this.thickness = a.getDimensionPixelSize(R.styleable.LinearProgressBar_mtrlLinearBarHeight, 0);
    this.inset = a.getDimensionPixelSize(R.styleable.LinearProgressBar_mtrlLinearBarInset, 0);
    // Defaults to 1; only the value 2 turns on the indeterminate drawable's boolean option.
    int mode = a.getInt(R.styleable.LinearProgressBar_mtrlLinearIndeterminateMode, 1);
    if (a.hasValue(R.styleable.LinearProgressBar_mtrlLinearBarColor)) {
      color = a.getColor(R.styleable.LinearProgressBar_mtrlLinearBarColor, -1);
    } else {
      color = this.getResources().getColor(R.color.google_blue_500);
    }
    // Reads one float from the theme for the single attribute id in this array; when the theme
    // does not supply it, bgAlpha falls back to 0.2.
    TypedArray val = context.getTheme().obtainStyledAttributes(new int[] {16842803});
    float bgAlpha = val.getFloat(0, 0.2f);
    val.recycle();
    int growFrom = a.getInt(R.styleable.LinearProgressBar_mtrlLinearGrowFrom, 0);
    // Only 0, 1 and 2 are accepted and passed on unchanged; any other value, such as 3, throws
    // while the view is being inflated.
    switch (growFrom) {
      case 0:
        width = 0;
        break;
      case 1:
        width = 1;
        break;
      case 2:
        width = 2;
        break;
      default:
        StringBuilder arg = new StringBuilder(59);
        arg.append("Invalid attribute value for mtrlLinearGrowFrom: ");
        arg.append(growFrom);
        throw new IllegalArgumentException(arg.toString());
    }
    this.setIndeterminateDrawable(
        new IndeterminateLinearDrawable(this.thickness, color, bgAlpha, mode == 2, width));
    this.setProgressDrawable(new GrowingBarDrawable(this.thickness, color, bgAlpha, width));
    a.recycle();
  }

  @Override
  public Drawable getIndeterminateDrawable() {
    return (IndeterminateLinearDrawable) super.getIndeterminateDrawable();
  }

  @Override
  public Drawable getProgressDrawable() {
    return (GrowingBarDrawable) super.getProgressDrawable();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only the current mode's drawable is made visible again, without a restart, and only if the
    // view itself is visible.
    if (this.getVisibility() == View.VISIBLE) {
      if (this.isIndeterminate()) {
        this.getIndeterminateDrawable().setVisible(true, false);
      } else {
        this.getProgressDrawable().setVisible(true, false);
      }
      this.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (this.isIndeterminate()) {
      // AnimationController.start() stops the drawable at once.
      ((AnimationController) this.getIndeterminateDrawable()).start();
    } else {
      ((AnimationController) this.getProgressDrawable()).start();
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    synchronized (this) {
      int saveCount = canvas.save();
      // Drawable bounds start at the origin (see onSizeChanged), so translating by the left and
      // top padding places the bar inside the padding.
      if (this.getPaddingLeft() != 0 || this.getPaddingTop() != 0) {
        canvas.translate((float) this.getPaddingLeft(), (float) this.getPaddingTop());
      }
      // Clips to the content area: a width of 200 with 8 px padding on each side gives a clip
      // width of 184.
      if (this.getPaddingRight() != 0 || this.getPaddingBottom() != 0) {
        canvas.clipRect(0, 0,
            this.getWidth() - (this.getPaddingLeft() + this.getPaddingRight()),
            this.getHeight() - (this.getPaddingTop() + this.getPaddingBottom()));
      }
      if (this.isIndeterminate()) {
        this.getIndeterminateDrawable().draw(canvas);
      } else {
        this.getProgressDrawable().draw(canvas);
      }
      // Restores the canvas state saved above, so the translate and clip do not leak into later
      // drawing.
      canvas.restoreToCount(saveCount);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    synchronized (this) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int width = this.getMeasuredWidth();
      // Only the height is replaced. For example, thickness 4, inset 2 and no padding ask for 8
      // px, which resolveSizeAndState then fits to the parent's height spec.
      int height = this.thickness + this.inset + this.inset + this.getPaddingTop()
          + this.getPaddingBottom();
      this.setMeasuredDimension(width, this.resolveSizeAndState(height, heightMeasureSpec, 0));
    }
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    // Bounds are given in content coordinates to match the padding translation in onDraw, and both
    // drawables get them so that switching mode needs no resize.
    int w = width - (this.getPaddingLeft() + this.getPaddingRight());
    int h = height - (this.getPaddingTop() + this.getPaddingBottom());
    this.getIndeterminateDrawable().setBounds(0, 0, w, h);
    this.getProgressDrawable().setBounds(0, 0, w, h);
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (this.isIndeterminate()) {
      // Visibility 0 (VISIBLE) shows the current mode's drawable with a restart; any other value
      // hides it.
      this.getIndeterminateDrawable().setVisible(visibility == 0, true);
    } else {
      this.getProgressDrawable().setVisible(visibility == 0, true);
    }
  }

  @Override
  public void setProgress(int progress) {
    // Synchronized like onDraw and onMeasure, so a progress update does not interleave with
    // drawing or measuring.
    synchronized (this) {
      super.setProgress(progress);
    }
  }

  /**
   * Sets the progress and then skips the animation. ProgressBar turns progress into a drawable
   * level from 0 to 10000, so dividing by 10000 gives the fraction: progress 30 of max 100 gives
   * level 3000 and a spring value of 0.3. springGroup is then stopped so the bar rests at that
   * value.
   */
  public void setProgressImmediately(int progress) {
    this.setProgress(progress);
    GrowingBarDrawable drawable = (GrowingBarDrawable) this.getProgressDrawable();
    drawable.spring.setValue((double) ((Drawable) drawable).getLevel() / 10000.0D);
    drawable.springGroup.stop();
  }
}
