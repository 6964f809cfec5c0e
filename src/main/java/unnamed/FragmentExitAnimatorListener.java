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
    // The container can be null. When present, it must end the view transition so that the
    // detached view is finally removed.
    if (this.container != null) {
      this.container.endViewTransition(this.view);
    }

    // This listener acts only if the fragment still records an animator running away. It clears
    // that record and then moves the fragment to the state saved in S.c. Clearing it first stops
    // the state change from seeing the animation as still running.
    Animator animatingAway = this.fragment.S == null ? null : this.fragment.S.b;
    if (animatingAway != null) {
      if (fragment.S == null) {
        fragment.S = new Fragment.a();
      }
      fragment.S.b = null;
      fragmentTransition.moveToState(fragment, fragment.S == null ? 0 : fragment.S.c, 0, 0, false);
    }
  }
}
