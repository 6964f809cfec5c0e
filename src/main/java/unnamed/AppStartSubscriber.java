/*
 * On the startup event, initializes the application, reports the startup timings and sends one
 * extra timing event per application instance.
 */
package unnamed;

import com.google.android.apps.docs.analytics.ApplicationStartupEvent;

final class AppStartSubscriber {
  private DriveApplication owner;

    AppStartSubscriber(DriveApplication driveApplication) {
        this.owner = driveApplication;
    }

    @Subscribe
    public final void onAppStart(AppStartup.StartupTimes startupTimes) {
        ((DaggerApplicationBase)this.owner).initialize();
        this.owner.startupTimingTracker.get().reportTimings(this.owner.tracker, ApplicationStartupEvent.APPLICATION_STARTUP, startupTimes.threadTimeMillis, startupTimes.elapsedMillis);
        // The flag lives on the application, so a second startup event skips this event; the value
        // sent is the timeout times 1000, e.g. 30 gives 30000.
        if (!this.owner.startupEventSent) {
            this.owner.startupEventSent = true;
            TrackerEvents.sendTiming(this.owner.tracker, 2699, 1000L * TrackingState.sessionTimeout);
        }
    }
}
