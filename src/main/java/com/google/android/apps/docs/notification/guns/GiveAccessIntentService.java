/*
 * Handles the give-access action from an access-request notification, either granting the
 * requested role directly on the worker thread or handing the request to GiveAccessActivity. On
 * the direct path, onHandleIntent holds a wake lock, picks or allocates the Android notification
 * id, and checks the network and the caller's right to share. It then calls the sharing service
 * and blocks on its result, reporting each stage through showNotification. The ongoing "checking"
 * stage runs the service in the foreground, and the finally block always drops foreground state
 * and the wake lock. After a success, saveNotificationState rewrites the stored payload and a
 * delayed GiveAccessCancelRunnable is scheduled on the service's own executor.
 */
package com.google.android.apps.docs.notification.guns;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.util.Base64;
import android.util.Log;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;
import com.google.android.libraries.docs.device.Connectivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AppInjectorFactory;
import unnamed.ArrayUtils2;
import unnamed.CommonTextRenderer;
import unnamed.SubcomponentProvider;
import unnamed.DefaultEntryActionPolicy;
import unnamed.Duration;
import unnamed.EntryAttributes;
import unnamed.EntryFields;
import unnamed.Extensions;
import unnamed.FeatureChecker;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.GiveAccessCancelRunnable;
import unnamed.GiveAccessIntentCreator;
import unnamed.InjectingIntentService;
import unnamed.EntryRepository;
import unnamed.LogConfig;
import unnamed.AccessRequestPayload;
import unnamed.NotificationBuilder;
import unnamed.NotificationCompat;
import unnamed.NotificationChannels;
import unnamed.NotificationController;
import unnamed.NotificationIdGenerator;
import unnamed.PayloadMessage;
import unnamed.NotificationViewDelegate;
import unnamed.Message2;
import unnamed.RegularImmutableList;
import unnamed.ServiceComponent;
import unnamed.SharingService;
import unnamed.SingletonImmutableSet;

public class GiveAccessIntentService extends InjectingIntentService {
    /**
     * Delay before the success notification's GiveAccessCancelRunnable runs. It defaults to 6
     * seconds and is read for the notification's account only when a grant succeeds.
     */
    private static Flags.ValueFlag<Duration> quickFlowSuccessTimeout = Flags.durationFlag("giveAccessQuickFlowSuccessTimeout", 6L, TimeUnit.SECONDS).asValueFlag();
    @Inject
    public SharingService aclUpdater;
    @Inject
    public EntryRepository entryLoader;
    /**
     * Single-thread scheduler created with the service and shut down in onDestroy. It only runs
     * the delayed GiveAccessCancelRunnable tasks, so these run apart from the intent worker
     * thread.
     */
    private ScheduledExecutorService executor;
    @Inject
    public DefaultEntryActionPolicy accessChecker;
    @Inject
    public CommonTextRenderer displayNameResolver;
    @Inject
    public FeatureChecker flagReader;
    @Inject
    public Connectivity connectivity;
    @Inject
    public NotificationBuilder notificationFactory;
    @Inject
    public NotificationController notificationStore;
    @Inject
    public NotificationIdGenerator idAllocator;
    @Inject
    public FlagStore timeoutProvider;

