/*
 * Listener for a fragment animating away. After the wrapped listener runs, if the fragment is
 * still marked as animating away, it clears that mark and asks the fragment manager to move the
 * fragment to the state it was waiting to reach.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class FragmentAnimationEndListener extends FragmentManager3.AnimationListenerWrapper {

  private Fragment fragment;
  private FragmentManager3 fragmentManager;

  FragmentAnimationEndListener(FragmentManager3 fragmentManager,
                               AnimationListener animationListener, Fragment fragment) {
    super(animationListener);
    this.fragmentManager = fragmentManager;
    this.fragment = fragment;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    super.onAnimationEnd(animation);
    // With no AnimationInfo, or no animating-away marker, there is nothing to finish and the state
    // is left alone.
    if ((fragment.mAnimationInfo == null ? null : fragment.mAnimationInfo.mAnimatingAway) != null) {
      Fragment fragment = this.fragment;
      if (fragment.mAnimationInfo == null) {
        fragment.mAnimationInfo = new Fragment.AnimationInfo();
      }
      fragment.mAnimationInfo.mAnimatingAway = null;
      fragmentManager.moveToState(this.fragment,
          this.fragment.mAnimationInfo == null ? 0 : this.fragment.mAnimationInfo.mStateAfterAnimating, 0, 0, false);
    }
  }
}
