/*
 * Restarts the doc list refresh when a tracked task's status and detail status differ. When they
 * are equal the update is ignored, and a null status throws NullPointerException.
 */
package unnamed;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.task.TaskInfo;

public final class TaskStatusListener implements TaskTracker.TaskListener {
    private DocListView docListView;

    public TaskStatusListener(DocListView docListView) {
        this.docListView = docListView;
    }

    @Override
    public final void onTaskUpdated(EntrySpec entrySpec, TaskInfo taskInfo) {
        if (!taskInfo.status.equals(taskInfo.detailStatus)) {
            this.docListView.refreshExecutor.start();
        }
    }
}
