package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The counterpart of {@link ShowViewOnStartListener}: once a view has faded out, it is hidden
 * (GONE), so it takes no room and no touches.
 */
final class FadeOutListener extends AnimatorListenerAdapter {
  private final View view;

  FadeOutListener(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    this.view.setVisibility(View.GONE);
  }
}
