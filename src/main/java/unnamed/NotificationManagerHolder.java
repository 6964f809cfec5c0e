package unnamed;

import android.app.NotificationManager;

/**
 * Holder for a NotificationManager.
 */
@lyo
public final class NotificationManagerHolder {
  public final NotificationManager notificationManager;

  @lyl
  public NotificationManagerHolder(NotificationManager notificationManager) {
    this.notificationManager = notificationManager;
  }
}
