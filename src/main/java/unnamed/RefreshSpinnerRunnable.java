package unnamed;

import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;

/**
 * Shows the pull-to-refresh spinner of the notification list while notifications load; posted to
 * the layout so it runs after the layout is attached.
 */
public final class RefreshSpinnerRunnable implements Runnable {
  private final NotificationHomeActivity activity;

  public RefreshSpinnerRunnable(NotificationHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.swipeRefreshLayout.setRefreshing(true);
  }
}
