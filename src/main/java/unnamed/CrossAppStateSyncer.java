/*
 * Abstract syncer that applies pin states published by other apps to this app's entries. startSync
 * hands a CrossAppStateSyncTask to a single-thread executor, so passes run one at a time in
 * submission order; the task calls queryProviderVersion and then syncRow for each provider row.
 * syncRow parses the row, runs a minimal metadata sync for its account, maps the row to a local
 * entry through the subclass's rowToEntrySpec, updates that entry, and then starts or cancels its
 * content task. The public fields are read by the task, PinStateCallback and EntryValueSupplier.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.doclist.statesyncer.ContentUri;
import com.google.android.apps.docs.doclist.statesyncer.CrossAppStateRow;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public abstract class CrossAppStateSyncer {
    public final EntryDatabase accountHolder;
    public final EntryRepository<EntrySpec> entrySpecStore;
    public final ExecutorService executor;
    public final PackageInstallChecker contextHolder;
    public final ContentSyncTaskHandler pinManager;
    public final UiAnalyticsTracker errorReporter;
    private EntryStateUpdater<EntrySpec> entryUpdater;
    public final FeatureChecker featureChecker;
    private SyncAdapter entrySyncer;
    private TaskCounter syncCounter;

    public CrossAppStateSyncer(EntryDatabase authorizer, EntryRepository<EntrySpec> entrySpecStore,
                               ContentSyncTaskHandler pinManager,
                               PackageInstallChecker contextHolder,
                               EntryStateUpdater<EntrySpec> entryUpdater,
                               UiAnalyticsTracker errorReporter,
                               FeatureChecker featureChecker,
                               SyncAdapter syncer,
                               TaskCounter counter) {
        // Builds the executor's thread factory inline: threads come from the default factory when
        // the builder has no backing factory, are named from the CrossAppStateSyncer-%d format
        // with a counter starting at 0, and keep the builder's daemon setting.
        ThreadFactoryBuilder threadFactoryBuilder = new ThreadFactoryBuilder();
        // Checks that the thread name format is valid before it is used.
        String.format(Locale.ROOT, "CrossAppStateSyncer-%d", 0);
        threadFactoryBuilder.nameFormat = "CrossAppStateSyncer-%d";
        String nameFormat = threadFactoryBuilder.nameFormat;
        Boolean daemon = threadFactoryBuilder.daemon;
        ThreadFactory backingThreadFactory;
        if (threadFactoryBuilder.backingThreadFactory != null) {
            backingThreadFactory = threadFactoryBuilder.backingThreadFactory;
        } else {
            backingThreadFactory = Executors.defaultThreadFactory();
        }
        AtomicLong threadCount;
        if (nameFormat != null) {
            threadCount = new AtomicLong(0L);
        } else {
            threadCount = null;
        }
        executor = Executors.newSingleThreadExecutor(new FormattedThreadFactory(backingThreadFactory, nameFormat, threadCount, daemon));
        this.accountHolder = authorizer;
        // Only contextHolder and entryUpdater are null-checked; the other collaborators are stored
        // as given.
        if (contextHolder == null) {
            throw new NullPointerException();
        }
        this.contextHolder = contextHolder;
        if (entryUpdater == null) {
            throw new NullPointerException();
        }
        this.entryUpdater = entryUpdater;
        this.errorReporter = errorReporter;
        this.featureChecker = featureChecker;
        this.entrySyncer = syncer;
        this.syncCounter = counter;
        this.pinManager = pinManager;
        this.entrySpecStore = entrySpecStore;
    }

    /**
     * Queries the provider's PROVIDER_VERSION URI and returns the int in the first column of the
     * first row. A null or empty cursor yields 0, which the task treats as an unversioned
     * provider, and the cursor is closed in finally even if the read throws.
     */
    static int queryProviderVersion(Context context, String authority) {
        Uri build = ContentUri.PROVIDER_VERSION.buildUri(authority);
        ContentResolver contentResolver = context.getContentResolver();
        Cursor query = contentResolver.query(build, null, null, null, null);
        if (query != null) {
            try {
                if (query.moveToNext()) {
                    int version = query.getInt(0);
                    new StringBuilder(32).append("Provider version is: ").append(version);
                    return version;
                }
            } finally {
                query.close();
            }
        }
        return 0;
    }

    /**
     * Subclass hook mapping a provider row to a local entry; a null result makes syncRow skip the
     * update but still return the row's time.
     */
    protected abstract EntrySpec rowToEntrySpec(CrossAppStateRow crossAppStateRow);

    /**
     * @param cursor the provider cursor, must not be null
     * @param enabledAccounts accounts on this device
     * @param providerVersion from getting PROVIDER_VERSION
     */
    final Long syncRow(Cursor cursor, Set<AccountId> enabledAccounts, int providerVersion) {
        DatedRecord document;
        if (cursor == null) {
            throw new NullPointerException();
        }
        CrossAppStateRow crossAppStateRow;
        try {
            // CrossAppStateRow throws IllegalArgumentException when the cursor lacks the expected
            // columns; the row then yields null, which the task logs and which does not advance
            // the saved time.
            crossAppStateRow = new CrossAppStateRow(cursor, providerVersion);
        } catch (IllegalArgumentException e) {
            if (5 >= LogConfig.level) {
                Log.w("CrossAppStateSyncer",
                        String.format(Locale.US, "StateSyncer cursor does not contain expected columns."), e);
            }
            return null;
        }
        // Rows for accounts that are not enabled on this device also yield null.
        if (!enabledAccounts.contains(crossAppStateRow.accountId)) {
            return null;
        }
        SyncResult syncResult = new SyncResult();
        // The counter goes up before the minimal metadata sync and down in finally, so it stays
        // balanced even when the sync is interrupted.
        TaskCounter taskCounter = this.syncCounter;
        taskCounter.counter.incrementAndGet();
        taskCounter.tally();
        try {
            this.entrySyncer.ensureMinimalMetadataSync(crossAppStateRow.accountId);
        } catch (InterruptedException e) {
            if (6 >= LogConfig.level) {
                Log.e("CrossAppStateSyncer",
                        String.format(Locale.US, "Exception performing minimal sync"), e);
            }
        } finally {
            TaskCounter taskCounter2 = this.syncCounter;
            taskCounter2.counter.decrementAndGet();
            taskCounter2.tally();
        }
        if (syncResult.hasError()) {
            if (6 >= LogConfig.level) {
                Log.e("CrossAppStateSyncer",
                        String.format(Locale.US, "Error performing minimal sync: %s", syncResult));
            }
        }
        EntrySpec entrySpec = rowToEntrySpec(crossAppStateRow);
        if (entrySpec != null) {
            // lastPinnedStateChangeTime here and lastOfflineContentUpdateTime below are unboxed,
            // so the row must carry non-null values or a NullPointerException reaches the task's
            // RuntimeException handler.
            document = new DatedRecord(crossAppStateRow.isPinned,
                                        new Date(crossAppStateRow.lastPinnedStateChangeTime.longValue()),
                                        crossAppStateRow.ownedFilePath, crossAppStateRow.serverSideLastModifiedTime);
            // When the updater returns true, a pinned stamp resets and restarts the entry's latest
            // content task, while an unpinned stamp cancels the entry's task and calls
            // collectGarbage.
            if (this.entryUpdater.update(entrySpec, document.stamp,
                    new DocumentDateFilter(document.stamp),
                    new PinStateCallback(this, document))) {
                ContentSyncTaskHandler pinManager = this.pinManager;
                if (document.stamp.enabled) {
                    ScheduledSyncTask pinTask = pinManager.documentStore.getLatestTask(entrySpec);
                    if (pinTask != null) {
                        pinTask.reset();
                        pinTask.onStart();
                    }
                } else {
                    ScheduledSyncTask unpinTask = pinManager.documentStore.getTask(entrySpec);
                    if (unpinTask != null) {
                        unpinTask.cancel();
                    }
                    pinManager.garbageCollectorProvider.get().collectGarbage(null);
                }
            }
        }
        // Returns the later of the two row times, whether or not the entry was updated. Example: a
        // pinned change at 1000 and an offline update at 2500 give 2500.
        return Long.valueOf(Math.max(crossAppStateRow.lastPinnedStateChangeTime.longValue(), crossAppStateRow.lastOfflineContentUpdateTime.longValue()));
    }

    public final void startSync(Context context) {
        if (context == null) {
            throw new NullPointerException();
        }
        // A null context throws at once; the task keeps the application context, not the one
        // passed in.
        this.executor.execute(new CrossAppStateSyncTask(this, context.getApplicationContext()));
    }
}
