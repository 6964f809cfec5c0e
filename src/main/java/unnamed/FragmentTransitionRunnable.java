/*
 * Deferred step that rewires fragment transition targets once the fragment's view exists. It
 * detaches the view from the entering or exiting transition, gathers targets through
 * FragmentTransition and appends them to outTargets, then hands the shared views and the view to
 * TransitionUtil.excludeTargets and leaves the view as the only shared view. The lists are the
 * caller's and are changed in place.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import java.util.ArrayList;

final class FragmentTransitionRunnable implements Runnable {
  private View view;
  private Object transition;
  private Object sharedTransition;
  private ArrayList inTargets;
  private ArrayList outTargets;
  private ArrayList sharedViews;
  private Fragment fragment;

  FragmentTransitionRunnable(
    Object transition,
    View view,
    Fragment fragment,
    ArrayList inTargets,
    ArrayList outTargets,
    ArrayList sharedViews,
    Object sharedTransition) {
    this.transition = transition;
    this.view = view;
    this.fragment = fragment;
    this.inTargets = inTargets;
    this.outTargets = outTargets;
    this.sharedViews = sharedViews;
    this.sharedTransition = sharedTransition;
  }

  @Override
  public void run() {
    if (this.transition != null) {
      Object transition1 = this.transition;
      View view = this.view;
      // The transition must be an android.transition.Transition at run time, or this cast throws
      // ClassCastException.
      if (transition1 != null) {
        ((android.transition.Transition) transition1).removeTarget(view);
      }
      ArrayList targets = FragmentTransition.configureEnteringExitingViews(this.transition, this.fragment, this.inTargets, this.view);
      // outTargets is appended to in place, so the caller holding that list sees the new targets.
      this.outTargets.addAll(targets);
    }
    if (this.sharedViews != null) {
      if (this.sharedTransition != null) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.view);
        TransitionUtil.excludeTargets(this.sharedTransition, this.sharedViews, arrayList);
      }
      // Clearing then adding leaves sharedViews holding exactly one element, the view.
      this.sharedViews.clear();
      this.sharedViews.add(this.view);
    }
  }
}
