package unnamed;

import android.app.Notification;
import android.content.Context;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.notification.NotificationType;

import javax.inject.Inject;

/**
 * What the disable-prompt service needs to act on the prompt's buttons: the context, the
 * notification intents, the impression logger and the account preferences.
 */
public final class NotificationDisablePromptHandler {
    public final Context context;
    public final NotificationHomeIntents notificationFactory;
    public final NotificationImpressions analytics;
    public final AccountPreferencesFactory accountPreferences;

    @Inject
    public NotificationDisablePromptHandler(Context context, NotificationHomeIntents notificationFactory,
            NotificationImpressions analytics, AccountPreferencesFactory accountPreferences) {
        this.context = context;
        this.notificationFactory = notificationFactory;
        this.analytics = analytics;
        this.accountPreferences = accountPreferences;
    }

    /**
     * A builder for a notification with the given title that goes away when tapped.
     */
    public static NotificationCompat.NotificationBuilder createNotificationBuilder(String title, Context context) {
        NotificationCompat.NotificationBuilder builder = new NotificationCompat.NotificationBuilder(context, (byte) 0);
        builder.notification.icon = R.drawable.notification_disable_prompt_intent_service;
        builder.setContentTitle(title);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        return builder;
    }

    /**
     * The settings title of the notification type, as shown by its switch.
     */
    public static String getTitle(NotificationType type, Context context) {
        switch (type) {
            case SHARE:
                return context.getString(R.string.settings_notification_share_title);
            case ACCESS_REQUEST:
                return context.getString(R.string.settings_notification_access_request_title);
            case COMMENT:
                return context.getString(R.string.settings_notification_comment_title);
            default:
                return context.getString(R.string.settings_category_notification_types);
        }
    }
}
