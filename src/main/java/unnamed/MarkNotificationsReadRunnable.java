/*
 * Takes all of its inputs at construction. Each run sends one READ update through the activity's
 * notifier for the system notification and its item ids, then removes the four notification extras
 * from the same intent object in place.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationState;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;

import java.util.Collection;
import java.util.Collections;

/**
 * When the screen was opened from a system notification, marks that notification's items read
 * (which also logs the click), then takes the notification extras off the intent so a later
 * resume does not mark them again.
 */
public final class MarkNotificationsReadRunnable implements Runnable {
  private final NotificationHomeActivity activity;
  private final SystemNotificationId systemNotificationId;
  private final Intent intent;
  private final Collection<NotificationId> notificationIds;
  private final NotificationMetadata metadata;

  public MarkNotificationsReadRunnable(NotificationHomeActivity activity,
      SystemNotificationId systemNotificationId, Intent intent,
      Collection<NotificationId> notificationIds, NotificationMetadata metadata) {
    this.activity = activity;
    this.systemNotificationId = systemNotificationId;
    this.intent = intent;
    this.notificationIds = notificationIds;
    this.metadata = metadata;
  }

  @Override
  public final void run() {
    // Without a system notification id nothing is marked, and the intent keeps its extras.
    if (systemNotificationId == null) {
      return;
    }
    // The source view is sent only when the extra is present; a missing extra gives null instead
    // of the default 0.
    Integer sourceView = intent.hasExtra("NOTIFICATION_SOURCE_VIEW")
        ? Integer.valueOf(intent.getIntExtra("NOTIFICATION_SOURCE_VIEW", 0)) : null;
    // Null ids become an empty list, so the notifier is always handed a collection.
    Collection<NotificationId> ids =
        notificationIds != null ? notificationIds : Collections.<NotificationId>emptyList();
    activity.notifier.showNotificationWithState(systemNotificationId, ids, metadata, null,
        sourceView, NotificationState.READ);
    // The extras are removed only after the notifier call returns; if that call throws, they stay
    // on the intent.
    intent.removeExtra("SYSTEM_NOTIFICATION_ID");
    intent.removeExtra("NOTIFICATION_IDS");
    intent.removeExtra("NOTIFICATION_METADATA");
    intent.removeExtra("NOTIFICATION_SOURCE_VIEW");
  }
}
