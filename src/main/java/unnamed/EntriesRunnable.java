/*
 * Applies a successful entity load on the UI thread. It hides the progress view and always stops
 * the refresh spinner. A non-empty result hides the empty view and lets the activity populate the
 * list. An empty result configures and shows the empty view, clears the adapter, and refreshes the
 * header.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.google.android.apps.docs.drive.carbon.BackupEmptyView;
import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

import java.util.List;

final class EntriesRunnable implements Runnable {
  private EntityLoadCallback callback;
  private List<BackupEntityInfo> entry;

  EntriesRunnable(EntityLoadCallback entityLoadCallback, List<BackupEntityInfo> list) {
    this.callback = entityLoadCallback;
    this.entry = list;
  }

  @Override public final void run() {
    boolean hasMoreInfoLink = false;
    this.callback.activity.progressView.setVisibility( View.GONE);
    if (this.entry.isEmpty()) {
      // Lollipop and later configure the empty view from the backup account and whether it equals
      // the current account. Older versions fall back to INELIGIBLE mode.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.callback.activity.emptyView.configure(this.callback.activity.backupAccountId, this.callback.activity.currentAccountId.equals(this.callback.activity.backupAccountId));
      } else {
        String moreInfoUrl = this.callback.activity.flagStore.getFlagValue(BackupEntityListActivity.moreInfoLinkOption, this.callback.activity.currentAccountId);
        BackupEmptyView backupEmptyView = this.callback.activity.emptyView;
        BackupEmptyView.Mode mode = BackupEmptyView.Mode.INELIGIBLE;
        // On older versions, configured is true only when the more-info URL flag is non-empty.
        if (!TextUtils.isEmpty(moreInfoUrl)) {
          hasMoreInfoLink = true;
        }
        backupEmptyView.mode = mode;
        backupEmptyView.configured = hasMoreInfoLink;
        backupEmptyView.refreshUi();
      }
      this.callback.activity.emptyView.setVisibility( View.VISIBLE);
      BackupEntityListAdapter backupEntityListAdapter = this.callback.activity.adapter;
      // entityInfos is the same empty list EntityLoadCallback stored, so setEntries clears every
      // row. An empty list leaves the help card off regardless of the suppress flag.
      backupEntityListAdapter.setEntries(this.callback.activity.entityInfos, true);
      this.callback.activity.updateHeaderOnScroll();
    } else {
      this.callback.activity.emptyView.setVisibility( View.GONE);
      // populateList on the activity builds the rows from the non-empty result.
      this.callback.activity.populateList();
    }
    this.callback.activity.swipeRefreshLayout.setRefreshing( false);
  }
}
