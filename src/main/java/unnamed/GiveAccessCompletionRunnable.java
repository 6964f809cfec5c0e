/*
 * Completes a give-access step for an activity. When the activity has a system notification id, it
 * posts that notification again through notificationService with the activity's stored metadata,
 * quick action, source view and state. In every case it then saves the notification state through
 * GiveAccessIntentService.saveNotificationState.
 */
package unnamed;

import com.google.android.apps.docs.notification.guns.GiveAccessActivity;
import com.google.android.apps.docs.notification.guns.GiveAccessIntentService;

public final class GiveAccessCompletionRunnable implements Runnable {
  private GiveAccessActivity activity;

  public GiveAccessCompletionRunnable(GiveAccessActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    if (activity.systemNotificationId != null) {
      // Single-element immutable list; a null element is rejected.
      Object[] notificationIds = {activity.notificationId};
      for (int i = 0; i < 1; i++) {
        ArrayUtils2.checkElementNotNull(notificationIds[i], i);
      }
      this.activity.notificationService.showNotificationWithState(activity.systemNotificationId,
          new RegularImmutableList<>(notificationIds, 1), activity.notificationMetadata,
          activity.notificationQuickAction, activity.notificationSourceView,
          activity.notificationState);
    }
    // Runs whether or not the notification was posted again above.
    GiveAccessIntentService.saveNotificationState(
        activity.notificationService, activity.notificationId);
  }
}
