/*
 * Compares current feature flag states with the values stored on each entry record and writes any
 * differences back. syncEntries reads every feature's enabled state into a name-to-value map,
 * then, inside one database transaction, walks each resource key, updates differing flags, marks
 * some records for sync and saves only the records that changed. onFlagsChanged reruns the whole
 * pass, and EntrySyncerInitializer schedules the first pass on the task scheduler's default
 * executor.
 */
package unnamed;

import android.content.Context;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class EntryPropertySyncer implements FlagsListener {

  /**
   * Public so SyncerRunnable can register this syncer among the store's listeners.
   */
  public final FlagStore flagStore;
  private Set<SimpleFeature> features;
  private FeatureChecker featureChecker;
  private EntryDatabase syncStore;

  @Inject
  public EntryPropertySyncer(FlagStore flagStore,
      Set<SimpleFeature> features, FeatureChecker featureChecker, EntryDatabase syncStore) {
    this.flagStore = flagStore;
    this.features = features;
    this.featureChecker = featureChecker;
    this.syncStore = syncStore;
  }

  void syncEntries() {
    // Save flag/value pairs
    Map<String, Boolean> latestFlagValues = new HashMap<String, Boolean>();
    // Display names are the map keys, so two features sharing a display name collapse to the last
    // one seen.
    for (SimpleFeature feature : features) {
      latestFlagValues.put(feature.getDisplayName(), featureChecker.isEnabled(feature));
    }
    // The keys are read before the transaction begins; all per-record updates happen inside it.
    Set<AccountId> resourceKeys = syncStore.getResourceSpecs();

    syncStore.beginTransaction();
    try {
      for (AccountId rk : resourceKeys) {
        DatabaseEntryRecord entry = syncStore.getEntryByResourceKey(rk);

        boolean mustSyncFlagChange = false;
        for (Map.Entry<String, Boolean> latestPair : latestFlagValues.entrySet()) {
          Boolean lastKnown =
              entry.getFlagValue(latestPair.getKey());
          Object[] logArgs = new Object[3];
          logArgs[0] = latestPair.getKey();
          logArgs[1] = lastKnown;
          logArgs[2] = latestPair.getValue();
          // A change means exactly one side is null or both are non-null and unequal; for example,
          // stored null against current false still counts as a change.
          if (!((lastKnown == latestPair.getValue())
              || (lastKnown != null && lastKnown.equals(latestPair.getValue())))) {
            try {
              entry.flagValues.put(
                  latestPair.getKey(), (boolean) latestPair.getValue()
                      ? Boolean.TRUE : Boolean.FALSE);
            } catch (JsonReadException ex) {
            }

            // Mark the record when the flag had a known value before, or when it turns on.
            if (lastKnown != null ||
                (lastKnown == null && Boolean.TRUE.equals(latestPair.getValue()))) {
              (new Object[1])[0] = rk.name;
              // For example, a flag going from unknown to false is saved but not marked; unknown
              // to true, or any change from a known value, sets needsSync.
              entry.needsSync = true;
            }
            mustSyncFlagChange = true;
          }
        }
        // Records whose flags all match are not written.
        if (mustSyncFlagChange) {
          entry.save();
        }
      }
      syncStore.setTransactionSuccessful();
    } finally {
      // If any record update throws, setTransactionSuccessful is skipped before this runs.
      syncStore.endTransaction();
    }
  }

  /**
   * The account argument is ignored; every resource key is resynced.
   */
  @Override
  public void onFlagsChanged(AccountId account) {
    syncEntries();
  }

  public static final class EntrySyncerInitializer implements Initializer {

    public final Lazy<EntryPropertySyncer> syncerLazy;

    @Inject
    public EntrySyncerInitializer(Lazy<EntryPropertySyncer> syncerLazy) {
      this.syncerLazy = syncerLazy;
    }

    /**
     * The syncer itself is only created when the runnable first calls get on the lazy.
     */
    @Override
    public void initialize(Context context) {
      Runnable runnable = new SyncerRunnable(this);
      TaskScheduler taskScheduler = TaskScheduler.INSTANCE;
      taskScheduler.defaultExecutor.execute(runnable);
    }
  }
}
