/*
 * Dagger factory creating a new MoveChecker on each get() call from four providers.
 */
package unnamed;

import com.google.android.apps.docs.action.MoveChecker;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class MoveCheckerFactory implements Factory {
    
  private Provider<EntryRepository<EntrySpec>> entryStoreProvider;
  private Provider<TeamDriveSyncManager> accountManagerProvider;
  private Provider<DefaultEntryActionPolicy> featureCheckerProvider;
  private Provider<TeamDriveFeatures> featureFlagsProvider;


  /**
   * The providers are passed on in the order MoveChecker's constructor expects: entry repository,
   * action policy, team-drive features, sync manager. This differs from the order the fields are
   * declared in.
   */
  public MoveCheckerFactory(Provider<EntryRepository<EntrySpec>> entryStoreProvider, Provider<DefaultEntryActionPolicy> featureCheckerProvider, Provider<TeamDriveFeatures> featureFlagsProvider, Provider<TeamDriveSyncManager> accountManagerProvider) {
    this.entryStoreProvider = entryStoreProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public final Object get() {
    // Each provider is queried per call, so every MoveChecker gets whatever instances the
    // providers hand out at that moment.
    return new MoveChecker(this.entryStoreProvider.get(), this.featureCheckerProvider.get(), this.featureFlagsProvider.get(), this.accountManagerProvider.get());
  }
}
