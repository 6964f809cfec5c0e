/*
 * Bundles the collaborators a viewer needs and keeps one PdfPageTasks per page number. The
 * constructor starts a dedicated PdfTaskExecutor, and getState creates page states on demand;
 * later work is scheduled through them. cancelPending walks every page state and posts a cancel to
 * the main thread for each pending task not already marked. It empties each task slot and cancels
 * the state's tile tasks.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

public final class ViewerComponents {
    public final Context context;
    public final ContentResolverWrapper tileSource;
    public final PdfLoaderService sheetData;
    public final DisplayData paintProvider;
    /**
     * Page states keyed by page number, filled on demand by getState.
     */
    private SparseArray<PdfPageTasks> states;
    public final PdfTaskExecutor decodeThread;
    public final TaskExecutor pageLoader;
    public final WeakPdfLoaderCallbacks scheduler;
    public final FileInfo.PageMetricsBuilder listenerFactory;

    public ViewerComponents(Context context2, PdfLoaderService sheetData2, DisplayData paintProvider2, TaskExecutor pageLoader2, WeakPdfLoaderCallbacks scheduler2, FileInfo.PageMetricsBuilder listenerFactory2) {
        this.context = context2;
        this.tileSource = new ContentResolverWrapper(context2);
        this.sheetData = sheetData2;
        this.paintProvider = paintProvider2;
        // Started at once, so work scheduled through page states can run as soon as this object
        // exists.
        this.decodeThread = new PdfTaskExecutor();
        this.decodeThread.start();
        this.pageLoader = pageLoader2;
        this.scheduler = scheduler2;
        this.listenerFactory = listenerFactory2;
        this.states = new SparseArray<>();
    }

    /**
     * Creates and caches a state on first request; later calls for the same page return that same
     * instance, so its task slots persist between calls.
     */
    public final PdfPageTasks getState(int pageNo) {
        PdfPageTasks state = this.states.get(pageNo);
        if (state != null) {
            return state;
        }
        PdfPageTasks pageState2 = new PdfPageTasks(this, pageNo);
        this.states.put(pageNo, pageState2);
        return pageState2;
    }

    /**
     * A task failed against the document service, which may have died: the connection is made
     * again, and the document loaded again once it is up.
     */
    public final void onTaskFailed() {
        sheetData.reconnect();
    }

    /**
     * Each task is flagged cancelPosted before posting, so repeated calls post at most one
     * CancelTask per task, and each slot is nulled even when its cancel was posted earlier.
     */
    public final void cancelPending() {
        for (int i = 0; i < this.states.size(); i++) {
            PdfPageTasks state = this.states.valueAt(i);
            // The same post-once-then-clear pattern repeats for each task slot below, freeing the
            // slot for a new task.
            if (state.layoutTask != null) {
                PdfTask task = state.layoutTask;
                if (!task.cancelPosted) {
                    task.cancelPosted = true;
                    MainThreadUtils.post(new CancelTask(task));
                }
                state.layoutTask = null;
            }
            if (state.bitmapTask != null) {
                PdfTask task = state.bitmapTask;
                if (!task.cancelPosted) {
                    task.cancelPosted = true;
                    MainThreadUtils.post(new CancelTask(task));
                }
                state.bitmapTask = null;
            }
            // cancelTileTasks runs between the second and third task slots.
            state.cancelTileTasks();
            if (state.pageTextTask != null) {
                PdfTask task = state.pageTextTask;
                if (!task.cancelPosted) {
                    task.cancelPosted = true;
                    MainThreadUtils.post(new CancelTask(task));
                }
                state.pageTextTask = null;
            }
            if (state.selectionTask != null) {
                PdfTask task = state.selectionTask;
                if (!task.cancelPosted) {
                    task.cancelPosted = true;
                    MainThreadUtils.post(new CancelTask(task));
                }
                state.selectionTask = null;
            }
            if (state.pageLinksTask != null) {
                PdfTask task = state.pageLinksTask;
                if (!task.cancelPosted) {
                    task.cancelPosted = true;
                    MainThreadUtils.post(new CancelTask(task));
                }
                state.pageLinksTask = null;
            }
            if (state.searchTask != null) {
                PdfTask task = state.searchTask;
                if (!task.cancelPosted) {
                    task.cancelPosted = true;
                    MainThreadUtils.post(new CancelTask(task));
                }
                state.searchTask = null;
            }
        }
    }
}
