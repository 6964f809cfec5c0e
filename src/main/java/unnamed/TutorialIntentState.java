package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Provides static getter and setter methods to interact with the current
 * {@link TutorialPosition TutorialPosition}, as stored in the extras of the
 * {@link Intent Activity Intent} associated with the current Activity.
 *
 */
public final class TutorialIntentState {

  /**
   * The {@link Bundle} key used to retrieve the current
   * {@link TutorialPosition}.
   */
  public static final String TUTORIAL_STATE = "com.google.android.apps.docs.tutorial";

  /**
   * Retrieves the current {@link TutorialPosition}, or {@code null} if none is
   * present, from the provided activity.
   *
   * @param activity the {@link Activity} to use to retrieve the position
   * @return the current {@code TutorialPosition}, or {@code null} if none is
   *     current
   */
  public static TutorialPosition getTutorialState(Activity activity) {
    // Stays null when activity is null or no position was stored under the key.
    TutorialPosition edu = null;
    if (activity != null) {
      // The position lives in a nested Bundle under "IntentStateExtra", not directly in the
      // Intent's extras.
      Bundle activityState = activity.getIntent().getBundleExtra("IntentStateExtra");
      if (activityState == null) {
        // An absent nested Bundle is treated as empty, so the lookup below yields null.
        activityState = new Bundle();
      }
      if (activityState != null) {
        // The stored value must be a TutorialPosition; anything else under this key fails the
        // cast.
        edu = (TutorialPosition) activityState.getSerializable(TUTORIAL_STATE);
      }
    }
    return edu;
  }

  /**
   * Sets the currently active {@link TutorialPosition} in the Intent associated
   * with the provided {@link Activity}.
   * <p>
   * Passing in a null value to this method removes the {@code TutorialState}
   * extra from the {@link Activity}'s {@link Intent}.
   *
   * @param activity the {@link Activity} holding the {@link Intent} to set the
   *     {@link TutorialPosition} on
   * @param state the {@link TutorialPosition} to set
   */
  public static void setTutorialState(Activity activity,
      TutorialPosition state) {
    // Unlike the getter, a null activity is not tolerated here.
    Intent intent = activity.getIntent();

    // Reuses the existing nested Bundle so other entries in it are kept.
    Bundle activityState = intent.getBundleExtra("IntentStateExtra");
    if (activityState == null) {
      activityState = new Bundle();
    }
    if (state == null) {
      activityState.remove(TUTORIAL_STATE);
    } else {
      activityState.putSerializable(TUTORIAL_STATE, state);
    }
    if (activityState == null) {
      throw new NullPointerException();
    }

    // Writing the Bundle back is needed because a freshly created Bundle is not yet attached to
    // the Intent.
    intent.putExtra("IntentStateExtra", activityState);
  }

}
