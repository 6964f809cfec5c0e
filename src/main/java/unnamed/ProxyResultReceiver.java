package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the end of the ordered broadcast that hands a notification to an editor's proxy
 * receiver. When the editor did not answer that it posted the notification, this app posts it
 * itself, under the same id.
 */
final class ProxyResultReceiver extends BroadcastReceiver {
  private final NotificationProxyHelper helper;
  private final SystemNotificationGroup notificationGroup;

  ProxyResultReceiver(NotificationProxyHelper helper, SystemNotificationGroup notificationGroup) {
    this.helper = helper;
    this.notificationGroup = notificationGroup;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (getResultCode() == Activity.RESULT_OK) {
      return;
    }
    int notificationId = helper.idGenerator.nextIdFor(notificationGroup.systemId);
    Notification notification = NotificationCompat.IMPL.build(notificationGroup.source);
    ((NotificationManager) helper.context.getSystemService(Context.NOTIFICATION_SERVICE))
        .notify(notificationId, notification);
  }
}
