package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.common.NotificationChannelDescriptor;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts the system notifications of the notification renderers: the app's icon, the time of
 * the newest item, the default channel, and, when the notification may alert, the account's
 * sound and vibration settings. Also reads the payloads the notification items carry.
 */
@Singleton
public final class NotificationBuilder {
  public final Context context;
  /** Makes the intents sent when a notification is swiped away. */
  public final NotificationDismissIntentFactory intentFactory;
  private final AccountPreferencesFactory preferencesFactory;
  private final FlagStore flagStore;

  @Inject
  public NotificationBuilder(Context context, NotificationDismissIntentFactory intentFactory,
      AccountPreferencesFactory preferencesFactory, FlagStore flagStore) {
    this.context = context;
    this.intentFactory = intentFactory;
    this.preferencesFactory = preferencesFactory;
    this.flagStore = flagStore;
  }

  /**
   * A builder for a notification of {@code id} whose newest item is from {@code timestamp}. With
   * {@code alert} it rings and vibrates as the account's notification settings say; else it is
   * silent.
   */
  public final NotificationBuilder2.NotificationBuilder createBuilder(SystemNotificationId id,
      NotificationMetadata metadata, long timestamp, boolean alert) {
    NotificationBuilder2.NotificationBuilder builder =
        new NotificationBuilder2.NotificationBuilder(context, (byte) 0);
    builder.notification.icon = R.drawable.ic_notification_icon;
    builder.notification.when = timestamp;
    builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
    builder.autoCancel = true;
    if (alert) {
      AccountId accountId = id.accountId;
      if (NotificationPreferenceController.shouldVibrate(preferencesFactory, accountId, flagStore)) {
        builder.notification.defaults |= Notification.DEFAULT_VIBRATE;
      }
      String ringtone =
          NotificationPreferenceController.getRingtoneUri(preferencesFactory, accountId, flagStore);
      if (ringtone != null && !ringtone.isEmpty()) {
        builder.notification.sound = Uri.parse(ringtone);
      }
      builder.notification.defaults |= Notification.DEFAULT_LIGHTS;
    }
    NotificationChannels.createChannel(context, NotificationChannelDescriptor.DEFAULT, builder);
    return builder;
  }

  /**
   * An alerting builder as above whose swipe-away marks {@code notificationIds} dismissed.
   */
  public final NotificationBuilder2.NotificationBuilder createBuilder(SystemNotificationId id,
      Set<NotificationId> notificationIds, long timestamp, NotificationMetadata metadata) {
    NotificationBuilder2.NotificationBuilder builder = createBuilder(id, metadata, timestamp, true);
    builder.notification.deleteIntent = PendingIntent.getService(context, id.hashCode(),
        intentFactory.createDismissIntent(id, notificationIds, metadata),
        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    return builder;
  }

  /** The payload carried by a notification item's text, or null if it does not parse. */
  public static PayloadMessage parsePayload(String encodedPayload) {
    return AppPayloadParser.parsePayload(encodedPayload);
  }

  /** The ids of the items, in their order, each once. */
  public static Set<NotificationId> collectIds(
      Collection<NotificationViewDelegate.NotificationItem> items) {
    Set<NotificationId> ids = new LinkedHashSet<>();
    for (NotificationViewDelegate.NotificationItem item : items) {
      ids.add(item.id);
    }
    return ids;
  }
}
