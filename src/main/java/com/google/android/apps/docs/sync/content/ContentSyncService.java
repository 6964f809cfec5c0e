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

/**
 * Started service that runs content sync. When it is destroyed with a restart still needed, it
 * sets an alarm to start itself again.
 */
public class ContentSyncService extends BaseService {
    /**
     * The restart delay. It is read from a flag with a default of 30 minutes, expressed in
     * seconds.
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
     * Records the newest start id and wakes the worker pool. ContentSyncStopRunnable presumably
     * stops the service with this id.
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
     * Only the SYNC action is accepted. A null context or action throws NullPointerException, and
     * any other action throws IllegalArgumentException.
     */
    private static void checkSyncIntent(Context context, String str, EntrySpec entrySpec) {
        boolean z = true;
        if (context == null) {
            throw new NullPointerException();
        } else if (str != null) {
            if (!str.equals("com.google.android.apps.docs.sync.syncadapter.SYNC")) {
                z = false;
            }
            if (!z) {
                throw new IllegalArgumentException();
            }
        } else {
            throw new NullPointerException();
        }
    }

    public static void startSync(Context context, String str) {
        checkSyncIntent(context, str, null);
        Object[] startArgs = {str, null};
        checkSyncIntent(context, str, null);
        Intent intent = new Intent(context, ContentSyncService.class);
        intent.setAction(str);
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
        // Schedules a wall-clock alarm at now plus the flag duration. 134217728 is
        // FLAG_UPDATE_CURRENT, so repeated restarts replace one pending intent.
        if (this.syncController.contentCleaner.isRunning()) {
            FlagStore flagStore = this.backoffPolicy;
            Duration duration = connectivityCheckPeriod.read(flagStore);
            long convert = TimeUnit.MILLISECONDS.convert(duration.amount, duration.unit);
            Object[] restartArgs = {duration};
            if (5 >= LogConfig.level) {
                Log.w("ContentSyncService", String.format(Locale.US, "Scheduling restart in %s", restartArgs));
            }
            long currentTimeMillis = convert + System.currentTimeMillis();
            checkSyncIntent(this, "com.google.android.apps.docs.sync.syncadapter.SYNC", null);
            Intent intent = new Intent(this, ContentSyncService.class);
            intent.setAction("com.google.android.apps.docs.sync.syncadapter.SYNC");
            PendingIntent service = PendingIntent.getService(this, 0, intent, 134217728);
            ((AlarmManager) getSystemService("alarm")).set(0, currentTimeMillis, service);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        super.onStartCommand(intent, i, i2);
        // A null intent comes from a sticky restart by the system. Sync resumes under the new
        // start id.
        if (intent == null) {
            (new Object[1])[0] = Integer.valueOf(i2);
            updateStartId(i2);
        } else {
            String action = intent.getAction();
            Object[] commandArgs = {Integer.valueOf(i2), action};
            if (action != null) {
                if (!action.equals("com.google.android.apps.docs.sync.syncadapter.SYNC")) {
                    String valueOf = String.valueOf(action);
                    throw new IllegalArgumentException(valueOf.length() != 0 ? "Unexpected action: ".concat(valueOf) : new String("Unexpected action: "));
                }
                updateStartId(i2);
            } else {
                throw new NullPointerException(String.valueOf("Action should not be null"));
            }
        }
        // START_STICKY: the system restarts the service after it is killed.
        return 1;
    }
}
