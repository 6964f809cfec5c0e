/*
 * Listens for task updates on doc list entries. When a content sync completes, it announces the
 * file name for accessibility if touch exploration is on. While an entry is processing, it posts a
 * SyncStatusUpdateRunnable to the handler so that entry's row shows the new progress. Other
 * statuses and null task info are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.fragment.BaseFragment;
import com.google.android.apps.docs.fragment.DocListFragment;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncStatus;
import com.google.android.apps.docs.sync.task.TaskInfo;

/**
 * A {@link TaskTracker.TaskListener} that announces completed content syncs for accessibility
 * and updates the rows of entries that are being processed.
 */
public final class SyncStatusListener implements TaskTracker.TaskListener {

  public final DocListFragment fragment;

  private Handler handler;

  public SyncStatusListener(DocListFragment fragment, Handler handler) {
    this.fragment = fragment;
    this.handler = handler;
  }

  @Override
  public final void onTaskUpdated(EntrySpec entrySpec, TaskInfo taskInfo) {
    if (taskInfo != null) {
      ContentSyncStatus contentSyncStatus = taskInfo.status.overallStatus;
      if (contentSyncStatus.equals(ContentSyncStatus.COMPLETED)) {
        // The completion announcement resolves an entry and must run off the main thread. Calls
        // arriving on it only log an error.
        if (MainThreadUtils.isMainThread()) {
          if (6 >= LogConfig.level) {
            Log.e("DocListFragment", "Unexpected traversal of ContentSyncInformation...onTaskUpdate from the GUI thread.");
          }
        } else {
          Fragment fragment = this.fragment;
          Context context;
          // A fragment with no host has no context, so no announcement is made.
          if (fragment.mHost == null) {
            context = null;
          } else {
            context = fragment.mHost.context;
          }
          // Announces only when the fragment is attached, active and touch exploration is enabled.
          if ((context != null) && (!((BaseFragment) this.fragment).isStateInactive())
              && (AccessibilityUtils.isTouchExplorationEnabled(context))) {
            String fileName = this.fragment.entryResolver.getEntry(entrySpec).getFileName();
            // The resource string is formatted with the entry's file name as its only argument.
            String string = context.getResources().getString(2131887764, new Object[] {fileName});
            AccessibilityUtils.announceText(context, ((Fragment) this.fragment).mView, string);
          }
        }
      } else if (contentSyncStatus.equals(ContentSyncStatus.PROCESSING)) {
        // Progress updates are handed to the handler, so the row update runs on that handler's
        // thread rather than this listener's.
        this.handler.post(new SyncStatusUpdateRunnable(this, entrySpec, taskInfo));
      }
    }
  }
}
