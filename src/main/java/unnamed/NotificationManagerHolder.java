/*
 * Wraps the injected NotificationManager in a singleton so other classes can share one reference
 * through its public field.
 */
package unnamed;

import android.app.NotificationManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holder for a NotificationManager.
 */
@Singleton
public final class NotificationManagerHolder {
  public final NotificationManager notificationManager;

  @Inject
  public NotificationManagerHolder(NotificationManager notificationManager) {
    this.notificationManager = notificationManager;
  }
}
