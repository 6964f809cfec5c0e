/*
 * Animator listener that tracks a floating action button's visibility around an animation. It
 * makes the view visible at start and hides it at end unless cancelled, and it resets the button's
 * animation state on every end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
  private boolean visible;
  private FloatingActionButtonImpl.ExpandState expandState;
  private boolean cancelled;
  private FloatingActionButtonImpl fab;

  public VisibilityAnimatorListener(FloatingActionButtonImpl fab, boolean visible, FloatingActionButtonImpl.ExpandState expandState) {
    this.fab = fab;
    this.visible = visible;
    // The given expand state is not kept.
    this.expandState = null;
  }

  public void onAnimationStart(Animator animation) {
    fab.view.setVisibilityTracked(View.VISIBLE, this.visible);
    this.cancelled = false;
  }

  public void onAnimationCancel(Animator animation) {
    this.cancelled = true;
  }

  public void onAnimationEnd(Animator animation) {
    // Cleared even after a cancel, since Android calls onAnimationEnd after onAnimationCancel.
    fab.animState = 0;
    if (!this.cancelled) {
      // A visible flag of true ends at GONE, and false ends at INVISIBLE.
      fab.view.setVisibilityTracked(this.visible ? View.GONE : View.INVISIBLE, this.visible);
      if (this.expandState != null) {
        throw new java.lang.NoSuchMethodError();
      }
    }

  }
}
