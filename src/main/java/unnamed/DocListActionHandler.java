/*
 * Carries out the document list's user actions: backup, help, notifications, settings, share and
 * feedback. It either starts an activity or hands the request to FeedbackReporter. Every action
 * except openBackup first logs a UI tracker event, taken from a fixed set built once in the static
 * block. Each action then runs for the account that the injected provider returns at that moment.
 * The notifications screen opens only when a NotificationHomeIntents binding is present.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;
import com.google.android.apps.docs.preferences.DocsPreferencesActivity;
import com.google.android.apps.docs.tracker.Tracker;

import java.util.Collections;

import javax.inject.Inject;

public final class DocListActionHandler implements DocListAction {
    private static final TrackerEvent ACTION_FEEDBACK;
    private static final TrackerEvent ACTION_HELP;
    private static final TrackerEvent ACTION_NOTIFICATIONS;
    private static final TrackerEvent ACTION_SETTINGS;
    private static final TrackerEvent ACTION_SHARE;
    /**
     * The account is read at each action, not at construction, so each action uses the account
     * that is current when the user acts.
     */
    private Provider<AccountId> accountSupplier;
    private DocListFilterProvider navigator;
    private UiEventTracker tracker;
    private FeedbackReporter sharingLauncher;
    private Activity activity;
    /**
     * Present only when the notifications feature is bound. openNotifications checks it before
     * starting its screen.
     */
    private Optional<NotificationHomeIntents> notificationsOptional;
    private NavigationPathHolder accountNameProvider;
    private Optional<SyncItem> featureOptional;

    static {
        // The five events differ only in their impression code. They are built once when the class
        // loads and are shared by all instances, so a click never runs a builder.
        TrackerEventBuilder.Builder feedbackBuilder = new TrackerEventBuilder.Builder();
        feedbackBuilder.impressionCode = 1981;
        ACTION_FEEDBACK = feedbackBuilder.build();
        TrackerEventBuilder.Builder settingsBuilder = new TrackerEventBuilder.Builder();
        settingsBuilder.impressionCode = 1589;
        ACTION_SETTINGS = settingsBuilder.build();
        TrackerEventBuilder.Builder helpBuilder = new TrackerEventBuilder.Builder();
        helpBuilder.impressionCode = 1245;
        ACTION_HELP = helpBuilder.build();
        TrackerEventBuilder.Builder shareBuilder = new TrackerEventBuilder.Builder();
        shareBuilder.impressionCode = 1247;
        ACTION_SHARE = shareBuilder.build();
        TrackerEventBuilder.Builder notificationsBuilder = new TrackerEventBuilder.Builder();
        notificationsBuilder.impressionCode = 2262;
        ACTION_NOTIFICATIONS = notificationsBuilder.build();
    }

    @Inject
    public DocListActionHandler(Provider<AccountId> accountSupplier, UiEventTracker tracker, Activity activity, DocListFilterProvider navigator, FeedbackReporter sharingLauncher, Optional<SyncItem> optionalFeature, Optional<NotificationHomeIntents> notificationsOptional, NavigationPathHolder contextHolder) {
        this.accountSupplier = accountSupplier;
        this.tracker = tracker;
        this.activity = activity;
        this.navigator = navigator;
        this.sharingLauncher = sharingLauncher;
        this.featureOptional = optionalFeature;
        this.notificationsOptional = notificationsOptional;
        this.accountNameProvider = contextHolder;
    }

    @Override
    public final void openBackup() {
        Intent intent;
        try {
            // The backup screen class is resolved by name at run time. If that class cannot be
            // loaded, Class.forName throws ClassNotFoundException, and the catch below logs it.
            intent = new Intent(this.activity, Class.forName("com.google.android.apps.docs.drive.carbon.BackupEntityListActivity"));
            // Sets FLAG_ACTIVITY_NEW_TASK, so the backup list starts in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AccountIntents.putAccount(intent, this.accountSupplier.get());
            this.activity.startActivity(intent);
        } catch (Exception e) {
            ErrorLogger.instance.log(e);
        }
    }

    @Override
    public final void openHelp() {
        // The title and URI come from the current navigation state and are passed into the help
        // request together with the account.
        String title = this.navigator.getTitle(this.accountNameProvider);
        Uri uri = this.navigator.getUri();
        this.tracker.tracker.trackEventWithParams(new TrackerSession(this.tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), ACTION_HELP);
        // The product data holds one key, SentFromEditor, with the string value FALSE.
        this.sharingLauncher.showHelp(this.activity, this.accountSupplier.get(), title, uri, productData(Collections.singletonMap("SentFromEditor", "FALSE")), false);
    }

    @Override
    public final void openNotifications() {
        this.tracker.tracker.trackEventWithParams(new TrackerSession(this.tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), ACTION_NOTIFICATIONS);
        // When no NotificationHomeIntents is bound, nothing opens, but the tracker event above has
        // already been logged.
        if (this.notificationsOptional.isPresent()) {
            this.notificationsOptional.get();
            Activity activity = this.activity;
            AccountId accountId = this.accountSupplier.get();
            // The account goes into the intent through AccountIntents, so NotificationHomeActivity
            // opens for the same account as the list.
            Intent intent = new Intent(activity, NotificationHomeActivity.class);
            AccountIntents.putAccount(intent, accountId);
            this.activity.startActivity(intent);
        }
    }

    @Override
    public final void openSettings() {
        this.tracker.tracker.trackEventWithParams(new TrackerSession(this.tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), ACTION_SETTINGS);
        Activity activity = this.activity;
        Activity activity2 = this.activity;
        AccountId accountId = this.accountSupplier.get();
        // Like notifications, the settings screen receives the current account through
        // AccountIntents before it starts.
        Intent intent = new Intent(activity2, DocsPreferencesActivity.class);
        AccountIntents.putAccount(intent, accountId);
        activity.startActivity(intent);
    }

    @Override
    public final void share() {
        this.tracker.tracker.trackEventWithParams(new TrackerSession(this.tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), ACTION_SHARE);
        // Share passes reportFeedback the same product data as help: a single SentFromEditor entry
        // set to FALSE.
        this.sharingLauncher.reportFeedback(this.activity, productData(Collections.singletonMap("SentFromEditor", "FALSE")));
    }

    @Override
    public final void sendFeedback() {
        // The feedback event is logged on every call, whether or not the optional SyncItem is
        // present.
        this.tracker.tracker.trackEventWithParams(new TrackerSession(this.tracker.trackerProvider.get(), Tracker.TrackerSessionType.UI), ACTION_FEEDBACK);
        if (this.featureOptional.isPresent()) {
            this.featureOptional.get();
            this.accountSupplier.get();
        }
    }

    /** The product data that goes with a help or feedback report, as a bundle of strings. */
    private static android.os.Bundle productData(java.util.Map<String, String> values) {
        // Copies each map entry into the bundle as a string extra. With the single-entry maps used
        // above, the bundle holds exactly one key.
        android.os.Bundle bundle = new android.os.Bundle();
        for (java.util.Map.Entry<String, String> value : values.entrySet()) {
            bundle.putString(value.getKey(), value.getValue());
        }
        return bundle;
    }
}
