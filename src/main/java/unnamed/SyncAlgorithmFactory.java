/*
 * Holds injected sync dependencies and builds a TeamDriveSyncer for a given account, corpus and
 * database.
 */
package unnamed;

import com.google.android.apps.docs.sync.SyncCorpus;

import javax.inject.Inject;

/**
 * A factory that creates {@link SyncAlgorithm}s.
 *
 */
public final class SyncAlgorithmFactory {
  public final EntrySaver feedDeleter;
  public final SyncOptions syncSettings;
  public final FeatureChecker featureFlags;
  private TeamDriveSyncManager syncOptions;
  public final ActivityVisibilityTracker connectivityState;
  public final String syncTag;

  @Inject
  public SyncAlgorithmFactory(EntrySaver feedDeleter, SyncOptions syncSettings,
      FeatureChecker featureFlags, TeamDriveSyncManager syncOptions,
      ActivityVisibilityTracker connectivityState, String syncTag) {
    this.feedDeleter = feedDeleter;
    this.syncSettings = syncSettings;
    this.featureFlags = featureFlags;
    this.syncOptions = syncOptions;
    this.connectivityState = connectivityState;
    this.syncTag = syncTag;
  }

  /**
   * Creates an SyncAlgorithm.
   * 
   * @param account The account to sync.
   * @param database Used to load syncing state.
   */
  public final SyncAlgorithm createSyncAlgorithm(
      AccountRef account, SyncCorpus corpus, EntryDatabase database) {
    // A nonzero started count makes the syncer receive 1, otherwise 2; the value is read at
    // creation time, so later activity changes do not affect an algorithm already built.
    boolean isActivityStarted = this.connectivityState.startedCount.get() != 0;
    // Passes the syncer the stored TeamDriveSyncManager held in the field named syncOptions, along
    // with the settings, flags and tag.
    return new TeamDriveSyncer(account, corpus, syncSettings, database, syncOptions,
        featureFlags, isActivityStarted ? 1 : 2, syncTag);
  }
}
