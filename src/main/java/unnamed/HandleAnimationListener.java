package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the shrink of a selection handle: once the handle has shrunk away, its companion view
 * (the background or badge shown with it) is hidden too.
 */
final class HandleAnimationListener extends AnimatorListenerAdapter {
  private final View companionView;

  HandleAnimationListener(View companionView) {
    this.companionView = companionView;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    companionView.setVisibility(View.INVISIBLE);
  }
}
