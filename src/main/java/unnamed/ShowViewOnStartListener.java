/*
 * Makes a view visible as soon as an animation on it begins; crossFade uses it for the fade-in
 * side.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ShowViewOnStartListener extends AnimatorListenerAdapter {
  private View view;

  ShowViewOnStartListener(View view) {
    super();
    this.view = view;
  }

  public final void onAnimationStart(Animator animator) {
    this.view.setVisibility(View.VISIBLE);
  }
}
