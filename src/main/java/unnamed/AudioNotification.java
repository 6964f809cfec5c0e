/*
 * Builds one notification with a custom remote layout when the audio service creates this object.
 * It keeps the parts other classes change later: the RemoteViews updated in place, the
 * Notification itself and the NotificationManager used to repost it. The service connection fills
 * in activity and intent when a viewer binds, and NotificationStateObserver swaps the play/pause
 * button as the player state changes.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.google.android.apps.viewer.viewer.audio.AudioService;

/**
 * Creates and maintains the audio notification, including associated callbacks.
 */
public final class AudioNotification {
    public final AudioService service;
    public final Notification notification;
    public final RemoteViews contentViews;
    public final NotificationManager notificationManager;

    /**
     * Null until AudioServiceConnection sets it on bind, together with intent.
     */
    public Activity activity;
    public Intent intent;

    public AudioNotification(AudioService audioService){
        service = audioService;
        Context context = audioService.getApplicationContext();

        NotificationCompat.NotificationBuilder notificationBuilder =
                new NotificationCompat.NotificationBuilder(audioService, (byte) 0);
        notificationBuilder.notification.icon = R.drawable.ic_notification_icon;
        notificationBuilder = notificationBuilder
                .setContentTitle(audioService.getString(R.string.notification_title))
                .setContentText(audioService.getString(
                        R.string.notification_message_paused));
        // Not marked ongoing; NotificationStateObserver moves the service in and out of the
        // foreground separately as the player state changes.
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.priority = Notification.PRIORITY_HIGH;
        }

        // On API 26 and later a notification channel must exist before posting, and creating one
        // again with the same id only updates it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel =
                    new NotificationChannel("pico_audio_notification_channel",
                            context.getString(R.string.appName),
                            NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.groupKey = "pico_audio_notification_channel";
        }
        NotificationCompat.NotificationImpl impl = NotificationCompat.IMPL;
        new NotificationCompat.NotificationStyle();
        notification = impl.build(notificationBuilder);
        // The custom layout replaces the built content view, so later changes go through
        // contentViews and become visible only when notify is called again with the same
        // Notification.
        contentViews = new RemoteViews(audioService.getPackageName(),
                R.layout.audio_notification);
        notification.contentView = contentViews;
        notificationManager = (NotificationManager) audioService
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
