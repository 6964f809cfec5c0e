/*
 * Sets a flag when the user-leave hint arrives and clears it on resume. At stop, if the flag is
 * still set, it posts the background event once and then clears the flag.
 */
package unnamed;

import com.google.android.apps.docs.app.event.OnActivityBackgroundEvent;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Posts a background event when the activity stops after a user leave hint.
 */
public final class BackgroundEventTracker
    implements LifecycleListener.ResumeListener, LifecycleListener.StopListener,
    LifecycleListener.UserLeaveHintListener {

  private Lazy<ConstrainedEventBus> eventBus;
  public boolean inBackground;

  @Inject
  public BackgroundEventTracker(Lazy<ConstrainedEventBus> eventBus) {
    this.inBackground = false;
    this.eventBus = eventBus;
  }

  @Override
  public void onResume() {
    this.inBackground = false;
  }

  @Override
  public void onStop() {
    // A stop with no leave hint since the last resume posts nothing.
    if (this.inBackground) {
      this.eventBus.get().post(OnActivityBackgroundEvent.INSTANCE);
      this.inBackground = false;
    }
  }

  @Override
  public void onUserLeaveHint() {
    this.inBackground = true;
  }
}
