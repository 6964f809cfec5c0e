/*
 * Turns compat notification data into a platform Notification.Builder. The constructor copies a
 * template Notification's fields and the explicit arguments into one builder, onEvent adds actions
 * to it, and build attaches the extras and returns the platform notification. Because the same
 * builder is kept and reused, an action appears only in notifications built after its onEvent
 * call.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

final class LollipopNotifications {
    public static final class NotificationBuilderImpl implements EventListener, NotificationProvider {
        private Notification.Builder builder;
        /**
         * A copy of the caller's extra bundle; it is attached only in build, so it replaces any
         * extras set on the builder earlier.
         */
        private Bundle extras;
        private RemoteViews contentView;
        private RemoteViews bigContentView;
        private RemoteViews headsUpContentView;
        private int actionCount;

        public NotificationBuilderImpl(Context context, Notification notification, CharSequence title, CharSequence text, CharSequence contentInfo, PendingIntent contentIntent, Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate, boolean showWhen, int priority, CharSequence subText, boolean localOnly, ArrayList<String> people, Bundle extraBundle, int color, int visibility, Notification publicVersion) {
            boolean fullScreenHighPriority;
            // Flag bits 2, 8 and 16 of the template drive setOngoing, setOnlyAlertOnce and
            // setAutoCancel; for example flags 18 (2 plus 16) gives an ongoing, auto-cancelling
            // notification that still alerts each time.
            Notification.Builder baseBuilder = new Notification.Builder(context).setWhen(notification.when).setShowWhen(showWhen).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setSound(notification.sound, notification.audioStreamType).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(title).setContentText(text).setSubText(subText).setContentInfo(contentInfo).setContentIntent(contentIntent).setDeleteIntent(notification.deleteIntent);
            // Bit 128 of the template's flags becomes the highPriority argument of
            // setFullScreenIntent, which is called with a null intent.
            if ((notification.flags & 128) != 0) {
                fullScreenHighPriority = true;
            } else {
                fullScreenHighPriority = false;
            }
            // The number is fixed at 0 and the chronometer is off, whatever the template holds.
            Notification.Builder priorityBuilder = baseBuilder.setFullScreenIntent(null, fullScreenHighPriority).setLargeIcon(largeIcon).setNumber(0).setUsesChronometer(false).setPriority(priority);
            this.builder = priorityBuilder.setProgress(progressMax, progress, progressIndeterminate).setLocalOnly(localOnly).setGroup(null).setGroupSummary(false).setSortKey(null).setCategory(null).setColor(color).setVisibility(visibility).setPublicVersion(publicVersion);
            this.extras = new Bundle();
            if (extraBundle != null) {
                this.extras.putAll(extraBundle);
            }

            // people must not be null, or the loop throws NullPointerException; names are added in
            // order, duplicates included.
            for (String name : people) {
                this.builder.addPerson(name);
            }

            this.contentView = null;
            this.bigContentView = null;
            this.headsUpContentView = null;
            this.actionCount = 0;
        }

        @Override
        public final Notification.Builder createBuilder() {
            return this.builder;
        }

        @Override
        public final void onEvent(NotificationBase.Action action) {
            // Each call adds one action to the shared builder.
            NotificationActions.addNotificationAction(this.builder, action);
        }

        @Override
        public final Notification build() {
            // Extras are attached just before building, so a later call to build attaches them
            // again.
            this.builder.setExtras(this.extras);
            return this.builder.build();
        }
    }
}
