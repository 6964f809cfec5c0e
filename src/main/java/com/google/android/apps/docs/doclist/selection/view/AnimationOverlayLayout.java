/*
 * Frame layout that draws animating views on top of its own content. Each added view stays an
 * invisible child so it is still laid out, and draw paints it again at its on-screen position with
 * its current transform. When attached, the layout registers itself as the controller's overlay
 * and throws if one is already set; when detached, it clears that slot. draw always ends with
 * invalidate, so the layout keeps redrawing while it is shown.
 */
package com.google.android.apps.docs.doclist.selection.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.libraries.docs.inject.app.InjectingFrameLayout;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import unnamed.AnimationOverlayController;
import unnamed.ComponentUtils;
import unnamed.LayoutInvalidateListener;
import unnamed.SelectionViewVisitor;

public class AnimationOverlayLayout extends InjectingFrameLayout {
  @Inject public AnimationOverlayController controller;
  private final LayoutInvalidateListener listener = new LayoutInvalidateListener(this);
  private Set<View> animatingViews = new HashSet<View>();
  /**
   * Reused location buffers, so draw allocates no arrays on each frame.
   */
  public final int[] windowLocation = new int[2];
  private int[] viewLocation = new int[2];

  public AnimationOverlayLayout(Context context) {
    super(context);
  }

  public AnimationOverlayLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AnimationOverlayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected final void injectMembers() {
    ComponentUtils.getComponent(SelectionViewVisitor.class,
        getContext()).visitAnimationOverlay(this);
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    getLocationOnScreen(windowLocation);
    for (View view : animatingViews) {
      int save = canvas.save();
      Matrix matrix = view.getMatrix();
      view.getLocationOnScreen(viewLocation);
      float pivotX = view.getPivotX();
      float pivotY = view.getPivotY();
      // Maps the view's screen position into this layout's coordinates. Example: with the view at
      // screen x 300, the overlay at x 100 and pivotX 50, it translates by 150, applies the view's
      // matrix, then translates by 50.
      canvas.translate(viewLocation[0] - windowLocation[0] - pivotX,
          viewLocation[1] - windowLocation[1] - pivotY);
      canvas.concat(matrix);
      canvas.translate(pivotX, pivotY);
      view.draw(canvas);
      canvas.restoreToCount(save);
    }
    // Requests another frame, so animating views are repainted continuously.
    invalidate();
  }

  /**
   * Shows the view above the list while it animates: it is laid out as a child, but drawn only by
   * {@link #draw} (with its current transformation), until it is removed again.
   */
  public void addAnimatingView(View view) {
    animatingViews.add(view);
    view.addOnLayoutChangeListener(listener);
    addView(view);
    // Invisible, so the normal child pass skips it and only the loop in draw paints it.
    view.setVisibility(View.INVISIBLE);
  }

  public void removeAnimatingView(View view) {
    animatingViews.remove(view);
    view.removeOnLayoutChangeListener(listener);
    removeView(view);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Only one overlay may be registered with the controller at a time.
    if (controller.overlay != null) {
      throw new IllegalStateException();
    }
    controller.overlay = this;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    controller.overlay = null;
  }
}
