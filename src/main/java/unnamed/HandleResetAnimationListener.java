package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

/**
 * Listener that resets the floating handle's translation and alpha and clears the selection
 * when the animation ends.
 */
public final class HandleResetAnimationListener extends AnimatorListenerAdapter {
  private FloatingHandleView handleView;
  private SelectionAnimationHelper helper;

  public HandleResetAnimationListener(SelectionAnimationHelper helper,
      FloatingHandleView handleView) {
    this.helper = helper;
    this.handleView = handleView;
  }

  /**
   * Restores the handle to its resting translation and full opacity before clearing the selection.
   */
  @Override
  public final void onAnimationEnd(Animator animation) {
    handleView.setTranslationX(0);
    handleView.setAlpha(1);
    helper.selectionContext.clear();
  }
}
