package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

/**
 * Decides whether a sync that the job scheduler started (extra "JobScheduler") only notifies the
 * queued accounts instead of running a full account sync.
 */
public final class JobSchedulerPolicy {
  /** Per-account switch; off unless the flag turns it on. */
  static final AccountFeature jobSchedulerSyncFeature =
      new BooleanFeature("jobSchedulerSync", ClientMode.RELEASE, false);

  private JobSchedulerPolicy() {
  }

  public static boolean isAllowed(FeatureChecker featureChecker, AccountId accountId) {
    return featureChecker.isEnabled(jobSchedulerSyncFeature, accountId);
  }
}
