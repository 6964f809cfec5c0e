/*
 * Maps the app's notification model onto the platform Notification.Builder. addNotificationAction
 * converts a single action. NotificationCompatBuilder copies the fields of a prepared
 * Notification, plus explicit values, into a builder, collects actions through onEvent, and
 * attaches its extras only in build(). Actions added after build() do not appear in the
 * Notification that call returned.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RemoteViews;

import java.util.ArrayList;

final class NotificationActions {
    public static void addNotificationAction(android.app.Notification.Builder builder, NotificationBase.Action action) {
        Bundle extras;
        // The action's extras are copied into a new Bundle, so adding the generated-replies key
        // leaves the original bundle untouched; a null bundle starts the copy empty.
        Notification.Action.Builder actionBuilder = new Notification.Action.Builder(action.getIcon(), action.getTitle(), action.getActionIntent());
        if (action.getActionExtras() != null) {
            extras = new Bundle(action.getActionExtras());
        } else {
            extras = new Bundle();
        }
        extras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
        actionBuilder.addExtras(extras);
        builder.addAction(actionBuilder.build());
    }

    public static final class NotificationCompatBuilder implements EventListener, NotificationProvider {
        private Notification.Builder builder;
        private RemoteViews bigContentView;
        private RemoteViews contentView;
        private Bundle extras;
        private int generatedRepliesFlag;

        public NotificationCompatBuilder(Context context, Notification notification, CharSequence title, CharSequence text, CharSequence info, PendingIntent pendingIntent, Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate, boolean showWhen, int priority, CharSequence subText, boolean localOnly, ArrayList people, Bundle extras) {
            Notification.Builder builder = new Notification.Builder(context).setWhen(notification.when).setShowWhen(showWhen).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setSound(notification.sound, notification.audioStreamType).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
            boolean ongoing = false;
            if ((notification.flags & 2) != 0) {
                ongoing = true;
            }
            // Flag bits map to setters: 2 to ongoing, 8 to only-alert-once, 16 to auto-cancel, and
            // 128 to the full-screen flag, with no intent. Flags 18 (2 plus 16) give an ongoing,
            // auto-cancelling notification that is not only-alert-once. Number, chronometer, group
            // and sort key are always reset.
            this.builder = builder.setOngoing(ongoing).setOnlyAlertOnce((notification.flags & 8) != 0).setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults).setContentTitle(title).setContentText(text).setSubText(subText).setContentInfo(info).setContentIntent(pendingIntent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0).setLargeIcon(largeIcon).setNumber(0).setUsesChronometer(false).setPriority(priority).setProgress(progressMax, progress, progressIndeterminate).setLocalOnly(localOnly).setGroup(null).setGroupSummary(false).setSortKey(null);
            // A private copy of the caller's extras, so later changes to the passed bundle do not
            // reach the notification.
            this.extras = new Bundle();
            if (extras != null) {
                this.extras.putAll(extras);
            }
            // Elements of people must be Strings, because toArray into a String array fails on
            // other types; a null or empty list skips the key.
            if (people != null && !people.isEmpty()) {
                this.extras.putStringArray("android.people", (String[]) people.toArray(new String[people.size()]));
            }
            this.contentView = null;
            this.bigContentView = null;
            this.generatedRepliesFlag = 0;
        }

        /**
         * Returns the same builder that build() uses, so changes made through it show up in the
         * final notification.
         */
        @Override
        public final android.app.Notification.Builder createBuilder() {
            return this.builder;
        }

        @Override
        public final void onEvent(NotificationBase.Action action) {
            NotificationActions.addNotificationAction(this.builder, action);
        }

        @Override
        public final Notification build() {
            this.builder.setExtras(this.extras);
            return this.builder.build();
        }
    }
}
