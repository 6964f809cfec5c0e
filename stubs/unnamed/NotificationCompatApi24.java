// Stand-in for the support library's notification builder for API 24 (relocated): the members this app calls.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class NotificationCompatApi24 {

  private NotificationCompatApi24() {}

  /**
   * Actions go through the inherited API 16 onEvent, so this stub never sets the
   * allow-generated-replies flag, unlike the support library's API 24 builder, which sets it on
   * each action.
   */
  public static class Builder extends NotificationCompatApi21.Builder {
    public Builder(Context context, Notification notification, CharSequence contentTitle,
        CharSequence contentText, CharSequence contentInfo, PendingIntent contentIntent,
        Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate,
        boolean showWhen, int number, CharSequence subText, boolean localOnly,
        ArrayList<String> people, Bundle extras, int priority, int visibility,
        Notification publicVersion) {
      this(newBuilder(context, null), notification, contentTitle, contentText, contentInfo,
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

  /**
   * Sets a messaging style holding the given messages; the lists run in parallel, one element of
   * each per message. A message with a data type and uri carries them as its attachment.
   */
  public static void addMessagingStyle(NotificationProvider provider, List<CharSequence> texts,
      List<Long> timestamps, List<CharSequence> senders, List<String> dataMimeTypes,
      List<android.net.Uri> dataUris) {
    // The user display name is always empty and no conversation title is set in this stub, unlike
    // the support library's API 24 helper, which takes both as arguments.
    Notification.MessagingStyle style = new Notification.MessagingStyle("");
    for (int i = 0; i < texts.size(); i++) {
      Notification.MessagingStyle.Message message = new Notification.MessagingStyle.Message(
          texts.get(i), timestamps.get(i), senders.get(i));
      if (dataMimeTypes.get(i) != null) {
        message.setData(dataMimeTypes.get(i), dataUris.get(i));
      }
      style.addMessage(message);
    }
    provider.createBuilder().setStyle(style);
  }
}
