// Stand-in for the support library's notification helpers for API 16 (relocated): the members this app calls.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.List;

public final class NotificationCompatJellybean {

  private NotificationCompatJellybean() {}

  /**
   * Builds a platform notification from the fields of a legacy {@link Notification} and the
   * builder's values; actions are added through {@link #onEvent}.
   */
  public static class Builder implements NotificationProvider, EventListener {
    final Notification.Builder builder;
    private final Bundle extras;

    public Builder(Context context, Notification notification, CharSequence contentTitle,
        CharSequence contentText, CharSequence contentInfo, PendingIntent contentIntent,
        Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate, int number,
        CharSequence subText, boolean localOnly, Bundle extras) {
      this(newBuilder(context, null), notification, contentTitle, contentText, contentInfo,
          contentIntent, largeIcon, progressMax, progress, progressIndeterminate, number, subText,
          localOnly, extras);
    }

    Builder(Notification.Builder builder, Notification notification, CharSequence contentTitle,
        CharSequence contentText, CharSequence contentInfo, PendingIntent contentIntent,
        Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate, int number,
        CharSequence subText, boolean localOnly, Bundle extras) {
      this.builder = builder;
      this.extras = extras;
      builder
          .setWhen(notification.when)
          .setSmallIcon(notification.icon, notification.iconLevel)
          .setContent(notification.contentView)
          .setTicker(notification.tickerText)
          .setSound(notification.sound, notification.audioStreamType)
          .setVibrate(notification.vibrate)
          .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
          .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
          .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
          .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
          .setDefaults(notification.defaults)
          .setContentTitle(contentTitle)
          .setContentText(contentText)
          .setContentInfo(contentInfo)
          .setContentIntent(contentIntent)
          .setDeleteIntent(notification.deleteIntent)
          .setFullScreenIntent(notification.fullScreenIntent,
              (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
          .setLargeIcon(largeIcon)
          .setNumber(number)
          .setSubText(subText)
          .setLocalOnly(localOnly)
          .setProgress(progressMax, progress, progressIndeterminate);
    }

    @SuppressWarnings("deprecation")
    static Notification.Builder newBuilder(Context context, String channelId) {
      if (channelId != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        return new Notification.Builder(context, channelId);
      }
      return new Notification.Builder(context);
    }

    /** Adds the action as a button of the notification. */
    @Override
    public void onEvent(NotificationBase.Action action) {
      // This stub builds the action with Notification.Action.Builder and adds extras through it,
      // both platform APIs from API 20, unlike the support library's API 16 builder, which adds
      // only icon, title and intent and keeps the action extras apart.
      Notification.Action.Builder actionBuilder = new Notification.Action.Builder(
          action.getIcon(), action.getTitle(), action.getActionIntent());
      if (action.getActionExtras() != null) {
        actionBuilder.addExtras(action.getActionExtras());
      }
      builder.addAction(actionBuilder.build());
    }

    @Override
    public Notification.Builder createBuilder() {
      return builder;
    }

    /** Builds the notification; the builder's extras are merged into the notification's. */
    @Override
    public Notification build() {
      if (extras != null) {
        builder.addExtras(extras);
      }
      return builder.build();
    }
  }

  public static Bundle getExtras(Notification notification) {
    return notification.extras;
  }

  public static void addBigTextStyle(NotificationProvider provider, CharSequence bigContentTitle,
      boolean summaryTextSet, CharSequence summaryText, CharSequence bigText) {
    Notification.BigTextStyle style = new Notification.BigTextStyle(provider.createBuilder())
        .setBigContentTitle(bigContentTitle)
        .bigText(bigText);
    if (summaryTextSet) {
      style.setSummaryText(summaryText);
    }
  }

  public static void addBigPictureStyle(NotificationProvider provider,
      CharSequence bigContentTitle, boolean summaryTextSet, CharSequence summaryText,
      Bitmap bigPicture) {
    Notification.BigPictureStyle style =
        new Notification.BigPictureStyle(provider.createBuilder())
            .setBigContentTitle(bigContentTitle)
            .bigPicture(bigPicture);
    if (summaryTextSet) {
      style.setSummaryText(summaryText);
    }
  }

  public static void addInboxStyle(NotificationProvider provider, CharSequence bigContentTitle,
      boolean summaryTextSet, CharSequence summaryText, List<CharSequence> lines) {
    Notification.InboxStyle style = new Notification.InboxStyle(provider.createBuilder())
        .setBigContentTitle(bigContentTitle);
    if (summaryTextSet) {
      style.setSummaryText(summaryText);
    }
    if (lines != null) {
      for (CharSequence line : lines) {
        style.addLine(line);
      }
    }
  }
}
