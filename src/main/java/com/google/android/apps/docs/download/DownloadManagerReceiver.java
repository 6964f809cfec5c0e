/*
 * Handles the download manager's completion and notification-click broadcasts. A completion
 * broadcast that carries a download id goes one of two ways. It can go to a DownloadReceiverTask
 * on a shared single-thread background executor, with the broadcast kept open through goAsync.
 * Otherwise it starts DownloadNotificationIntentService as a wakeful service. Members are injected
 * on the first broadcast the instance receives, and the static TrackingState is switched on before
 * any other work.
 */
package com.google.android.apps.docs.download;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.feature.ClientMode;
import unnamed.MoreExecutors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.BooleanFeature;
import unnamed.DownloadInjectorFactory;
import unnamed.DownloadNotificationHandler;
import unnamed.DownloadReceiverTask;
import unnamed.FeatureChecker;
import unnamed.ListeningExecutor;
import unnamed.LogConfig;
import unnamed.PrioritizedThreadFactory;
import unnamed.PackageInfoHelper;
import unnamed.SyncAccountTracker;
import unnamed.TrackingState;
import unnamed.WakefulBroadcastReceiver;
import unnamed.SubcomponentProvider;

public class DownloadManagerReceiver extends WakefulBroadcastReceiver {
    private static ExecutorService backgroundExecutor;
    private static BooleanFeature useLegacyIntentServiceFlag;
    @Inject
    public FeatureChecker notifier;
    @Inject
    public DownloadNotificationHandler downloadHandler;
    @Inject
    public SyncAccountTracker clientConfig;
    private boolean injected = false;

    static {
        // A single core thread. With the 60000 ms keep-alive and allowCoreThreadTimeOut, that
        // thread exits after a minute without work, so no idle thread stays alive between
        // broadcasts.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, new PrioritizedThreadFactory("download_manager", 5));
        scheduledThreadPoolExecutor.setKeepAliveTime(60000, TimeUnit.MILLISECONDS);
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        ScheduledExecutorService scheduledExecutorService = scheduledThreadPoolExecutor;
        ListeningExecutor listeningScheduledService;
        // An executor that already implements ListeningExecutor is used as it is; any other
        // executor is wrapped in the decorator.
        if (scheduledExecutorService instanceof ListeningExecutor) {
            listeningScheduledService = (ListeningExecutor) scheduledExecutorService;
        } else {
            listeningScheduledService = new MoreExecutors.ScheduledListeningDecorator(scheduledExecutorService);
        }
        backgroundExecutor = listeningScheduledService;
        // The flag defaults to false, so the executor path is used unless the flag is turned on.
        useLegacyIntentServiceFlag = new BooleanFeature("download_manager.use_legacy_intent_service", ClientMode.RELEASE, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Set on every broadcast. The tracking id is filled in only if no other component has
        // already set one.
        TrackingState.enabled = true;
        if (TrackingState.trackingId == null) {
            TrackingState.trackingId = "DownloadManagerReceiver";
        }
        // Injection is tried once per receiver instance. If it fails, the flag stays false, and
        // the next broadcast to this instance tries again.
        if (!injected) {
            try {
                DownloadInjectorFactory downloadInjectorFactory = (DownloadInjectorFactory) ((SubcomponentProvider) context.getApplicationContext()).getSubcomponent();
                downloadInjectorFactory.createInjector(context.getApplicationContext()).injectDownloadManagerReceiver(this);
                injected = true;
            } catch (ClassCastException e) {
                if (6 >= LogConfig.level) {
                    Log.e("DownloadManagerReceiver", "injectMembers()", e);
                }
                ClientMode currentMode = PackageInfoHelper.getCurrentMode();
                ClientMode clientMode = ClientMode.DOGFOOD;
                if (clientMode != null ? currentMode.compareTo(clientMode) >= 0 : false) {
                    throw new RuntimeException(e);
                }
            }
        }
        String action = intent.getAction();
        if (action != null) {
            boolean equals = "android.intent.action.DOWNLOAD_COMPLETE".equals(action);
            Object[] logArgs = {action};
            if (equals) {
                // -1 marks a missing id, and the broadcast is then ignored.
                long longExtra = intent.getLongExtra("extra_download_id", -1);
                if (longExtra != -1) {
                    // On Android O and later the executor path is always taken. Before O it is
                    // taken unless the legacy flag is on for the saved account, in which case the
                    // wakeful service below handles the id.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || !notifier.isEnabled(useLegacyIntentServiceFlag, clientConfig.getSavedAccount())) {
                        // goAsync keeps the broadcast pending after onReceive returns, until the
                        // PendingResult handed to the task is finished.
                        BroadcastReceiver.PendingResult goAsync = goAsync();
                        backgroundExecutor.execute(new DownloadReceiverTask(this, longExtra, goAsync));
                        return;
                    }
                    if (context == null) {
                        throw new NullPointerException();
                    }
                    // DownloadNotificationIntentService releases this wakeful start by calling
                    // completeWakefulIntent in its finally block.
                    WakefulBroadcastReceiver.startWakefulService(context, new Intent(context, DownloadNotificationIntentService.class).putExtra("extra_download_id", longExtra));
                }
            } else if ("android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED".equals(action)) {
                Intent viewDownloadsIntent = new Intent("android.intent.action.VIEW_DOWNLOADS");
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // activity.
                viewDownloadsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(viewDownloadsIntent);
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(context, R.string.cannot_find_download_manager, 1).show();
                }
            } else {
                // Any other action is not acted on.
                Object[] unhandledLogArgs = {intent};
            }
        }
    }
}
