// Stand-in for the support library's notification base (relocated): the action a notification builder adds as a button.
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public final class NotificationBase {

  private NotificationBase() {}

  /** A notification button: icon, label, the intent it fires and its extras. */
  public abstract static class Action {
    public abstract int getIcon();

    public abstract CharSequence getTitle();

    public abstract PendingIntent getActionIntent();

    public abstract Bundle getActionExtras();

    public abstract boolean getAllowGeneratedReplies();

    /** Made once by the action classes when they load; actions need no further setup here. */
    public static final class Initializer {
      public Initializer() {}
    }
  }
}
