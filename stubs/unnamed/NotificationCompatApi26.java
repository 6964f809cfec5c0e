// Stand-in for the support library's notification builder for API 26 (relocated): the members this app calls.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Works as the API 21 builder does, except that the public constructor passes its channelId to
 * newBuilder where the API 21 builder passes null.
 */
public final class NotificationCompatApi26 {

  private NotificationCompatApi26() {}

  public static class Builder extends NotificationCompatApi21.Builder {
    public Builder(Context context, Notification notification, CharSequence contentTitle,
        CharSequence contentText, CharSequence contentInfo, PendingIntent contentIntent,
        Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate,
        boolean showWhen, int number, CharSequence subText, boolean localOnly,
        ArrayList<String> people, Bundle extras, int priority, int visibility,
        Notification publicVersion, String channelId) {
      this(newBuilder(context, channelId), notification, contentTitle, contentText, contentInfo,
          contentIntent, largeIcon, progressMax, progress, progressIndeterminate, showWhen, number,
          subText, localOnly, people, extras, priority, visibility, publicVersion);
    }

    Builder(Notification.Builder builder, Notification notification, CharSequence contentTitle,
        CharSequence contentText, CharSequence contentInfo, PendingIntent contentIntent,
        Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate,
        boolean showWhen, int number, CharSequence subText, boolean localOnly,
        ArrayList<String> people, Bundle extras, int priority, int visibility,
        Notification publicVersion) {
      super(builder, notification, contentTitle, contentText, contentInfo, contentIntent,
          largeIcon, progressMax, progress, progressIndeterminate, showWhen, number, subText,
          localOnly, people, extras, priority, visibility, publicVersion);
    }
  }
}
