package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides a view once its fade-out has played; the counterpart of {@link VisibilityListener}, which
 * shows it when a fade-in starts.
 */
public final class HideViewOnEnd extends AnimatorListenerAdapter {
  private View view;

  public HideViewOnEnd(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    view.setVisibility(View.INVISIBLE);
  }
}
