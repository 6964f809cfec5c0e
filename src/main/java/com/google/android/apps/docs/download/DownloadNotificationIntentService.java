/*
 * Receives the wakeful intent started by DownloadManagerReceiver and has the injected handler
 * update the notification for the download id it carries. The wakeful intent is then always
 * released. The injector component is built lazily from the application's subcomponent, and
 * getComponent and member injection share it, whichever runs first.
 */
package com.google.android.apps.docs.download;

import android.content.Intent;

import javax.inject.Inject;

import unnamed.ComponentHolder;
import unnamed.DownloadInjector;
import unnamed.DownloadInjectorFactory;
import unnamed.DownloadNotificationHandler;
import unnamed.SubcomponentProvider;
import unnamed.TrackingState;
import unnamed.WakefulBroadcastReceiver;
import unnamed.InjectingIntentService;

public class DownloadNotificationIntentService extends InjectingIntentService implements ComponentHolder {
    @Inject
    public DownloadNotificationHandler notificationHandler;
    private DownloadInjector component;

    public DownloadNotificationIntentService() {
        super("DownloadNotificationIntentService");
    }

    @Override
    public final Object getComponent() {
        if (component == null) {
            DownloadInjectorFactory downloadInjectorFactory = (DownloadInjectorFactory) ((SubcomponentProvider) getApplicationContext()).getSubcomponent();
            component = downloadInjectorFactory.createInjector(this);
        }
        return component;
    }

    @Override
    protected void injectMembersDagger() {
        if (component == null) {
            DownloadInjectorFactory downloadInjectorFactory = (DownloadInjectorFactory) ((SubcomponentProvider) getApplicationContext()).getSubcomponent();
            component = downloadInjectorFactory.createInjector(this);
        }
        component.injectNotificationIntentService(this);
    }

    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            try {
                TrackingState.enabled = true;
                if (TrackingState.trackingId == null) {
                    TrackingState.trackingId = "DownloadNotificationIntentService";
                }
                // A missing extra passes -1 to the handler unchanged.
                long longExtra = intent.getLongExtra("extra_download_id", -1);
                this.notificationHandler.updateNotification(longExtra);
            } finally {
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            }
        }
    }
}
