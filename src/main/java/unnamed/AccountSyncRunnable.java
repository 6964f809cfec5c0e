/*
 * Runs one metadata sync pass for an account on behalf of SyncManagerImpl, reading and changing
 * that manager's shared fields (task counter, tracker, notification manager, stores and its
 * syncEnabled flag). Before syncing it registers the connectivity listener, raises the task
 * counter, configures the account's sync state if that hasn't been done yet, and decides whether
 * automatic sync stays on from the time of the last logged start. The work itself is delegated to
 * performSync. A SyncException or InterruptedException is logged, and a content failure outside
 * release mode also posts an error notification. Two nested finally blocks send the finish events
 * and lower the task counter whatever the outcome.
 */
package unnamed;

import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.error.ErrorNotificationActivity;
import com.google.android.apps.docs.feature.ClientMode;
import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;
import com.google.android.apps.docs.sync.SyncCorpus;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.tracker.Tracker;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

final class AccountSyncRunnable implements Runnable {
    private NetworkStatusMonitor.ConnectivityListener syncRequest;
    private Account account;
    private String authority;
    private SyncResult syncResult;
    /**
     * Subtracted from SystemClock.elapsedRealtime() in the inner finally, so the caller must take
     * it from that same clock, not from wall-clock time.
     */
    private long startElapsedTime;
    private SyncCorpus corpus;
    private boolean forceRefresh;
    private SyncManagerImpl syncManager;

