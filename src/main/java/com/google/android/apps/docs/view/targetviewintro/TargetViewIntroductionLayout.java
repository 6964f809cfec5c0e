package com.google.android.apps.docs.view.targetviewintro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import unnamed.TargetViewIntroductionPopupRunnable;
import unnamed.HostActivity;
import unnamed.TargetLayoutListener;

/**
 * A RelativeLayout that draws its target view on top of itself, so the target
 * stays visible above the introduction.
 */
public class TargetViewIntroductionLayout extends RelativeLayout {

  /**
   * Holds what is needed to dismiss the introduction when this
   * {@code TargetViewIntroductionLayout} is touched.
   */
  public static final class DismissListenerHolder {
    public final TargetViewIntroductionPopupRunnable dismissHandler;
    public final HostActivity activityComponent;

    public DismissListenerHolder(TargetViewIntroductionPopupRunnable dismissHandler, HostActivity activity) {
      this.dismissHandler = dismissHandler;
      this.activityComponent = activity;
    }
  }

  /**
   * The location of this layout on screen, kept to avoid object creation.
   */
  private int[] screenLocation = new int[2];

  /**
   * The location of the target view on screen, kept to avoid object creation.
   */
  private int[] targetLocation = new int[2];

  /**
   * A listener for global layout changes of the window's decor view.
   */
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  private int explicitTargetViewId;

  /**
   * A wrapper around the used listener that will hide the
   * {@link com.google.android.apps.docs.view.targetviewintro.TargetViewIntroductionFragment}.
   */
  private TargetViewIntroductionLayout.DismissListenerHolder dismissListener;

  public TargetViewIntroductionLayout(Context context) {
    this(context, null, 0);
  }

  public TargetViewIntroductionLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TargetViewIntroductionLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.layoutListener = new TargetLayoutListener(this);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // The touch is dispatched to children first; dismissal happens afterwards and does not change
    // the returned result.
    boolean toReturn = super.dispatchTouchEvent(ev);
    DismissListenerHolder holder = dismissListener;
    // Requires setOnDismissListener to have been called and the popup to exist, since neither is
    // null-checked here.
    if (holder.dismissHandler.fragment.presenter.enabled) {
      holder.dismissHandler.fragment.popupWindow.dismiss();
      // Removing the fragment after dismissing the popup keeps the fragment from lingering with no
      // visible window.
      holder.activityComponent.fragments.host.fragmentManager
          .beginTransaction().remove(holder.dismissHandler.fragment).commit();
    }
    return toReturn;
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    // An id of 0 means no target was set, so nothing is drawn over the layout.
    final View targetView = explicitTargetViewId == 0
        ? null
        : ((Activity) getContext()).getWindow().getDecorView().findViewById(explicitTargetViewId);
    if (targetView != null) {
      getLocationOnScreen(screenLocation);
      final Matrix mat = targetView.getMatrix();
      targetView.getLocationOnScreen(targetLocation);
      float px = targetView.getPivotX();
      float py = targetView.getPivotY();
      // Moves the origin to the target's untransformed position relative to this layout, minus its
      // pivot and translation, so that applying the target's own matrix and then re-adding the
      // pivot reproduces where it appears on screen. Example: target at 300, layout at 100, pivot
      // 20, translation 0 gives 180, then 200 after the pivot.
      canvas.translate(
          targetLocation[0] - screenLocation[0] - px - targetView.getTranslationX(),
          targetLocation[1] - screenLocation[1] - py - targetView.getTranslationY());
      canvas.concat(mat);
      canvas.translate(px, py);
      targetView.draw(canvas);
    }
  }

  /**
   * Registers the {@code layoutListener} on the decor view.
   */
  @Override
  protected void onAttachedToWindow() {
    // The listener watches the whole window, not just this layout, so target moves anywhere
    // trigger it.
    super.onAttachedToWindow();
    ((Activity) getContext()).getWindow().getDecorView()
        .getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
  }

  /**
   * Unregisters the {@code layoutListener} from the decor view.
   */
  @Override
  protected void onDetachedFromWindow() {
    ((Activity) getContext()).getWindow().getDecorView()
        .getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    // The listener is removed before the superclass detaches, while the window is still reachable,
    // so it does not outlive this view.
    super.onDetachedFromWindow();
  }

  /**
   * Null is rejected because dispatchTouchEvent dereferences the holder on every touch.
   */
  public void setOnDismissListener(DismissListenerHolder listener) {
    if (listener == null) {
      throw new NullPointerException();
    }
    this.dismissListener = listener;
  }

  public void setTargetViewId(int targetViewId) {
    this.explicitTargetViewId = targetViewId;
  }

}
