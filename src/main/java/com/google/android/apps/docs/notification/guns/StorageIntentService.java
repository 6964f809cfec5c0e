/*
 * Handles taps on storage notifications. createIntent packs the account, notification ids,
 * metadata and an optional quick action into an intent whose action names the tap, and
 * onHandleIntent starts the matching activity. "buyStorage" opens the screen built by
 * IntentFactory, while "click" and "viewStorage" open the payments intent when one can be built.
 * After a known action, the notifications are re-shown as read through NotificationController and
 * the notification shade is closed. An unknown action is only logged.
 */
package com.google.android.apps.docs.notification.guns;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.apps.docs.billing.PaymentsActivity;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.SystemNotificationId;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AppInjectorFactory;
import unnamed.Lists;
import unnamed.SubcomponentProvider;
import unnamed.InjectingIntentService;
import unnamed.IntentFactory;
import unnamed.LogConfig;
import unnamed.NotificationController;
import unnamed.ServiceComponent;
import unnamed.StorageUpgradeSettings;

public class StorageIntentService extends InjectingIntentService {
    @Inject
    public StorageUpgradeSettings billingClient;
    @Inject
    public NotificationController notificationStore;

    public StorageIntentService() {
        super("StorageIntentService");
    }

    /**
     * The account name is stored apart from systemNotificationId, so onHandleIntent can rebuild
     * the AccountId from a plain string.
     */
    public static Intent createIntent(Context context, String action, SystemNotificationId systemNotificationId, Collection<NotificationId> notificationIds, NotificationMetadata notificationMetadata, Integer quickAction) {
        Intent intent = new Intent(context, StorageIntentService.class);
        intent.setAction(action);
        intent.putExtra("accountName", systemNotificationId.accountId.name);
        // A missing quick action is encoded by leaving the extra out. The reader treats 0 as
        // absent, so a quick action of 0 comes back as null.
        if (quickAction != null) {
            intent.putExtra("quickAction", quickAction);
        }
        intent.putExtra("systemNotificationId", systemNotificationId);
        // Copies the ids into an ArrayList, the type a parcelable list extra requires.
        intent.putParcelableArrayListExtra("notificationIds", Lists.newArrayList(notificationIds));
        intent.putExtra("notificationMetadata", notificationMetadata);
        return intent;
    }

    @Override
    protected void injectMembersDagger() {
        ((ServiceComponent) ((AppInjectorFactory) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).getAccountsComponent()).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents built by createIntent always carry accountName, which the branches below need in
        // order to reach the account.
        AccountId accountId;
        String stringExtra = intent.getStringExtra("accountName");
        if (stringExtra == null) {
            accountId = null;
        } else {
            accountId = new AccountId(stringExtra);
        }
        SystemNotificationId systemNotificationId = (SystemNotificationId) intent.getParcelableExtra("systemNotificationId");
        ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("notificationIds");
        NotificationMetadata notificationMetadata = (NotificationMetadata) intent.getParcelableExtra("notificationMetadata");
        int intExtra = intent.getIntExtra("quickAction", 0);
        String action = intent.getAction();
        // Maps the action string to a branch number: buyStorage is 0, click is 1, viewStorage is 2
        // and anything else is -1.
        int choice;
        switch (action) {
            case "viewStorage":
                choice = 2;
                break;
            case "click":
                choice = 1;
                break;
            case "buyStorage":
                choice = 0;
                break;
            default:
                choice = -1;
                break;
        }
        switch (choice) {
            case 0:
                startActivity(IntentFactory.createIntent(this, accountId.name, 103).setFlags(268435456));
                break;
            case 1:
            case 2:
                Intent paymentsIntent = PaymentsActivity.buildOpenDocIntent(this, this.billingClient, accountId);
                // The payments intent may be null for the account. In that case no activity
                // starts, but the notifications are still marked read.
                if (paymentsIntent != null) {
                    paymentsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(paymentsIntent);
                }
                break;
            // An unknown action returns before the notification update, so its notifications stay
            // as they were.
            default:
                String valueOf = String.valueOf(intent.getAction());
                String concat = valueOf.length() != 0 ? "Unknown storage intent ".concat(valueOf) : new String("Unknown storage intent ");
                if (6 >= LogConfig.level) {
                    Log.e("StorageIntentService", concat);
                }
                return;
        }
        // Re-shows the notifications as read, passing the stored quick action, or null when the
        // extra was 0.
        this.notificationStore.showNotificationWithState(systemNotificationId, parcelableArrayListExtra, notificationMetadata, intExtra != 0 ? Integer.valueOf(intExtra) : null, Integer.valueOf(103), NotificationState.READ);
        sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
    }
}