    /**
     * Only captures the per-request values; one instance describes one sync pass and keeps no
     * other state.
     */
    AccountSyncRunnable(SyncManagerImpl syncManager, NetworkStatusMonitor.ConnectivityListener syncRequest, Account account, String authority, SyncResult syncResult, long startElapsedTime, SyncCorpus corpus, boolean forceRefresh) {
        this.syncManager = syncManager;
        this.syncRequest = syncRequest;
        this.account = account;
        this.authority = authority;
        this.syncResult = syncResult;
        this.startElapsedTime = startElapsedTime;
        this.corpus = corpus;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void run() {
        SyncManagerImpl syncManagerImpl = this.syncManager;
        NetworkStatusMonitor.ConnectivityListener request = this.syncRequest;
        // The monitor is optional; without it no listener is registered and the sync still runs.
        if (syncManagerImpl.networkStatusMonitorOptional.isPresent()) {
            syncManagerImpl.networkStatusMonitorOptional.get().register(request);
        }
        TaskCounter taskCounter = this.syncManager.taskCounter;
        // Raised before the outer try, so the decrement in the outer finally always balances it,
        // even when the setup steps below throw; tally runs right after each change, here and
        // there.
        taskCounter.counter.incrementAndGet();
        taskCounter.tally();

        try {
            syncManagerImpl = this.syncManager;
            Account account = this.account;
            String authority = this.authority;
            SyncResult syncResult = this.syncResult;
            long startTime = this.startElapsedTime;
            SyncCorpus syncCorpus = this.corpus;
            boolean forceRefresh = this.forceRefresh;
            // A fresh token for this run; the later trackEventFor call passes the same object,
            // which ties the finish event to this run.
            Object eventOwner = new Object();
            syncManagerImpl.tracker.register(eventOwner);
            int syncedCount = 0;
            String accountName = account.name;
            // A null account name gives a null AccountId, which is passed on as it is to the
            // tracker session, the stores and performSync.
            AccountId accountId = accountName == null ? null : new AccountId(accountName);
            TrackerSession session = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.CONTENT_PROVIDER);
            AccountSyncStateInitializer syncStateInitializer = syncManagerImpl.accountSyncStateInitializer;
            String configuredAccountName = account.name;
            AccountId configuredAccountId = configuredAccountName == null ? null : new AccountId(configuredAccountName);
            // The flag is stored as a string, so a missing value or any text that
            // Boolean.parseBoolean doesn't read as true counts as not configured and the setup
            // below runs again.
            String configured = syncStateInitializer.syncStateStore.getPreferences(configuredAccountId).getString("account_sync_state_configured", null);
            if (!(configured == null ? false : Boolean.parseBoolean(configured))) {
                Object[] args = new Object[1];
                args[0] = account;
                boolean hasAuthority;
                // DocListProvider.authority must be set before an unconfigured account is synced;
                // otherwise the IllegalStateException leaves run with only the outer finally run,
                // so no finish events are sent.
                if (DocListProvider.authority == null) {
                    hasAuthority = false;
                } else {
                    hasAuthority = true;
                }
                if (hasAuthority) {
                    // The one-time setup turns on automatic sync for the provider authority and
                    // marks periodic sync enabled before recording the state as configured.
                    ContentResolver.setSyncAutomatically(account, DocListProvider.authority, true);
                    PeriodicSyncSettings.setSyncEnabled(syncStateInitializer.context, account, true);
                    syncStateInitializer.ensureSyncStateConfigured(account);
                } else {
                    throw new IllegalStateException();
                }
            }
            // Checked for the authority passed in, which need not be the DocListProvider authority
            // used in the setup above.
            boolean syncAutomatically = ContentResolver.getSyncAutomatically(account, authority);
            if (syncAutomatically) {
                // The last start is stored as a decimal count of milliseconds; when it is missing
                // it becomes 0, so the gap equals the current wall-clock time and automatic sync
                // is switched off unless the flag allows a span that large.
                String startTimeValue = syncManagerImpl.syncResultStore.account.getPreferences(accountId).getString("startTimeLogKey", null);
                long lastStartTime = startTimeValue != null ? Long.parseLong(startTimeValue) : 0;
                // The limit is read per account and converted to milliseconds below. For example,
                // with a 30-day limit (2,592,000,000 ms) and a last start 31 days ago
                // (2,678,400,000 ms), the gap is not below the limit and sync is disabled;
                // Math.abs treats a start time in the future the same way.
                Duration maxInactivity = syncManagerImpl.flagProvider.getFlagValue(SyncManagerImpl.maxTimeSinceLastStartFlag, accountId);
                // Automatic sync is switched off once the app has been inactive for too long.
                if (!(Math.abs(System.currentTimeMillis() - lastStartTime) < TimeUnit.MILLISECONDS.convert(maxInactivity.amount, maxInactivity.unit))) {
                    syncAutomatically = false;
                    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
                    builder.category = "sync";
                    builder.action = "syncDisabledAppInactivity";
                    syncManagerImpl.tracker.trackEventWithParams(session, builder.build());
                }
            }
            // Written on every run, so an account turned off for inactivity also loses periodic
            // sync, while the ContentResolver automatic-sync setting isn't changed here.
            PeriodicSyncSettings.setSyncEnabled(syncManagerImpl.context, account, syncAutomatically);
            boolean succeeded = false;
            try {
                // Reset so the entriesChanged event below reports only what this pass adds to the
                // count.
                syncResult.stats.numEntries = 0L;
                // Id 1 is the same id as the error notification posted below, so an error notice
                // from an earlier run is cleared before trying again.
                syncManagerImpl.notificationManager.cancel(1);
                syncedCount = syncManagerImpl.performSync(accountId, syncResult, syncCorpus, forceRefresh);
                TrackerEventBuilder.Builder builder2 = new TrackerEventBuilder.Builder();
                builder2.category = "sync";
                builder2.action = "entriesChanged";
                builder2.label = null;
                builder2.value = syncResult.stats.numEntries;
                syncManagerImpl.tracker.trackEventWithParams(session, builder2.build());
                // Set only after the event is tracked; any exception before this point leaves the
                // finish label as Error.
                succeeded = true;
            } catch (SyncException e) {
                // Every SyncException is logged with its own name and detail status; an
                // IOException cause adds a second entry under the cause's simple class name with
                // no status.
                syncManagerImpl.logSyncError(accountId, e, e.errorName, e.detailStatus);
                Throwable cause = e.getCause();
                if (cause != null) {
                    if (cause instanceof ContentFailureException) {
                        Context context = syncManagerImpl.context;
                        NotificationManager notificationManager = syncManagerImpl.notificationManager;
                        String message = cause.getMessage();
                        Object[] formatArgs = new Object[0];
                        if (6 >= LogConfig.level) {
                            Log.e("SyncManagerImpl", String.format(Locale.US, "An error occurred while syncing.", formatArgs), e);
                        }
                        // The notification is shown only outside release mode; in release builds
                        // the failure is only logged.
                        if (!ClientMode.RELEASE.equals(PackageInfoHelper.getCurrentMode())) {
                            // Tapping the notification opens ErrorNotificationActivity with the
                            // message resource and the SyncException itself as the stack_trace
                            // extra.
                            Intent intent = new Intent("android.intent.action.BUG_REPORT");
                            intent.setClass(context, ErrorNotificationActivity.class);
                            intent.putExtra("notification_message", 2131887280);
                            intent.putExtra("stack_trace", e);
                            PendingIntent activity = PendingIntent.getActivity(context, 0, intent, 134217728);
                            NotificationCompat.NotificationBuilder notificationBuilder = new NotificationCompat.NotificationBuilder(context, (byte) 0);
                            notificationBuilder.notification.icon = 17301624;
                            NotificationCompat.NotificationBuilder tickerBuilder = notificationBuilder.setTicker(message);
                            tickerBuilder.notification.when = System.currentTimeMillis();
                            tickerBuilder.priority = 1;
                            NotificationCompat.NotificationBuilder contentBuilder = tickerBuilder.setContentTitle(context.getString(2131887693)).setContentText(message);
                            contentBuilder.contentIntent = activity;
                            NotificationChannels.createChannel(context, NotificationChannelDescriptor.DEFAULT, contentBuilder);
                            NotificationCompat.NotificationImpl impl = NotificationCompat.IMPL;
                            new NotificationCompat.NotificationStyle();
                            Notification notification = impl.build(contentBuilder);
                            notification.flags = 1;
                            notificationManager.notify(1, notification);
                        }
                    } else if (cause instanceof IOException) {
                        syncManagerImpl.logSyncError(accountId, e, cause.getClass().getSimpleName(), null);
                    }
                }
            } catch (InterruptedException e) {
                syncManagerImpl.logSyncError(accountId, e, "InterruptedException", ContentSyncDetailStatus.UNKNOWN_INTERNAL);
            } finally {
                // Measured on the elapsed-realtime clock, so changes to the wall clock don't
                // affect it, unlike the inactivity check above.
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                TrackerEventBuilder.Builder finishedEvent = new TrackerEventBuilder.Builder();
                finishedEvent.category = "sync";
                finishedEvent.action = "metadataSyncFinished";
                // Any exception not caught above still passes through here with the Error label
                // and then leaves run.
                finishedEvent.label = succeeded ? "Success" : "Error";
                syncManagerImpl.tracker.trackEventFor(eventOwner, session, finishedEvent.build());
                syncManagerImpl.trackSyncStats(session, elapsed, succeeded, syncedCount);
                syncManagerImpl.eventLogger.report(succeeded ? "Success" : "Error");
                syncManagerImpl.tracker.trackEvent(session);
                // Cleared on the shared manager after every run, whether it succeeded or not.
                syncManagerImpl.syncEnabled = false;
            }
        } finally {
            TaskCounter finishedCounter = this.syncManager.taskCounter;
            finishedCounter.counter.decrementAndGet();
            finishedCounter.tally();
            // Runs after the counter is lowered and only when the storage backend feature is on;
            // observers of the storage URI with notify appended receive the change.
            boolean notifyStorage = this.syncManager.featureChecker.isEnabled(CommonFeature.STORAGE_BACKEND);
            if (notifyStorage) {
                this.syncManager.context.getContentResolver().notifyChange(Uri.withAppendedPath(DocListProvider.ContentUri.STORAGE.getUri(), "notify"), null);
            }
        }
    }
}
