/*
 * Deferred callback that passes the fragment and bundle to onCreate of the fragment's current
 * tutorialStep, and does nothing if no step is set when it runs.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.apps.docs.tutorial.impl.TutorialFragment;

public final class NotifyStateRunnable implements Runnable {
  private TutorialFragment fragment;
  private Bundle bundle;

  public NotifyStateRunnable(TutorialFragment fragment, Bundle bundle) {
    this.fragment = fragment;
    this.bundle = bundle;
  }

  @Override
  public void run() {
    if (fragment.tutorialStep != null) {
      fragment.tutorialStep.onCreate(fragment, bundle);
    }
  }
}
