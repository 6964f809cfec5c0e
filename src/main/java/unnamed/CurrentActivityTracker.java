/*
 * Holds one activity reference. It is set to the first activity created while none is held,
 * replaced by whichever activity resumes, and cleared when the held activity is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks the first created activity and then the most recently resumed one.
 */
@Singleton
public final class CurrentActivityTracker implements ActivityLifecycleCallbacks {

  private Activity currentActivity;

  @Inject
  public CurrentActivityTracker() {
    this.currentActivity = null;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // Creation only fills an empty slot, so a second activity created while the first is held does
    // not replace it.
    if (this.currentActivity == null) {
      this.currentActivity = activity;
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    // Destroying any other activity leaves the reference unchanged.
    if (activity == this.currentActivity) {
      this.currentActivity = null;
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    if (activity != this.currentActivity) {
      this.currentActivity = activity;
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

}
