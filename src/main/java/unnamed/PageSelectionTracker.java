/*
 * Holds the current text selection on a page and, when its boundaries change, schedules a
 * background selection task on that page's task state. Selected text is read from the held
 * selection. A request for the same boundaries as the pending task is dropped; a pending task for
 * other boundaries is cancelled through a main-thread post before the new one is queued.
 */
package unnamed;

import com.google.android.apps.viewer.select.PageSelection;
import com.google.android.apps.viewer.select.SelectionBoundary;

public final class PageSelectionTracker extends SelectionHolder<PageSelection> {
    private ViewerComponents viewer;

    public PageSelectionTracker(ViewerComponents viewer) {
        this.viewer = viewer;
    }

    @Override
    public final String getText() {
        PageSelection pageSelection = this.selection.value;
        // With no selection this returns the empty string, not null.
        return pageSelection != null ? pageSelection.text : "";
    }

    @Override
    public final void onSelectionChanged(SelectionBoundary selectionBoundary, SelectionBoundary selectionBoundary2) {
        if (this.viewer != null) {
            PageSelection pageSelection = this.selection.value;
            // With no selection the page is -1, which is clamped to 0, so the first page's state
            // is used.
            int max = Math.max(0, pageSelection != null ? pageSelection.page : -1);
            PdfPageTasks state = this.viewer.getState(max);
            // An existing task is kept when it is for the same boundaries; otherwise it is
            // cancelled and replaced.
            if (state.selectionTask != null) {
                if (selectionBoundary.equals(state.selectionTask.start) && selectionBoundary2.equals(state.selectionTask.stop)) {
                    return;
                }
                if (state.selectionTask != null) {
                    PdfTask task = state.selectionTask;
                    // The cancelPosted flag makes sure the cancel is posted only once per task.
                    if (!task.cancelPosted) {
                        task.cancelPosted = true;
                        MainThreadUtils.post(new CancelTask(task));
                    }
                    state.selectionTask = null;
                }
            }
            // Broken pages get no selection task.
            if (!state.broken && state.selectionTask == null) {
                state.selectionTask = state.new SelectionTask(selectionBoundary, selectionBoundary2);
                state.loader.decodeThread.schedule(state.selectionTask);
            }
        }
    }
}
