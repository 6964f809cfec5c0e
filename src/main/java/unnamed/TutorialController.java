/*
 * Drives one tutorial step through a TutorialFragment's lifecycle. It reads the current
 * TutorialPosition from the host activity's intent, logs tracker events tagged with that position,
 * and on dismiss, complete or skip either moves the stored position on or clears it. Handlers that
 * read the position get null when the fragment has no host, and then skip logging. The last three
 * handlers share one exit rule: a step built with finishOnDismiss marks the fragment as being
 * detached instead of calling dismissSheet.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.tutorial.impl.TutorialFragment;

/**
 * Represents a single step on a tutorial card and provides handlers to update
 * the {@link TutorialPosition position} in the tutorial after the step is completed.
 *
 * <p>A {@code TutorialController} updates the {@link TutorialFragment
 * TutorialFragment} it is given through that fragment's methods.
 */
public class TutorialController {

  /**
   * The handlers read this from the fragment's tutorialStep, not from the instance they run on.
   */
  private boolean finishOnDismiss;
  public final String name;

  public TutorialController(String name, boolean finishOnDismiss) {
    this.finishOnDismiss = finishOnDismiss;
    this.name = name;
  }

  public void restoreState(TutorialFragment fragment) {
    fragment.recordLastShown(
        TutorialIntentState.getTutorialState(((Fragment) fragment).mHost == null
            ? null : (HostActivity) ((Fragment) fragment).mHost.activity));
  }

  public void onCreate(TutorialFragment fragment, Bundle bundle) {
    // Runs only on a fresh creation; when saved state is present, nothing is logged or counted
    // again.
    if (fragment.savedState == null) {
      TutorialPosition tutorialPosition = TutorialIntentState.getTutorialState(((Fragment) fragment).mHost == null
          ? null : (HostActivity) ((Fragment) fragment).mHost.activity);
      if (tutorialPosition != null) {
        // Step 0 starts a card, and only it logs the card-level event, bumps the card's impression
        // count in TutorialJournal and records the position as last shown.
        if (tutorialPosition.step == 0) {
          TrackerEventBuilder.Builder startBuilder = new TrackerEventBuilder.Builder();
          startBuilder.impressionCode = 2758;
          fragment.tutorialLogger.track(startBuilder
              .addModifier(new TutorialStepVisitor(tutorialPosition)).build());
          fragment.preferences.incrementImpressionCount(tutorialPosition.identifier);
          fragment.recordLastShown(tutorialPosition);
        }
        // Every step, step 0 included, then logs a step-level event whose details carry the step
        // number.
        TrackerEventBuilder.Builder showBuilder = new TrackerEventBuilder.Builder();
        showBuilder.impressionCode = 2761;
        fragment.tutorialLogger
            .track(showBuilder
                .addModifier(new TutorialLogEvent(tutorialPosition)).build());
      }
    }
  }

  public void onDismiss(TutorialFragment fragment) {
    TutorialPosition tutorialPosition = TutorialIntentState.getTutorialState(((Fragment) fragment).mHost == null
        ? null : (HostActivity) ((Fragment) fragment).mHost.activity);
    if (tutorialPosition != null) {
      TrackerEventBuilder.Builder dismissBuilder = new TrackerEventBuilder.Builder();
      dismissBuilder.impressionCode = 2760;
      fragment.tutorialLogger
          .track(dismissBuilder
              .addModifier(new TutorialLogEvent(tutorialPosition)).build());
      // advance returns null on the last step or for an unknown card; for example, a three-step
      // card dismissed at step 2 tries step 3, gets null, logs the finish event and clears the
      // stored position.
      if (fragment.tutorialRegistry.advance(tutorialPosition) == null) {
        TrackerEventBuilder.Builder finishBuilder = new TrackerEventBuilder.Builder();
        finishBuilder.impressionCode = 2757;
        fragment.tutorialLogger
            .track(finishBuilder
                .addModifier(new TutorialStepVisitor(tutorialPosition)).build());
        TutorialIntentState.setTutorialState(((Fragment) fragment).mHost == null
            ? null : (HostActivity) ((Fragment) fragment).mHost.activity, null);
      } else {
        // Otherwise the stored position keeps the same step but is rewritten with dismissed set to
        // true; the step is not advanced here.
        HostActivity hostActivity = ((Fragment) fragment).mHost == null
            ? null : (HostActivity) ((Fragment) fragment).mHost.activity;
        TutorialPosition current = TutorialIntentState.getTutorialState(hostActivity);
        TutorialIntentState.setTutorialState(hostActivity, current != null
            ? new TutorialPosition(current.identifier, current.step, true) : null);
      }
    }
    // Checked after the state update, so the position is already saved or cleared before the
    // fragment detaches.
    if ((fragment.tutorialStep != null) && (fragment.tutorialStep.finishOnDismiss)) {
      fragment.isBeingDetached = true;
      return;
    }
    fragment.dismissSheet();
  }

  public void onComplete(TutorialFragment fragment) {
    TutorialPosition tutorialPosition = TutorialIntentState.getTutorialState(((Fragment) fragment).mHost == null
        ? null : (HostActivity) ((Fragment) fragment).mHost.activity);
    if (tutorialPosition != null) {
      TrackerEventBuilder.Builder completeBuilder = new TrackerEventBuilder.Builder();
      completeBuilder.impressionCode = 2759;
      fragment.tutorialLogger
          .track(completeBuilder
              .addModifier(new TutorialLogEvent(tutorialPosition)).build());
      TrackerEventBuilder.Builder finishBuilder = new TrackerEventBuilder.Builder();
      finishBuilder.impressionCode = 2756;
      fragment.tutorialLogger
          .track(finishBuilder
              .addModifier(new TutorialStepVisitor(tutorialPosition)).build());
      // Completion clears the position even when later steps exist, unlike onDismiss.
      TutorialIntentState.setTutorialState(((Fragment) fragment).mHost == null
          ? null : (HostActivity) ((Fragment) fragment).mHost.activity, null);
    }
    if ((fragment.tutorialStep != null) && (fragment.tutorialStep.finishOnDismiss)) {
      fragment.isBeingDetached = true;
      return;
    }
    fragment.dismissSheet();
  }

  public void onSkip(TutorialFragment fragment) {
    // Skipping clears the position with no tracker event and without checking that one was stored.
    TutorialIntentState.setTutorialState(((Fragment) fragment).mHost == null
        ? null : (HostActivity) ((Fragment) fragment).mHost.activity, null);
    if ((fragment.tutorialStep != null) && (fragment.tutorialStep.finishOnDismiss)) {
      fragment.isBeingDetached = true;
      return;
    }
    fragment.dismissSheet();
  }
}
