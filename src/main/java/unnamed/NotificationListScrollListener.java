package unnamed;

import android.app.ActionBar;
import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;

/**
 * Raises the notification screen's action bar while the list is scrolled away from its top, so
 * rows passing under it are seen to go under it, and lowers it again at the top.
 */
public final class NotificationListScrollListener extends RecyclerView.OnScrollListener {
  private final NotificationHomeActivity activity;

  public NotificationListScrollListener(NotificationHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    ActionBar actionBar = activity.getActionBar();
    if (actionBar != null) {
      float elevation = recyclerView.canScrollVertically(-1)
          ? 4 * activity.getResources().getDisplayMetrics().density : 0f;
      actionBar.setElevation(elevation);
    }
  }
}
