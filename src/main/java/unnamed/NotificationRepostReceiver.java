/*
 * Posts a pending notification locally when the verification broadcast comes back without
 * RESULT_OK. It holds the NotificationProxyHelper whose context and id generator are used for that
 * post.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A receiver that listens for the notification repost verification intent.
 */
final class NotificationRepostReceiver extends BroadcastReceiver {

  private NotificationProxyHelper proxy;
  private SystemNotificationGroup pendingNotification;

  NotificationRepostReceiver(
      NotificationProxyHelper proxy, SystemNotificationGroup pendingNotification) {
    this.proxy = proxy;
    this.pendingNotification = pendingNotification;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // With RESULT_OK this receiver does nothing; every other result code posts locally.
    if (getResultCode() != Activity.RESULT_OK) {
      // Not handled by the proxy: post the notification here.

      NotificationProxyHelper proxy = this.proxy;
      SystemNotificationGroup pendingNotification = this.pendingNotification;

      Context context2 = proxy.context;
      // nextIdFor is read without advancing, so the post uses the same id cancelNotification would
      // compute for this group, and a later cancel reaches it.
      int systemId = proxy.idGenerator.nextIdFor(pendingNotification.systemId);
      NotificationCompat.NotificationBuilder builder = pendingNotification.source;
      NotificationCompat.NotificationImpl builderImpl = NotificationCompat.IMPL;
      new NotificationCompat.NotificationStyle();

      Notification notification = builderImpl.build(builder);
      NotificationManager notificationManager =
          (NotificationManager) context2.getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.notify(systemId, notification);
    }
  }
}
