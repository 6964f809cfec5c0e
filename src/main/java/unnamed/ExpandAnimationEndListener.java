/*
 * Clears the selection when the expand animation built by ExpandAnimationPreDrawListener ends, but
 * only if the selection model's delegate reports isAllTrashed().
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * AnimatorListenerAdapter for the expand handle animation.
 */
final class ExpandAnimationEndListener extends AnimatorListenerAdapter {
  private ExpandAnimationPreDrawListener owner;

  ExpandAnimationEndListener(ExpandAnimationPreDrawListener owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    if (owner.helper.selectionContext.delegate.isAllTrashed()) {
      owner.helper.selectionContext.clear();
    }
  }
}
