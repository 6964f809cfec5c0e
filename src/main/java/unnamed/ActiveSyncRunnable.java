package unnamed;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.concurrent.TimeUnit;

/**
 * While frequent syncing is enabled and touch exploration is off, logs the sync,
 * requests it and posts itself again after the configured rate.
 */
 final class ActiveSyncRunnable implements Runnable {
  
  /** The owning DocListSyncScheduler. */
  private DocListSyncScheduler owner;

  ActiveSyncRunnable(DocListSyncScheduler owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    // With no activity the runnable stops and does not post itself again.
    if (owner.activity != null) {
      boolean shouldSync =
          owner.featureChecker.isEnabled(CommonFeature.DOCLIST_SYNC_FREQUENTLY_WHEN_ACTIVE)
          && !AccessibilityUtils.isTouchExplorationEnabled(owner.activity);
      // Once frequent sync is disabled or touch exploration turns on, the chain stops, because
      // nothing reposts this runnable.
      if (shouldSync) {
        UiEventTracker tracker = owner.trackerHelper;
        tracker.tracker.trackEventWithParams(
            new TrackerSession(tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI),
            DocListSyncScheduler.ACTIVE_SYNC_EVENT);

        owner.activity.syncTrigger.get().triggerSync();
        // The rate is read again on every run, so a changed flag takes effect at the next post.
        Duration rate = owner.rateProvider.getFlagValue(DocListSyncScheduler.ACTIVE_SYNC_RATE,
            owner.account);
        // The rate is converted to milliseconds for postDelayed. For example, 120 seconds becomes
        // 120000 ms.
        MainThreadUtils.mainHandler.postDelayed(this, TimeUnit.MILLISECONDS.convert(
            rate.amount, rate.unit));
      }
    }
  }
}
