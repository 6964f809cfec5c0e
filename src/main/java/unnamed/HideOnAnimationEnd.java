/*
 * When an animation ends, removes the view from layout and detaches its touch listener. It then
 * moves focus to the fragment's next button and announces the description of the pager's page
 * tagged 0.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.docs.welcome.WelcomeFragment;

public final class HideOnAnimationEnd extends AnimatorListenerAdapter {

  private WelcomeFragment fragment;
  private View view;

  public HideOnAnimationEnd(WelcomeFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    view.setVisibility(View.GONE);
    view.setOnTouchListener(null);

    fragment.nextButton.requestFocus();

    fragment.announceDescription(((ViewGroup)fragment.pager).findViewWithTag(0));
  }
}
