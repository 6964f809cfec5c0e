/*
 * Carries out the action of a tapped notification. Each intent holds a SystemNotificationId,
 * optional metadata, an optional source-view int and an optional list of notification ids. The
 * action picks dismiss, openDocument or startActivity, and each path ends by passing the ids and
 * metadata to the injected NotificationController. Unknown actions do nothing, and an openDocument
 * whose entry is missing only logs.
 */
package com.google.android.apps.docs.notification.impl;

import android.content.Intent;
import android.util.Log;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.SystemNotificationId;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppInjectorFactory;
import unnamed.SubcomponentProvider;
import unnamed.EntryFields;
import unnamed.EntryRepository;
import unnamed.IntentFactory;
import unnamed.InjectingIntentService;
import unnamed.LogConfig;
import unnamed.NotificationComponent;
import unnamed.NotificationController;

public class NotificationIntentService extends InjectingIntentService {
    @Inject
    public NotificationController notificationActionHandler;
    @Inject
    public EntryRepository<EntrySpec> entryStore;
    @Inject
    public IntentFactory intentFactory;

    public NotificationIntentService() {
        super("NotificationIntentService");
    }

    @Override
    protected void injectMembersDagger() {
        ((NotificationComponent)((AppInjectorFactory)((SubcomponentProvider)getApplicationContext()).getSubcomponent()).getAccountsComponent()).injectIntentService(this);
    }

    protected void onHandleIntent(Intent intent) {
        SystemNotificationId systemnotificationid = (SystemNotificationId)intent.getParcelableExtra("SYSTEM_NOTIFICATION_ID");
        NotificationMetadata notificationmetadata = (NotificationMetadata)intent.getParcelableExtra("NOTIFICATION_METADATA");
        Object obj;
        Intent intent2;
        // Stays null when the extra is absent, so a missing source view is not confused with
        // source view 0.
        if(intent.hasExtra("NOTIFICATION_SOURCE_VIEW"))
            obj = Integer.valueOf(intent.getIntExtra("NOTIFICATION_SOURCE_VIEW", 0));
        else
            obj = null;
        Object obj2 = intent.getAction();
        switch(((String) (obj2))) {
            case "dismiss":
                NotificationController notificationcontroller1 = notificationActionHandler;
                List list1;
                // A missing id list becomes an empty list, so the controller gets no null list in
                // this branch.
                if(intent.hasExtra("NOTIFICATION_IDS"))
                    list1 = intent.getParcelableArrayListExtra("NOTIFICATION_IDS");
                else
                    list1 = Collections.emptyList();
                // Passes Boolean true as the last argument; nothing is started in this branch.
                notificationcontroller1.showNotification(systemnotificationid, list1, notificationmetadata, Boolean.valueOf(true));
                break;
            case "openDocument":
                // The entry is looked up from the notification's account and the doc id extra.
                EntryFields entry = entryStore.getEntry(new ResourceSpec(systemnotificationid.accountId, intent.getStringExtra("NOTIFICATION_DOC_ID")));
                if(entry == null) {
                    // Logs only when LogConfig.level is at most 6, and then skips both the launch
                    // and the controller call.
                    if(6 >= LogConfig.level)
                        Log.e("NotificationIntentService", "Entry not available.");
                } else {
                    intent2 = intentFactory.createIntent(entry, DocumentOpenMethod.OPEN);
                    // setFlags replaces every flag that createIntent set with this one value.
                    intent2.setFlags(0x10000000);
                    // An Integer argument selects the Serializable overload of putExtra, so a null
                    // source view is stored as null rather than failing on unboxing.
                    intent2.putExtra("notificationSourceView", ((Integer) (obj)));
                    startActivity(intent2);
                    NotificationController notificationcontroller2 = notificationActionHandler;
                    List list2;
                    if(intent.hasExtra("NOTIFICATION_IDS"))
                        list2 = intent.getParcelableArrayListExtra("NOTIFICATION_IDS");
                    else
                        list2 = Collections.emptyList();
                    // Called only after the document activity is started; the source view is
                    // passed as given, and the other two arguments are null.
                    notificationcontroller2.showNotificationWithState(systemnotificationid, list2, notificationmetadata, null, ((Integer) (obj)), null);
                }
                break;
            case "startActivity":
                // The target intent comes from the extras and is launched with its flags replaced;
                // the intent must carry it.
                Intent intent3 = (Intent)intent.getParcelableExtra("TARGET_INTENT");
                intent3.setFlags(0x10000000);
                startActivity(intent3);
                NotificationController notificationcontroller3 = notificationActionHandler;
                List list3;
                if(intent.hasExtra("NOTIFICATION_IDS"))
                    list3 = intent.getParcelableArrayListExtra("NOTIFICATION_IDS");
                else
                    list3 = Collections.emptyList();
                // The same controller call as in openDocument, made after the target activity is
                // started.
                notificationcontroller3.showNotificationWithState(systemnotificationid, list3, notificationmetadata, null, ((Integer) (obj)), null);
                break;
            default:
                break;
        }
    }
}
