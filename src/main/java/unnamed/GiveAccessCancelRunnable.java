/*
 * Looks up the NotificationManager through the service it was given and cancels the notification
 * id stored at construction; the service must still be able to return system services when run()
 * executes.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.apps.docs.notification.guns.GiveAccessIntentService;

/**
 * Runnable that cancels a notification by id.
 */
public final class GiveAccessCancelRunnable implements Runnable {
  private int notificationId;
  private GiveAccessIntentService service;

  public GiveAccessCancelRunnable(GiveAccessIntentService service, int notificationId) {
    this.service = service;
    this.notificationId = notificationId;
  }

  @Override
  public void run() {
    NotificationManager manager = (NotificationManager) service.getSystemService(
        Context.NOTIFICATION_SERVICE);
    manager.cancel(notificationId);
  }
}
