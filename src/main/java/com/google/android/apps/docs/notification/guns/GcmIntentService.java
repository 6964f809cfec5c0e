/*
 * Handles a redirected push intent on a worker thread. It decodes the "ht" payload into
 * notification items and passes each one to markItem with false.
 */
package com.google.android.apps.docs.notification.guns;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.apps.docs.neocommon.annotations.KeepAfterProguard;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppInjectorFactory;
import unnamed.SubcomponentProvider;
import unnamed.GcmComponent;
import unnamed.InjectingIntentService;
import unnamed.NotificationController;
import unnamed.NotificationParser;
import unnamed.NotificationViewDelegate;
import unnamed.WakefulBroadcastReceiver;

@KeepAfterProguard
public class GcmIntentService extends InjectingIntentService {
    public static final String TAG = "GcmIntentService";

    @Inject
    public NotificationController notificationService;

    @Inject
    public NotificationParser parser;

    public GcmIntentService() {
        super(GcmIntentService.class.getName());
    }

    @Override
    protected void injectMembersDagger() {
        ((GcmComponent) ((AppInjectorFactory) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).getAccountsComponent()).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Reads the same key the receiver checked before it started this service.
            String stringExtra = intent.getStringExtra(GcmBroadcastReceiver.HEAVY_TICKLE);
            if (!TextUtils.isEmpty(stringExtra)) {
                List<NotificationViewDelegate.NotificationItem> items = this.parser.parse(stringExtra);
                // A null parse result, like an empty payload, means nothing is marked.
                if (items != null) {
                    for (NotificationViewDelegate.NotificationItem notificationItem : items) {
                        this.notificationService.markItem(notificationItem, false);
                    }
                }
            }
        } finally {
            // Runs in finally, so the wake lock taken by startWakefulService is released even when
            // parsing or marking throws.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
