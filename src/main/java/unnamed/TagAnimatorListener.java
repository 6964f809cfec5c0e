package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * An {@link AnimatorListenerAdapter} that places a tag on the animatee that identifies the current
 * animator.
 */
final class TagAnimatorListener extends AnimatorListenerAdapter {
  /**
   * Keeps the view's R.id.view_tag_animator tag pointing at the running animator, so callers can
   * cancel it. The tag is cleared on end, and the end callback also runs after a cancel.
   */
  private View view;

  TagAnimatorListener(View view) {
    this.view = view;
  }

  @Override // android.animation.AnimatorListenerAdapter
  public final void onAnimationEnd(Animator animator) {
    view.setTag(R.id.view_tag_animator, (Object)null);
  }

  @Override // android.animation.AnimatorListenerAdapter
  public final void onAnimationStart(Animator animator) {
    view.setTag(R.id.view_tag_animator, animator);
  }
}
