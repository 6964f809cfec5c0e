/*
 * Receives push messages and, when the GUNS notifications feature is on, hands on any message of
 * type "gcm" that has a non-empty "ht" extra. On Android O and later the intent is enqueued as job
 * work for GcmJobService, which waits for network. On earlier versions the intent is started on
 * GcmIntentService under a wake lock. Dependencies are injected on the first broadcast. Ordered
 * broadcasts get an OK result code whether or not anything was scheduled.
 */
package com.google.android.apps.docs.notification.guns;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.feature.ClientMode;
import com.google.android.apps.docs.neocommon.annotations.KeepAfterProguard;
import com.google.android.apps.docs.utils.DocsJobId;

import javax.inject.Inject;

import unnamed.ApplicationComponentHolder;
import unnamed.AppStartup;
import unnamed.FeatureChecker;
import unnamed.GcmComponent;
import unnamed.GcmRegistrar;
import unnamed.LogConfig;
import unnamed.PackageInfoHelper;
import unnamed.WakefulBroadcastReceiver;

@KeepAfterProguard
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    /**
     * Extra key for the encoded notification payload; GcmIntentService reads the same key.
     */
    public static final String HEAVY_TICKLE = "ht";
    public static final String TAG = "GcmBroadcastReceiver";

    @Inject
    public FeatureChecker featureChecker;
    /**
     * Stays false after a swallowed injection failure, so the next broadcast tries injection
     * again.
     */
    public boolean injected = false;

    /**
     * Returns the "ht" extra only when the message type is "gcm" and the extras are non-empty;
     * send errors, deleted-message notices and other types give null.
     */
    private final String getEncodedNotification(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        GcmRegistrar.getInstance(context);
        String messageType = GcmRegistrar.getMessageType(intent);
        if (!extras.isEmpty()) {
            // Only the log arguments are built; nothing is logged.
            if ("send_error".equals(messageType)) {
                (new Object[1])[0] = extras.toString();
            } else if ("deleted_messages".equals(messageType)) {
                (new Object[1])[0] = extras.toString();
            } else if ("gcm".equals(messageType)) {
                (new Object[1])[0] = extras.toString();
                return extras.getString(HEAVY_TICKLE);
            }
        }
        return null;
    }

    private final void injectMembersDagger(Context context) {
        try {
            if (ApplicationComponentHolder.instance == null) {
                throw new IllegalStateException();
            }
            ((GcmComponent) ApplicationComponentHolder.instance.getSingletonComponent(context.getApplicationContext())).inject(this);
            this.injected = true;
        } catch (ClassCastException e) {
            // 6 is Log.ERROR, so the failure is logged unless the log level is set above error.
            if (6 >= LogConfig.level) {
                Log.e(TAG, "injectMembers()", e);
            }
            ClientMode currentMode = PackageInfoHelper.getCurrentMode();
            ClientMode clientMode = ClientMode.DOGFOOD;
            // Builds whose mode is at or above DOGFOOD fail hard; others continue without
            // injection.
            if (clientMode != null && currentMode.compareTo(clientMode) >= 0) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void scheduleGcmJobService(Context context, Intent intent) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        JobWorkItem jobWorkItem = new JobWorkItem(intent);
        // Network type 1 is NETWORK_TYPE_ANY, so the job waits until any connection is available.
        JobInfo build = new JobInfo.Builder(DocsJobId.HANDLE_GUNS_NOTIFICATION.jobId, new ComponentName(context, GcmJobService.class)).setRequiredNetworkType(1).build();
        jobScheduler.enqueue(build, jobWorkItem);
    }

    private final void setOkResultCode() {
        if (isOrderedBroadcast()) {
            // -1 is Activity.RESULT_OK. The code is set only for ordered broadcasts, which are the
            // ones that carry a result.
            setResultCode(-1);
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            injectMembersDagger(context);
        }
        if (this.featureChecker.isEnabled(CommonFeature.GUNS_NOTIFICATIONS)) {
            if (!TextUtils.isEmpty(getEncodedNotification(context, intent))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    scheduleGcmJobService(context, intent);
                } else {
                    // The same intent, extras included, is redirected to GcmIntentService, which
                    // releases the wake lock when it is done.
                    WakefulBroadcastReceiver.startWakefulService(context, intent.setComponent(new ComponentName(context.getPackageName(), GcmIntentService.class.getName())));
                }
            }
            setOkResultCode();
            AppStartup.INSTANCE.tracker.post(new AppStartup.StartupTimes());
        } else {
            setOkResultCode();
        }
    }
}
