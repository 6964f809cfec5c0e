// Stand-in for the support library's notification builder for API 19 (relocated): the members this app calls.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

public final class NotificationCompatKitKat {

  private NotificationCompatKitKat() {}

  /** Adds the "when" display and the people to the API 16 builder. */
  public static class Builder extends NotificationCompatJellybean.Builder {
    public Builder(Context context, Notification notification, CharSequence contentTitle,
        CharSequence contentText, CharSequence contentInfo, PendingIntent contentIntent,
        Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate,
        boolean showWhen, int number, CharSequence subText, boolean localOnly,
        ArrayList<String> people, Bundle extras) {
      this(newBuilder(context, null), notification, contentTitle, contentText, contentInfo,
          contentIntent, largeIcon, progressMax, progress, progressIndeterminate, showWhen, number,
          subText, localOnly, people, extras);
    }

    Builder(Notification.Builder builder, Notification notification, CharSequence contentTitle,
        CharSequence contentText, CharSequence contentInfo, PendingIntent contentIntent,
        Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate,
        boolean showWhen, int number, CharSequence subText, boolean localOnly,
        ArrayList<String> people, Bundle extras) {
      super(builder, notification, contentTitle, contentText, contentInfo, contentIntent,
          largeIcon, progressMax, progress, progressIndeterminate, number, subText, localOnly,
          extras);
      builder.setShowWhen(showWhen);
      // This stub adds people with the platform addPerson, which exists only from API 21, unlike
      // the support library's API 19 builder, which puts the people into the notification extras.
      if (people != null) {
        for (String person : people) {
          builder.addPerson(person);
        }
      }
    }
  }
}
