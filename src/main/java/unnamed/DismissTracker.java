package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.impl.NotificationDisablePromptIntentService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts, per account and notification type, the system notifications the user dismissed in a
 * row. A click on a notification or a visit to the notification list starts the count again;
 * after {@link #PROMPT_AFTER_DISMISSALS} dismissals in a row a prompt offers to turn that type
 * off (its buttons are handled by NotificationDisablePromptIntentService).
 */
@Singleton
public final class DismissTracker {
  static final int PROMPT_AFTER_DISMISSALS = 3;
  private static final String COUNT_KEY_PREFIX = "notification_dismiss_count_";

  private final Context context;
  private final AccountPreferencesFactory preferencesFactory;

  @Inject
  public DismissTracker(Context context, AccountPreferencesFactory preferencesFactory) {
    this.context = context;
    this.preferencesFactory = preferencesFactory;
  }

  private static String countKey(NotificationType type) {
    return COUNT_KEY_PREFIX + type.name();
  }

  private synchronized void setCount(AccountId accountId, NotificationType type, int count) {
    AccountPreferences preferences = preferencesFactory.getPreferences(accountId);
    preferences.putString(countKey(type), Integer.toString(count));
    preferencesFactory.savePreferences(preferences);
  }

  /** One more dismissal in a row; the prompt is shown when the count reaches the limit. */
  public final synchronized void onDismissed(SystemNotificationId systemId) {
    AccountPreferences preferences = preferencesFactory.getPreferences(systemId.accountId);
    int count;
    try {
      count = Integer.parseInt(preferences.getString(countKey(systemId.type), "0"));
    } catch (NumberFormatException e) {
      count = 0;
    }
    count++;
    if (count >= PROMPT_AFTER_DISMISSALS
        && NotificationPreferenceController.typeKeys.containsKey(systemId.type)) {
      count = 0;
      showDisablePrompt(systemId);
    }
    setCount(systemId.accountId, systemId.type, count);
  }

  /** The user opened the notification: dismissals start counting from zero. */
  public final void resetCounter(SystemNotificationId systemId) {
    setCount(systemId.accountId, systemId.type, 0);
  }

  /** The user looked at the account's notification list: every type starts counting again. */
  public final synchronized void trackAccount(AccountId accountId) {
    AccountPreferences preferences = preferencesFactory.getPreferences(accountId);
    for (NotificationType type : NotificationType.values()) {
      if (preferences.contains(countKey(type))) {
        preferences.putString(countKey(type), "0");
      }
    }
    preferencesFactory.savePreferences(preferences);
  }

  private PendingIntent promptIntent(String action, SystemNotificationId systemId, int notificationId) {
    Intent intent = new Intent(context, NotificationDisablePromptIntentService.class);
    intent.setAction(action);
    intent.putExtra("SYSTEM_NOTIFICATION_ID", systemId);
    intent.putExtra("ANDROID_NOTIFICATION_ID", notificationId);
    return PendingIntent.getService(context, (action + notificationId).hashCode(), intent,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  private void showDisablePrompt(SystemNotificationId systemId) {
    int notificationId =
        ("disablePrompt:" + systemId.accountId.name + ":" + systemId.type.name()).hashCode();
    NotificationCompat.NotificationBuilder builder =
        NotificationDisablePromptHandler.createNotificationBuilder(
            NotificationDisablePromptHandler.getTitle(systemId.type, context), context);
    builder.setContentText(context.getString(R.string.notification_disable_prompt_text));
    builder.contentIntent = promptIntent("actionGoToSettings", systemId, notificationId);
    builder.notification.deleteIntent = promptIntent("actionDismiss", systemId, notificationId);
    builder.actions.add(new NotificationCompat.ActionBuilder(0,
        context.getString(R.string.notification_disable_prompt_turn_off),
        promptIntent("actionDisable", systemId, notificationId)));
    builder.actions.add(new NotificationCompat.ActionBuilder(0,
        context.getString(R.string.notification_disable_prompt_keep_on),
        promptIntent("actionKeepOn", systemId, notificationId)));
    Notification notification = NotificationCompat.IMPL.build(builder);
    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .notify(notificationId, notification);
  }
}
