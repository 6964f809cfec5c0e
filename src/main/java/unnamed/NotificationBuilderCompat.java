/*
 * Wraps a platform Notification.Builder that is fully configured in the constructor from a
 * template Notification and explicit values. Action events add actions to that same builder, and
 * build produces the final Notification. Several builder settings are fixed constants rather than
 * taken from arguments.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

import unnamed.NotificationBase.Action;

/**
 * Notification builders backed by a platform {@link Notification.Builder}.
 */
final class NotificationBuilderCompat {

  /**
   * Builder that sets up a {@link Notification.Builder} on a notification channel.
   */
  public static final class BuilderImpl
      implements
      EventListener, NotificationProvider {
    /**
     * Single builder configured once in the constructor; createBuilder, onEvent and build all
     * share this instance.
     */
    private Notification.Builder builder;

    @SuppressWarnings("deprecation")
    BuilderImpl(Context context, Notification n, CharSequence contentTitle,
        CharSequence contentText, CharSequence contentInfo,PendingIntent contentIntent,
        Bitmap largeIcon, int number, int requestCode, boolean useChronometer, boolean showWhen,
        int priority, CharSequence subText, boolean localOnly, ArrayList < String > actionsQ,
      Bundle extrasQ, int badgeIcon, int shortcutId, Notification publicVersion,
      String bgShapesColor) {
      // bgShapesColor is passed as the channel id here and again to setChannelId below.
      Notification.Builder b2 = new Notification.Builder(context, bgShapesColor)
        .setWhen(n.when)
        .setShowWhen(showWhen)
        .setSmallIcon(n.icon, n.iconLevel)
        .setContent(n.contentView)
        .setTicker(n.tickerText, null)
        .setSound(n.sound, n.audioStreamType)
        .setVibrate(n.vibrate)
        .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS);

      // Ongoing, only-alert-once and auto-cancel each come from testing one bit of the template's
      // flags field.
      b2 = b2.setOngoing(((n.flags & Notification.FLAG_ONGOING_EVENT) != 0))
        .setOnlyAlertOnce(((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0))
        .setAutoCancel(((n.flags & Notification.FLAG_AUTO_CANCEL) != 0))
        .setDefaults(n.defaults)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setSubText(subText)
        .setContentInfo(contentInfo)
        .setContentIntent(contentIntent)
        .setDeleteIntent(n.deleteIntent);

      // The high-priority flag bit becomes the highPriority argument of setFullScreenIntent with a
      // null intent. number, requestCode and useChronometer feed setProgress as max, progress and
      // indeterminate. badgeIcon sets the color and shortcutId sets the visibility. Number,
      // chronometer, group, sort key, category, badge icon type, shortcut id and timeout are
      // fixed.
      this.builder = b2
        .setFullScreenIntent(null, ((n.flags & Notification.FLAG_HIGH_PRIORITY) != 0))
        .setLargeIcon(largeIcon).setNumber(0)
        .setUsesChronometer(false)
        .setPriority(priority)
        .setProgress(number, requestCode, useChronometer)
        .setLocalOnly(localOnly)
        .setExtras(extrasQ)
        .setGroup(null)
        .setGroupSummary(false)
        .setSortKey(null)
        .setCategory(null)
        .setColor(badgeIcon)
        .setVisibility(shortcutId)
        .setPublicVersion(publicVersion)
        .setRemoteInputHistory((CharSequence[]) null).setChannelId(bgShapesColor)
        .setBadgeIconType(Notification.BADGE_ICON_NONE).setShortcutId(null)
        .setTimeoutAfter(0).setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
      // Each string in actionsQ is added as a person; actionsQ must not be null.
      for (String person: actionsQ) {
        this.builder.addPerson(person);
      }
    }

    /**
     * Returns the live builder, so a caller's changes show up in later build calls.
     */
    @Override
    public final Notification.Builder createBuilder() {
      return builder;
    }

    /**
     * Each action event adds one action to the shared builder.
     */
    @Override
    public final void onEvent(Action action) {
      NotificationActionHelper.addAction(builder, action);
    }

    /**
     * Builds from the current builder state and can be called more than once.
     */
    @Override
    public final Notification build() {
      return builder.build();
    }
  }
}
