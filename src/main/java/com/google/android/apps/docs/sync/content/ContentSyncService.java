/*
 * Started service that keeps the content sync manager running while sync commands arrive.
 * onPreCreate injects collaborators before onCreate registers a ContentSyncStopRunnable and
 * prepares the worker pool. Each accepted start command records its start id and drains the pool
 * under the service lock. On destroy the manager is shut down; if the content cleaner is still
 * running, an alarm restarts the service after a delay set by a flag.
 */
package com.google.android.apps.docs.sync.content;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.BaseService;
import unnamed.SubcomponentProvider;
import unnamed.ContentSyncComponentFactory;
import unnamed.ContentSyncManager;
import unnamed.ContentSyncStopRunnable;
import unnamed.Duration;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.LogConfig;
import unnamed.TaskScheduler;
import unnamed.TrackingState;
import unnamed.UiAnalyticsTracker;

public class ContentSyncService extends BaseService {
    /**
     * Defaults to 30 minutes; onDestroy reads the restart delay from this flag.
     */
    private static Flags.FlagReader<Duration> connectivityCheckPeriod = Flags.durationBuilder("contentSyncServiceConnectivityCheckPeriodSeconds", 30, TimeUnit.MINUTES).withFallbackUnit(TimeUnit.SECONDS).readSingle();
    @Inject
    public FlagStore backoffPolicy;
    @Inject
    public UiAnalyticsTracker connectivityMonitor;
    public int lastStartId;
    @Inject
    public ContentSyncManager syncController;

    /**
     * Synchronized on the service, so each start command's id is stored and its drain is started
     * under one lock.
     */
    private final void updateStartId(int i) {
        synchronized (this) {
            this.lastStartId = i;
            TaskScheduler taskScheduler = TaskScheduler.INSTANCE;
            if (!taskScheduler.isDelayed && taskScheduler.mainHandler != null) {
                taskScheduler.ready.open();
                taskScheduler.mainHandler.removeCallbacks(taskScheduler.openRunnable);
            }
            this.syncController.drainWorkerPool();
        }
    }

    /**
     * A null context or action throws NullPointerException, and any action other than the sync
     * action throws IllegalArgumentException.
     */
    private static void checkSyncIntent(Context context, String syncAction, EntrySpec entrySpec) {
        boolean validAction = true;
        if (context == null) {
            throw new NullPointerException();
        } else if (syncAction != null) {
            if (!syncAction.equals("com.google.android.apps.docs.sync.syncadapter.SYNC")) {
                validAction = false;
            }
            if (!validAction) {
                throw new IllegalArgumentException();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public static void startSync(Context context, String syncAction) {
        checkSyncIntent(context, syncAction, null);
        Object[] startArgs = {syncAction, null};
        checkSyncIntent(context, syncAction, null);
        Intent intent = new Intent(context, ContentSyncService.class);
        intent.setAction(syncAction);
        context.startService(intent);
    }

    @Override
    public final void onPreCreate() {
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "ContentSyncService";
        }
        ((ContentSyncComponentFactory) ((SubcomponentProvider) getApplication()).getSubcomponent()).createComponent(this).inject(this);
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.syncController.addRunnable(new ContentSyncStopRunnable(this));
        this.syncController.ensureWorkerPool();
        this.connectivityMonitor.awaitIdle();
    }

    @Override
    public void onDestroy() {
        this.syncController.clearRunnables();
        this.syncController.shutdown();
        this.connectivityMonitor.endSession();
        if (this.syncController.contentCleaner.isRunning()) {
            FlagStore flagStore = this.backoffPolicy;
            Duration duration = connectivityCheckPeriod.read(flagStore);
            // For example, the 30-minute default converts to 1,800,000 ms, which is added to the
            // current wall-clock time.
            long convert = TimeUnit.MILLISECONDS.convert(duration.amount, duration.unit);
            Object[] restartArgs = {duration};
            if (5 >= LogConfig.level) {
                Log.w("ContentSyncService", String.format(Locale.US, "Scheduling restart in %s", restartArgs));
            }
            long currentTimeMillis = convert + System.currentTimeMillis();
            checkSyncIntent(this, "com.google.android.apps.docs.sync.syncadapter.SYNC", null);
            Intent intent = new Intent(this, ContentSyncService.class);
            intent.setAction("com.google.android.apps.docs.sync.syncadapter.SYNC");
            // Flag 134217728 is FLAG_UPDATE_CURRENT and alarm type 0 is RTC_WAKEUP, so the alarm
            // wakes the device at that wall-clock time. Setting an alarm for an equal
            // PendingIntent replaces the earlier alarm.
            PendingIntent service = PendingIntent.getService(this, 0, intent, 134217728);
            ((AlarmManager) getSystemService("alarm")).set(0, currentTimeMillis, service);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent arrives when the system restarts the sticky service; it is handled like a
        // sync command.
        if (intent == null) {
            (new Object[1])[0] = Integer.valueOf(startId);
            updateStartId(startId);
        } else {
            String action = intent.getAction();
            Object[] commandArgs = {Integer.valueOf(startId), action};
            if (action != null) {
                if (!action.equals("com.google.android.apps.docs.sync.syncadapter.SYNC")) {
                    String actionText = String.valueOf(action);
                    throw new IllegalArgumentException(actionText.length() != 0 ? "Unexpected action: ".concat(actionText) : new String("Unexpected action: "));
                }
                updateStartId(startId);
            } else {
                throw new NullPointerException(String.valueOf("Action should not be null"));
            }
        }
        // 1 is START_STICKY, so the system recreates the service after it is killed and may
        // deliver the null intent handled above.
        return 1;
    }
}
