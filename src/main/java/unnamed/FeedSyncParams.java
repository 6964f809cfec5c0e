/*
 * Immutable bundle, filled by dependency injection, holding what one feed sync needs: the session
 * factory, result handler factory, feature flags, account name and team drive features. Callers
 * pass it around as a single object instead of five separate arguments.
 */
package unnamed;

import javax.inject.Inject;

/**
 * Holds objects used for feed syncing.
 */
public final class FeedSyncParams {

  public final EntriesSyncManager.SessionFactory feedRequestFactory;
  /**
   * Feature flags for a sync.
   */
  public final FeatureChecker config;
  public final String accountName;
  public final SyncResultHandler.SyncResultHandlerFactory syncResultHandlerFactory;
  public final TeamDriveFeatures accountInfo;

  @Inject
  public FeedSyncParams(
      EntriesSyncManager.SessionFactory feedRequestFactory,
      SyncResultHandler.SyncResultHandlerFactory syncResultHandlerFactory,
      FeatureChecker config,
      String accountName,
      TeamDriveFeatures accountInfo) {
    this.feedRequestFactory = feedRequestFactory;
    this.syncResultHandlerFactory = syncResultHandlerFactory;
    this.config = config;
    this.accountName = accountName;
    this.accountInfo = accountInfo;
  }
}