    public GiveAccessIntentService() {
        super("GiveAccessIntentService");
        this.executor = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Builds and posts one notification with an inbox style whose big title repeats the title. An
     * ongoing notification is posted through startForeground, which keeps this service in the
     * foreground while the share call blocks. Any other notification is posted with
     * NotificationManager.notify under the given id, so reusing an id replaces the earlier
     * notification.
     */
    private final void showNotification(int notificationId, SystemNotificationId systemNotificationId, NotificationMetadata notificationMetadata, String title, String text, PendingIntent contentIntent, boolean ongoing, boolean alert, String summary) {
        NotificationCompat.NotificationBuilder builder = this.notificationFactory.createBuilder(systemNotificationId, notificationMetadata, System.currentTimeMillis(), alert);
        // 16 is the auto-cancel flag, 2 the ongoing flag.
        builder.setFlag(16, true);
        builder.setContentTitle(title);
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(title);
        // A null text leaves both the collapsed text and the expanded inbox line empty, as happens
        // for the checking and permission-denied notifications.
        if (text != null) {
            builder.setContentText(text);
            inboxStyle.addLine(text);
        }
        inboxStyle.setSummaryText(summary);
        // With no content intent, the builder keeps whatever createBuilder set.
        if (contentIntent != null) {
            builder.contentIntent = contentIntent;
        }
        builder.setTicker(title);
        builder.setStyle(inboxStyle);
        builder.setFlag(16, true);
        builder.setFlag(2, ongoing);
        // The channel is attached to the builder before build, so the built notification carries
        // it.
        NotificationChannels.createChannel(getApplicationContext(), NotificationChannelDescriptor.DEFAULT, builder);
        NotificationCompat.NotificationImpl impl = NotificationCompat.IMPL;
        new NotificationCompat.NotificationStyle();
        Notification notification = impl.build(builder);
        if (ongoing) {
            startForeground(notificationId, notification);
        } else {
            ((NotificationManager) getSystemService("notification")).notify(notificationId, notification);
        }
    }

    /**
     * Rewrites the stored copy of a notification so that its single access-request action is
     * marked enabled, keeping the same id, state and timestamp. The item text is a Base64-encoded
     * message: it is parsed, changed, serialized into an array of exactly its serialized size and
     * encoded again. If no item is stored for the id, nothing happens. If the extension holds zero
     * or several requests, none is changed.
     */
    public static void saveNotificationState(NotificationController notificationController, NotificationId notificationId) {
        NotificationViewDelegate.NotificationItem findItem = notificationController.findItem(notificationId);
        if (findItem != null) {
            PayloadMessage payload = NotificationBuilder.parsePayload(findItem.text);
            AccessRequestPayload[] actions = payload.getExtension(Extensions.accessRequestExtension);
            if (actions != null && actions.length == 1) {
                actions[0].enabled = true;
            }
            payload.setExtension(Extensions.accessRequestExtension, actions);
            NotificationState state = findItem.state;
            // The computed size is also stored on the message before it is written into a buffer
            // of that exact length.
            int size = payload.getSerializedSize();
            payload.cachedSize = size;
            byte[] bytes = new byte[size];
            Message2.toByteArray(payload, bytes, bytes.length);
            notificationController.markItem(new NotificationViewDelegate.NotificationItem(notificationId, state, Base64.encodeToString(bytes, 1), findItem.timestamp), false);
        }
    }

    @Override
    protected void injectMembersDagger() {
        ((ServiceComponent) ((AppInjectorFactory) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).getAccountsComponent()).inject(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With redelivery on, if the process dies while onHandleIntent is running, the intent is
        // delivered again, so an interrupted grant is retried.
        setIntentRedelivery(true);
    }

    @Override
    public void onDestroy() {
        // Delayed cancel tasks already scheduled still run; the thread then ends.
        this.executor.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The direct grant runs only when the intent allows the quick flow and the feature flag is
        // on; otherwise the request goes to GiveAccessActivity in the else branch.
        if (intent.getBooleanExtra("notificationQuickFlowAllowed", false) && this.flagReader.isEnabled(GiveAccessIntentCreator.quickFlowFlag)) {
            // The wake lock keeps the device awake across the network calls. It is released in the
            // finally block on every exit, including the early returns.
            PowerManager.WakeLock newWakeLock = ((PowerManager) getSystemService("power")).newWakeLock(1, "GiveAccessIntentService");
            newWakeLock.acquire();
            try {
                SystemNotificationId systemNotificationId = (SystemNotificationId) intent.getParcelableExtra("systemNotificationId");
                NotificationId notificationId = (NotificationId) intent.getParcelableExtra("notificationId");
                NotificationMetadata notificationMetadata = (NotificationMetadata) intent.getParcelableExtra("notificationMetadata");
                String stringExtra = intent.getStringExtra("currentAccountId");
                AccountId accountId = stringExtra == null ? null : new AccountId(stringExtra);
                String stringExtra2 = intent.getStringExtra("emailToAdd");
                String displayName = this.displayNameResolver.getDisplayName(accountId, stringExtra2);
                // Both ids are needed to address and update the notification. If either is
                // missing, the request ends after logging, with no message shown to the user.
                if (systemNotificationId == null) {
                    if (6 >= LogConfig.level) {
                        Log.e("GiveAccessIntentService", "System Notification ID not set");
                    }
                    return;
                }
                if (notificationId == null) {
                    if (6 >= LogConfig.level) {
                        Log.e("GiveAccessIntentService", "Notification ID not set");
                    }
                    return;
                }
                int androidNotificationId;
                // Reuses the caller's Android id only when one is supplied and differs from the
                // allocator's next id. For example, an extra of 5 with a next id of 7 keeps 5.
                // With no extra, or an extra of 7, the service takes 7, advances the allocator and
                // re-shows the original notification under that id.
                if (intent.hasExtra("androidNotificationId") && intent.getIntExtra("androidNotificationId", 0) != this.idAllocator.nextIdFor(systemNotificationId)) {
                    androidNotificationId = intent.getIntExtra("androidNotificationId", 0);
                } else {
                    Integer quickAction = GiveAccessIntentCreator.getQuickAction(intent);
                    Integer sourceView = GiveAccessIntentCreator.getSourceView(intent);
                    NotificationState notificationState = GiveAccessIntentCreator.getNotificationState(intent);
                    int nextIdFor = this.idAllocator.nextIdFor(systemNotificationId);
                    this.idAllocator.advanceId(systemNotificationId);
                    NotificationController notificationController = this.notificationStore;
                    Object[] objArr = {notificationId};
                    // Checks the single notification id for null before the array is wrapped in an
                    // immutable list of length one.
                    for (int i = 0; i <= 0; i++) {
                        ArrayUtils2.checkElementNotNull(objArr[i], i);
                    }
                    notificationController.showNotificationWithState(systemNotificationId, new RegularImmutableList(objArr, 1), notificationMetadata, quickAction, sourceView, notificationState);
                    androidNotificationId = nextIdFor;
                }
                // If there is no active network, or it is not connected, the grant cannot be sent
                // now.
                NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                if (!isConnected) {
                    // The retry copy turns the quick flow off, so tapping the notification sends
                    // the intent back here and it goes to GiveAccessActivity. The same Android id
                    // serves as both the notification id and the PendingIntent request code.
                    Intent retryIntent = new Intent(intent);
                    retryIntent.putExtra("notificationQuickFlowAllowed", false);
                    showNotification(androidNotificationId, systemNotificationId, notificationMetadata, getString(com.google.android.apps.docs.R.string.give_access_notification_check_failed_text), getString(com.google.android.apps.docs.R.string.check_later_desc), PendingIntent.getService(this, androidNotificationId, retryIntent, 268435456), false, true, systemNotificationId.accountId.name);
                    return;
                }
                // This ongoing notification keeps the service in the foreground while the entry
                // loads and the share call blocks. stopForeground(true) in the finally block
                // removes it.
                showNotification(androidNotificationId, systemNotificationId, notificationMetadata, getString(com.google.android.apps.docs.R.string.give_access_notification_checking_permission_text, new Object[]{displayName}), null, null, true, false, null);
                EntryRepository itemResolver = this.entryLoader;
                // Loads the entry for the docId extra within the notification's account. The
                // caller must be allowed to share it before any ACL change is attempted.
                EntryFields entry = itemResolver.getEntry(itemResolver.toEntrySpec(new ResourceSpec(systemNotificationId.accountId, intent.getStringExtra("docId"))));
                if (!this.accessChecker.canShare((EntryAttributes) entry)) {
                    // The denial is posted under a freshly consumed id, so it is a separate
                    // notification from the ongoing checking one, which the finally block removes.
                    showNotification(this.idAllocator.consumeNextId(), systemNotificationId, notificationMetadata, getString(com.google.android.apps.docs.R.string.give_access_notification_permission_denied_text, new Object[]{displayName}), null, null, false, true, null);
                    return;
                }
                // Builds a new user-scoped ACL entry on the loaded entry, giving the emailToAdd
                // address the combined role from the role extra.
                AclType.CombinedRole combinedRole = (AclType.CombinedRole) intent.getSerializableExtra("role");
                AclType.Builder aclBuilder = new AclType.Builder();
                aclBuilder.emailAddress = stringExtra2;
                aclBuilder.entrySpec = entry.getEntrySpec();
                AclType.Builder roleBuilder = aclBuilder.setCombinedRole(combinedRole);
                roleBuilder.isNew = true;
                roleBuilder.scope = AclType.Scope.USER;
                AclType aclType = roleBuilder.build();
                try {
                    // get() blocks this worker thread until the sharing service finishes. Any
                    // exception, including an interruption or a failed update, is reported as a
                    // failed grant.
                    this.aclUpdater.updateAcls(systemNotificationId.accountId, new SingletonImmutableSet(aclType), false).get();
                } catch (Exception unused) {
                    int failedId = this.idAllocator.consumeNextId();
                    String failedTitle = getString(com.google.android.apps.docs.R.string.give_access_notification_permission_denied_text, new Object[]{displayName});
                    String failedText = getString(com.google.android.apps.docs.R.string.give_access_notification_sending_permission_failed_text);
                    // As in the offline case, the retry intent disables the quick flow. Its
                    // request code is the original Android id, while the notification itself uses
                    // the new id.
                    Intent retryIntent = new Intent(intent);
                    retryIntent.putExtra("notificationQuickFlowAllowed", false);
                    showNotification(failedId, systemNotificationId, notificationMetadata, failedTitle, failedText, PendingIntent.getService(this, androidNotificationId, retryIntent, 268435456), false, true, systemNotificationId.accountId.name);
                    return;
                }
                int consumeNextId = this.idAllocator.consumeNextId();
                String sentTitle = getString(com.google.android.apps.docs.R.string.give_access_notification_permission_sent_text, new Object[]{displayName});
                String sentText = getString(com.google.android.apps.docs.R.string.give_access_notification_permission_sent_instructions_text);
                EntrySpec entrySpec = entry.getEntrySpec();
                // Tapping the success notification opens DocumentAclListActivity for the entry,
                // where the new permission is listed.
                Intent aclListIntent = new Intent(this, DocumentAclListActivity.class);
                aclListIntent.putExtra("entrySpec.v2", entrySpec);
                showNotification(consumeNextId, systemNotificationId, notificationMetadata, sentTitle, sentText, PendingIntent.getActivity(this, androidNotificationId, aclListIntent, 268435456), false, true, systemNotificationId.accountId.name);
                // Marks the original notification's access request as enabled in the stored
                // payload, only after the grant is confirmed.
                saveNotificationState(this.notificationStore, notificationId);
                Duration timeout = this.timeoutProvider.getFlagValue(quickFlowSuccessTimeout, systemNotificationId.accountId);
                // The flag duration is converted to milliseconds, so the default 6 seconds becomes
                // 6000. The runnable is given the success notification's id.
                long delayMillis = TimeUnit.MILLISECONDS.convert(timeout.amount, timeout.unit);
                this.executor.schedule(new GiveAccessCancelRunnable(this, consumeNextId), delayMillis, TimeUnit.MILLISECONDS);
            } finally {
                // Runs on every exit from the quick flow. The argument true removes the foreground
                // notification, and the wake lock acquired above is released.
                stopForeground(true);
                newWakeLock.release();
            }
        } else {
            // The fallback copies the intent with all its extras and retargets it to
            // GiveAccessActivity. The new-task flag is needed because the activity starts from a
            // service, and closing system dialogs collapses the notification shade.
            Intent intent2 = new Intent(intent);
            intent2.setClass(getApplicationContext(), GiveAccessActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
            sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }
    }
}
