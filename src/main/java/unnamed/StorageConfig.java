package unnamed;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class StorageConfig {
    /**
     * Every flag here is read once, when the constructor runs, so changes after construction are
     * not seen by this instance.
     */
    private static SimpleFeature alwaysOn = FeatureConditions.NOT_EDITOR_APP;

    private static SimpleFeature shutdownFlag = FeatureConditions.flagged("shiny.content.shutdown");

    private static SimpleFeature migratePinnedFlag = FeatureConditions.anyOf(new SimpleFeature[] {
            FeatureConditions.NOT_EDITOR_APP,
            FeatureConditions.flagOrExperimental("shiny.content.migratePinnedEntriesWithContent")});

    /**
     * Enabled unless the flag is explicitly turned off, so an absent flag counts as on.
     */
    private static SimpleFeature deleteMigratedFlag =
            FeatureConditions.not(FeatureConditions.flaggedOff("shiny.content.deleteMigratedDfmContentsImmediately"));

    private static SimpleFeature switchCachedFlag = FeatureConditions.anyOf(new SimpleFeature[] {
            FeatureConditions.NOT_EDITOR_APP,
            FeatureConditions.flagOrExperimental("shiny.content.switchCachedContentEntries")});

    /**
     * Default 10 minutes, which toMillis turns into 600000 ms.
     */
    private static Flags.FlagReader<Duration> entryDeletionInterval = Flags.durationFlag(
            "shiny.content.gc.EntryDeletionInterval", 10L, TimeUnit.MINUTES).asReader();

    private static Flags.FlagReader<Duration> lruInterval = Flags.durationFlag(
            "shiny.content.gc.LruInterval", 1L, TimeUnit.MINUTES).asReader();

    private static Flags.FlagReader<Duration> lruExclusionDuration = Flags.durationFlag(
            "shiny.content.gc.ContentCommitLruExclusionDuration", 1L, TimeUnit.MINUTES).asReader();

    private static Flags.FlagPredicate<Boolean> delayInitialFullGc =
            Flags.booleanFlag("shiny.content.delayInitialFullGc", true).equalsValue(true);

    private static Flags.FlagPredicate<Boolean> sendSwitchingProgress =
            Flags.booleanFlag("shiny.content.sendShinySwitchingProgress", true).equalsValue(true);

    /**
     * Default 0 attempts; the value is read only when pinned-entry migration is on.
     */
    private static Flags.FlagReader<Integer> maxMigrationAttempts =
            Flags.intFlag("shiny.content.maxPinnedContentsMigrationAttempts", 0).asReader();

    /** Whether garbage collection (including LRU) is enabled. */
    public final boolean gcEnabled;

    /** Whether the shiny content shutdown flag is enabled. */
    public final boolean shutdownInProgress;

    /** Entry deletion GC interval in milliseconds, or 0 when GC is disabled. */
    public final long entryDeletionIntervalMs;

    /** LRU GC interval in milliseconds, or 0 when GC is disabled. */
    public final long lruIntervalMs;

    /** Duration after a content commit during which the content is excluded from LRU, in milliseconds. */
    public final long lruExclusionMs;

    /** Whether the initial full GC is delayed. */
    public final boolean delayInitialGc;

    /** Whether pinned entries with content should also be migrated. */
    public final boolean migratePinnedEntries;

    /** Whether cached content entries should be switched. */
    public final boolean switchCachedEntries;

    /** Whether migrated DFM contents are deleted immediately. */
    public final boolean deleteMigratedImmediately;

    /** Whether shiny switching progress is sent. */
    public final boolean sendProgress;

    /** Maximum number of pinned contents migration attempts; 0 unless pinned entries are migrated. */
    public final int maxPinnedMigrationAttempts;

    /**
     * Derived values cascade: shutdown disables GC, and GC off forces intervals to 0 and all
     * migration and progress switches to false.
     */
    @Inject
    public StorageConfig(FeatureChecker featureChecker, FlagStore flagReader) {
        shutdownInProgress = featureChecker.isEnabled(shutdownFlag);

        // alwaysOn is NOT_EDITOR_APP, so GC also stays off in the editor app.
        gcEnabled = !shutdownInProgress && featureChecker.isEnabled(alwaysOn);

        /* Load config flags. */
        entryDeletionIntervalMs = gcEnabled ? toMillis(entryDeletionInterval.read(flagReader)) : 0L;
        lruIntervalMs = gcEnabled ? toMillis(lruInterval.read(flagReader)) : 0L;
        lruExclusionMs = gcEnabled ? toMillis(lruExclusionDuration.read(flagReader)) : 0L;
        // Not gated on gcEnabled, so this may be true even while GC is off.
        delayInitialGc = delayInitialFullGc.matches(flagReader);

        /* Evaluate experiment flags. */
        migratePinnedEntries = gcEnabled
                && featureChecker.isEnabled(migratePinnedFlag);
        switchCachedEntries = gcEnabled
                && featureChecker.isEnabled(switchCachedFlag);
        // Meaningful only if some migration runs, so it stays false when neither migration switch
        // is on.
        deleteMigratedImmediately = (migratePinnedEntries || switchCachedEntries)
                && featureChecker.isEnabled(deleteMigratedFlag);
        sendProgress = gcEnabled
                && sendSwitchingProgress.matches(flagReader);

        maxPinnedMigrationAttempts = migratePinnedEntries ?
                maxMigrationAttempts.read(flagReader).intValue() : 0;
    }

    /**
     * Example: a 1-minute duration converts to 60000 ms.
     */
    private static long toMillis(Duration duration) {
        return TimeUnit.MILLISECONDS.convert(duration.amount, duration.unit);
    }
}
