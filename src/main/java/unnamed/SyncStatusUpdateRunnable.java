/*
 * Runs on the handler thread. When the fragment is active, it finds the row for one entry in
 * whichever doc list view the fragment currently holds, the legacy list or the recycler layout,
 * and passes it the task's progress. It does nothing if the row is not currently shown.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.fragment.BaseFragment;
import com.google.android.apps.docs.sync.task.TaskInfo;

/**
 * Passes the task info of an entry to its row in the currently shown doc list.
 */
final class SyncStatusUpdateRunnable implements Runnable {
  private TaskInfo info;
  private EntrySpec spec;
  private SyncStatusListener listener;

  SyncStatusUpdateRunnable(SyncStatusListener listener, EntrySpec spec, TaskInfo info) {
    this.listener = listener;
    this.spec = spec;
    this.info = info;
  }

  @Override
  public final void run() {
    // An inactive fragment's views are not updated.
    if (!((BaseFragment) this.listener.fragment).isStateInactive()) {
      View view = this.listener.fragment.viewHolder.view;
      if ((view instanceof DocListView)) {
        DocListView docListView = (DocListView) view;
        EntrySpec spec = this.spec;
        TaskInfo info = this.info;
        // Both spec and info are required before looking up the row in the legacy list.
        if (spec == null) {
          throw new NullPointerException();
        }
        if (info == null) {
          throw new NullPointerException();
        }
        // findForSpec returns null when no visible row shows this entry, so off-screen entries are
        // skipped.
        SyncStatusViewBinder.TransferProgressHolder row = SyncStatusViewBinder.TransferProgressHolder.findForSpec(spec, docListView.listView);
        if (row != null) {
          row.updateProgress(info);
        }
      } else {
        // Any view that is neither a DocListView nor a DocListRecyclerLayout gets no update.
        if ((view instanceof DocListRecyclerLayout)) {
          DocListRecyclerLayout layout = (DocListRecyclerLayout) view;
          EntrySpec spec = this.spec;
          TaskInfo info = this.info;
          SyncStatusViewBinder.TransferProgressHolder row = SyncStatusViewBinder.TransferProgressHolder.findForSpec(spec, layout.recyclerView);
          if (row != null) {
            row.updateProgress(info);
          }
        }
      }
    }
  }
}
