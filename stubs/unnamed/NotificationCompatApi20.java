// Stand-in for the support library's notification builder for API 20 (relocated): the members this app calls.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;

public final class NotificationCompatApi20 {

  private NotificationCompatApi20() {}

  /** The API 19 builder; actions keep their extras (see the API 16 builder's onEvent). */
  public static class Builder extends NotificationCompatKitKat.Builder {
    public Builder(Context context, Notification notification, CharSequence contentTitle,
        CharSequence contentText, CharSequence contentInfo, PendingIntent contentIntent,
        Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate,
        boolean showWhen, int number, CharSequence subText, boolean localOnly,
        ArrayList<String> people, Bundle extras) {
      super(context, notification, contentTitle, contentText, contentInfo, contentIntent,
          largeIcon, progressMax, progress, progressIndeterminate, showWhen, number, subText,
          localOnly, people, extras);
    }
  }
}
