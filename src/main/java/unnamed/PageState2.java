package unnamed;

import android.os.RemoteException;

import com.google.android.apps.viewer.select.PageSelection;
import com.google.android.apps.viewer.select.SelectionBoundary;
import com.google.android.apps.viewer.viewer.pdf.loader.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The loading state of one page of a document: the tasks now queued or running for it, so they can
 * be cancelled together when the page is no longer wanted.
 */
public final class PageState2 {
    public final ViewerComponents components;
    public final int pageNum;
    /** Once closed, no new task is started for this page. */
    public boolean closed;

    /** One slot per kind of page task; each holds at most one pending task. */
    public PdfTask<?> firstTask;
    public PdfTask<?> secondTask;
    public PdfTask<?> thirdTask;
    public PdfTask<?> fourthTask;
    public PdfTask<?> fifthTask;
    public PdfTask<?> sixthTask;

    /** Tasks of which a page may have many at once, such as its tiles. */
    private final List<PdfTask<?>> otherTasks = new ArrayList<>();

    PageState2(ViewerComponents components, int pageNum) {
        this.components = components;
        this.pageNum = pageNum;
    }

    /** Cancels the page's many-at-once tasks; each is told once, on the main thread. */
    public void cancelTasks() {
        for (PdfTask<?> task : otherTasks) {
            if (!task.cancelPosted) {
                task.cancelPosted = true;
                MainThread2.post(new CancelTask(task));
            }
        }
        otherTasks.clear();
    }

    /** Names of the kinds of page rendering that can be switched on at run time (FeatureFlags3). */
    public static final class RenderAllState {
        private RenderAllState() {}
    }

    public static final class ThumbnailState {
        private ThumbnailState() {}
    }

    public static final class TileState {
        private TileState() {}
    }

    /**
     * Finds the text selected between two points of this page, and gives its rectangles to the
     * tile it was asked for.
     */
    public final class SelectionTask extends PdfTask<PageSelection> {
        private final SelectionBoundary start;
        private final SelectionBoundary stop;
        private final PageTileRef target;

        public SelectionTask(SelectionBoundary start, SelectionBoundary stop, PageTileRef target) {
            super(components, Priority.SELECTION);
            this.start = start;
            this.stop = stop;
            this.target = target;
            otherTasks.add(this);
        }

        @Override
        protected String getTaskName() {
            return "SelectionTask";
        }

        @Override
        protected PageSelection doInBackground(PdfDocumentRemote remote) throws RemoteException {
            return remote.getPageSelection(pageNum, start, stop);
        }

        @Override
        protected void deliverResult(LoaderCallbacks callbacks, PageSelection selection) {
            otherTasks.remove(this);
            TileSelectionMap map = target.page;
            // The tile's rectangles live in one of two places, depending on whether it is selected.
            if (Objects.equals(target.tile, map.selectedKey)) {
                map.selectedRects = selection.rects;
            } else if (map.tileRects.containsKey(target.tile)) {
                map.tileRects.put(target.tile, selection.rects);
            }
        }

        @Override
        protected void onCancelled() {
            otherTasks.remove(this);
        }
    }
}
