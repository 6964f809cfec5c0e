/*
 * Carries a Bundle, stored under the IntentStateExtra extra, from the current activity's intent
 * into intents it starts for components in the same package. It also appends the launching
 * activity's local class name to a history list of at most ten entries. The bundle survives
 * recreation: onSaveInstanceState copies it from the intent into the saved state, and onCreate
 * puts it back on the intent, so a later onStartActivity sees it again. Intents without an
 * explicit component, or aimed at another package, are left untouched.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Carries intent state, including a history of launching activities, into intents started
 * within the same package and across saved instance state.
 */
public final class IntentStateTracker implements LifecycleListener.CreateListener,
    LifecycleListener.SaveInstanceStateListener, LifecycleListener.StartActivityListener {

  private Activity activity;

  public IntentStateTracker(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStartActivity(Intent intent) {
    Activity activity1 = this.activity;
    ComponentName componentName = intent.getComponent();
    if (componentName != null && componentName.getPackageName().equals(activity1.getPackageName())) {
      Intent intent1 = activity1.getIntent();
      Bundle previousState = intent1.getBundleExtra("IntentStateExtra");
      if (previousState == null) {
        previousState = new Bundle();
      }
      Bundle newState = new Bundle();
      try {
        // If putAll throws IllegalArgumentException, the fallback copies entries one key at a time
        // as Serializable, logging each key that fails.
        newState.putAll(previousState);
      } catch (IllegalArgumentException e) {
        boolean failedToPutState = false;
        newState.clear();
        for (String key : previousState.keySet()) {
          try {
            newState.putSerializable(key, previousState.getSerializable(key));
          } catch (Exception e2) {
            if (Log.ERROR >= LogConfig.level) {
              Log.e(
                  "IntentState",
                  String.format(
                      Locale.US,
                      "Could not copy bundle state to new bundle: %s = %s",
                      key,
                      previousState.get(key)),
                  e2);
            }
            failedToPutState = true;
          }
        }
        // The full key/value dump is logged only when every key copied one at a time and the tag
        // is loggable at ERROR.
        if (!failedToPutState && Log.isLoggable("IntentState", Log.ERROR)) {
          StringBuilder failMessage =
              new StringBuilder(
                  "Could not copy bundle state to new bundle, but did manage to copy the bundle state one key at a time! Please double check the following key/value pairs for anomolies and ping jsmith@:");
          for (String key : previousState.keySet()) {
            failMessage
                .append("\n  ")
                .append(key)
                .append(" = ")
                .append(previousState.get(key));
          }
          if (Log.ERROR >= LogConfig.level) {
            Log.e("IntentState", failMessage.toString(), e);
          }
        }
      }
      ArrayList<String> history = newState.getStringArrayList("IntentStateHistory_v2");
      ArrayList<String> newHistory;
      // History keeps at most ten names. With ten or more entries, subList(1, 10) keeps nine, and
      // adding the current activity brings the count back to ten; for example, entries 1–10 become
      // entries 2–10 plus the new name.
      if (history == null || history.isEmpty()) {
        newHistory = new ArrayList<String>(1);
      } else if (history.size() < 10) {
        newHistory = new ArrayList<String>(history);
      } else {
        newHistory = new ArrayList<String>(history.subList(1, 10));
      }
      String componentLocalClass = activity1.getLocalClassName();
      newHistory.add(componentLocalClass);

      newState.putStringArrayList("IntentStateHistory_v2", newHistory);
      intent.putExtra("IntentStateExtra", newState);
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    if (bundle != null) {
      Bundle bundle2 = bundle.getBundle("com.google.android.libraries.docs.intentstate.IntentStateLifecycle");
      // A saved bundle restores the extra; with no saved state, the intent keeps the extras it was
      // delivered with.
      if (bundle2 != null) {
        Intent intent = activity.getIntent();
        if (bundle2 == null) {
          throw new NullPointerException();
        }
        intent.putExtra("IntentStateExtra", bundle2);
      }
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    Bundle bundle2 = activity.getIntent().getBundleExtra("IntentStateExtra");
    if (bundle2 == null) {
      // An empty bundle is saved when the intent carries none, so onCreate still finds one after
      // recreation.
      bundle2 = new Bundle();
    }
    bundle.putBundle("com.google.android.libraries.docs.intentstate.IntentStateLifecycle", bundle2);
  }
}
