// Stand-in for the support library's NotificationCompatApi24 action step: adds a compat action to a platform notification builder.
package unnamed;

import android.app.Notification;
import android.os.Bundle;

/** Turns a {@link NotificationBase.Action} into a platform action on the builder. */
public final class NotificationActionHelper {
  private NotificationActionHelper() {}

  @SuppressWarnings("deprecation")
  public static void addAction(Notification.Builder builder, NotificationBase.Action action) {
    Notification.Action.Builder actionBuilder =
        new Notification.Action.Builder(action.getIcon(), action.getTitle(), action.getActionIntent());
    Bundle extras = action.getActionExtras() != null ? new Bundle(action.getActionExtras()) : new Bundle();
    actionBuilder.addExtras(extras);
    actionBuilder.setAllowGeneratedReplies(action.getAllowGeneratedReplies());
    builder.addAction(actionBuilder.build());
  }
}
