package unnamed;

import android.os.AsyncTask;

import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;

/**
 * Posted to the main thread when the stored notifications of an account changed: reloads the
 * list if it shows that account and the screen is not paused.
 */
public final class ReloadOnAccountRunnable implements Runnable {
  private final NotificationHomeActivity activity;
  private final AccountId accountId;

  public ReloadOnAccountRunnable(NotificationHomeActivity activity, AccountId accountId) {
    this.activity = activity;
    this.accountId = accountId;
  }

  @Override
  public final void run() {
    if (accountId != null && accountId.equals(activity.currentAccountId) && !activity.paused) {
      new LoadNotificationsTask(activity, false, false)
          .executeOnExecutor(activity.asyncExecutor, new Void[0]);
    }
  }
}
