/*
 * Runs on the UI thread after the entity load fails. It hides the progress view and stops the
 * swipe-refresh spinner on every run. When no entities are cached, it switches the empty view to
 * NO_CONNECTION and shows it. When entities from an earlier load exist, they stay visible and a
 * short message is shown instead.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.apps.docs.drive.carbon.BackupEmptyView;

final class EmptyStateRunnable implements Runnable {
  private EntityLoadCallback callback;

  EmptyStateRunnable(EntityLoadCallback entityLoadCallback) {
    this.callback = entityLoadCallback;
  }

  @Override
  public final void run() {
    this.callback.activity.progressView.setVisibility( View.GONE);
    if (this.callback.activity.entityInfos == null || this.callback.activity.entityInfos.isEmpty()) {
      BackupEmptyView backupEmptyView = this.callback.activity.emptyView;
      // The mode and the configured flag are written before refreshUi, which redraws the empty
      // view from them.
      backupEmptyView.mode = BackupEmptyView.Mode.NO_CONNECTION;
      backupEmptyView.configured = false;
      backupEmptyView.refreshUi();
      this.callback.activity.emptyView.setVisibility( View.VISIBLE);
    } else {
      String string = ((Activity) this.callback.activity).getString( 2131887110);
      this.callback.activity.eventLogger.showMessage(string);
    }
    this.callback.activity.swipeRefreshLayout.setRefreshing( false);
  }
}
