/*
 * Copies an existing Notification's fields, plus the given title, text, sub-text, content intent,
 * large icon and progress, into a Notification.Builder once, in the constructor. createBuilder
 * returns that same builder each time, so changes made through it show up in later build results.
 * build calls the builder's getNotification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public final class NotificationCompatBuilder implements NotificationProvider {
    private Notification.Builder builder;
    NotificationCompatBuilder(Context context, Notification notification,
        CharSequence contentTitle, CharSequence contentText, CharSequence subText,
        PendingIntent intent, Bitmap bitmap, int max, int progress, boolean indeterminate) {

        // Each flag bit is tested with its mask and passed to the matching setter. For example,
        // flags 0x12 turn on ongoing and auto-cancel but not only-alert-once. The sub-text goes to
        // setContentInfo, and the number is always reset to 0.
        this.builder = new Notification.Builder(context)
            .setWhen(notification.when)
            .setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null)
            .setSound(notification.sound, notification.audioStreamType)
            .setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags & 0x00000002) != 0)
            .setOnlyAlertOnce((notification.flags & 0x00000008) != 0)
            .setAutoCancel((notification.flags & 0x00000010) != 0)
            .setDefaults(notification.defaults)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setContentInfo(subText)
            .setContentIntent(intent)
            .setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags & 0x00000080) != 0)
            .setLargeIcon(bitmap)
            .setNumber(0)
            .setProgress(max, progress, indeterminate);
    }

    @Override
    public Notification.Builder createBuilder() {
        return this.builder;
    }

    @Override
    public Notification build() {
        return builder.getNotification();
    }
}
