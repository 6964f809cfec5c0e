package unnamed;

import android.app.Notification;

/**
 * An abstraction for an object which can provide a {@link Notification}
 * object.
 */
public interface NotificationProvider {
  /**
   * Returns the builder used to construct the notification.
   */
  Notification.Builder createBuilder();

  /**
   * Returns a fully built notification object.
   */
  Notification build();
}
