/*
 * Holds the dependencies read by ActiveSyncRunnable, which it creates as syncRunnable: the
 * activity, flag store, feature checker, event tracker and account. Posting and reposting that
 * runnable is left to other code.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;

import java.util.concurrent.TimeUnit;

/**
 * Holds what is needed to schedule active doc list syncs.
 */
public final class DocListSyncScheduler {

  /**
   * The sync period flag defaults to 120 seconds, with milliseconds as its fallback unit.
   */
  public static final Flags.ValueFlag<Duration> ACTIVE_SYNC_RATE = 
          Flags.durationBuilder("docListActiveSyncRateMs", 120L, TimeUnit.SECONDS
          ).withFallbackUnit(TimeUnit.MILLISECONDS).asValueFlag();

  public static final TrackerEvent ACTIVE_SYNC_EVENT;

  public final DocListActivity activity;
  public final FlagStore rateProvider;
  public final FeatureChecker featureChecker;
  public final UiEventTracker trackerHelper;
  public final AccountId account;
  /**
   * Built in a field initializer before the constructor body runs. The runnable only stores this
   * object and reads its fields when run, so they are set by then.
   */
  public final Runnable syncRunnable = new ActiveSyncRunnable(this);

  static {
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.impressionCode = 1716;
    ACTIVE_SYNC_EVENT = builder.build();
  }

  public DocListSyncScheduler(DocListActivity docListActivity, FlagStore rateProvider,
                              FeatureChecker featureChecker, UiEventTracker activityTracker, 
                              AccountId account) {
    this.activity = docListActivity;
    this.rateProvider = rateProvider;
    this.featureChecker = featureChecker;
    this.trackerHelper = activityTracker;
    this.account = account;
  }
}
