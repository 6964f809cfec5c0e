/*
 * Routes highlight events to the fragment's current tutorialStep, and acts only when the event's
 * stepId matches the fragment's stepId. A dismissal, a click and a missing target map to
 * onDismiss, onComplete and onSkip; detaching dismisses the sheet instead.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.tutorial.impl.TutorialFragment;

/**
 * Listener for tutorial fragment events.
 */
public final class TutorialFragmentListener extends FragmentEventListener {
  private TutorialFragment fragment;

  public TutorialFragmentListener(TutorialFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onHighlightDismissed(String stepId) {
    Object[] logArgs = {stepId};

    // The id test is null-safe: two nulls match through ==, otherwise equals decides. The mState
    // >= 5 test drops events for a fragment that hasn't reached that lifecycle state.
    if (fragment.tutorialStep != null
        && (stepId == fragment.stepId
        || (stepId != null && stepId.equals(fragment.stepId)))
        && (((Fragment) fragment).mState >= 5)) {
      fragment.tutorialStep.onDismiss(fragment);
    }
  }

  @Override
  public void onHighlightClicked(String stepId) {
    Object[] logArgs = {stepId};
    if (fragment.tutorialStep != null
        && (stepId == fragment.stepId
        || (stepId != null && stepId.equals(fragment.stepId)))
        && (((Fragment) fragment).mState >= 5)) {
      fragment.tutorialStep.onComplete(fragment);
    }
  }

  @Override
  public void onTargetNotFound(String stepId) {
    Object[] logArgs = {stepId};

    if (fragment.tutorialStep != null
        && (stepId == fragment.stepId
        || (stepId != null && stepId.equals(fragment.stepId)))
        && (((Fragment) fragment).mState >= 5)) {
      fragment.tutorialStep.onSkip(fragment);
    }
  }

  @Override
  public void onDetached(String stepId) {
    Object[] logArgs = {stepId};
    // Unlike the other callbacks, this one checks isBeingDetached rather than tutorialStep or
    // mState.
    if (fragment.isBeingDetached
        && (stepId == fragment.stepId
        || (stepId != null && stepId.equals(fragment.stepId)))) {
      fragment.dismissSheet();
    }
  }
}
