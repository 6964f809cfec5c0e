package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * A listener for setting a view's visibility to {@link View#VISIBLE} on animation start.
 */
final class VisibilityListener extends AnimatorListenerAdapter {
  private View view;

  VisibilityListener(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Runs at start rather than end so a fade-in is visible while it plays.
    view.setVisibility(View.VISIBLE);
  }
}
