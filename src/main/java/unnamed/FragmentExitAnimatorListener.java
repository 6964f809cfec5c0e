/*
 * Ends the container's view transition for the fragment's view once its exit animation finishes.
 * If the fragment still records an animator, the listener clears it and asks fragmentTransition to
 * move the fragment to the state it saved for after animating.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

final class FragmentExitAnimatorListener extends AnimatorListenerAdapter {
  private final FragmentManager3 fragmentTransition;
  private final View view;
  private final Fragment fragment;
  private final ViewGroup container;

  FragmentExitAnimatorListener(final FragmentManager3 fragmentTransition, final ViewGroup container,
      final View view, final Fragment fragment) {
    this.fragmentTransition = fragmentTransition;
    this.container = container;
    this.view = view;
    this.fragment = fragment;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    if (this.container != null) {
      // endViewTransition lets the container finally detach the view it kept attached while the
      // animation ran.
      this.container.endViewTransition(this.view);
    }

    Animator animatingAway = this.fragment.mAnimationInfo == null ? null : this.fragment.mAnimationInfo.mAnimator;
    if (animatingAway != null) {
      if (fragment.mAnimationInfo == null) {
        fragment.mAnimationInfo = new Fragment.AnimationInfo();
      }
      fragment.mAnimationInfo.mAnimator = null;
      fragmentTransition.moveToState(fragment, fragment.mAnimationInfo == null ? 0 : fragment.mAnimationInfo.mStateAfterAnimating, 0, 0, false);
    }
  }
}
