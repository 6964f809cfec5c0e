/*
 * Cleans up after a fragment's view animation finishes by ending the container's transition and
 * hiding the fragment's view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * Listens for the end of the animation to hide the fragment's view.
 */
final class FragmentViewRemover extends AnimatorListenerAdapter {

  FragmentViewRemover(ViewGroup viewgroup, View view, Fragment fragment1) {
    container = viewgroup;
    this.view = view;
    fragment = fragment1;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Ending the transition lets the container release the view it kept while animating, and
    // removing the listener stops it firing again for the same animator.
    container.endViewTransition(view);
    animator.removeListener(this);
    if (fragment.mView != null) {
      fragment.mView.setVisibility(View.GONE);
    }
  }

  private ViewGroup container;
  private View view;
  private Fragment fragment;
}
