package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.pdflib.LinkRects;
import com.google.android.apps.viewer.pdflib.MatchRects;
import com.google.android.apps.viewer.select.PageSelection;
import com.google.android.apps.viewer.select.SelectionBoundary;
import com.google.android.apps.viewer.util.BitmapParcel;
import com.google.android.apps.viewer.viewer.pdf.loader.Priority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The loading state of one page of a document: the tasks now queued or running for it, so they can
 * be cancelled together when the page is no longer wanted.
 */
public final class PdfPageTasks {
    public final ViewerComponents loader;
    public final int pageNum;
    /** Once closed, no new task is started for this page. */
    public boolean closed;
    /** The page can't be rendered: no task is run for it, and a placeholder shows in its place. */
    public boolean broken;

    /** One slot per kind of page task; each holds at most one pending task. */
    public LayoutTask layoutTask;
    public BitmapTask bitmapTask;
    public GetPageTextTask pageTextTask;
    public SelectionTask selectionTask;
    public GetPageLinksTask pageLinksTask;
    public SearchPageTextTask searchTask;
    public PageFeaturesTask featuresTask;

    /** The tiles being drawn, by their index in the board, and the page width they are drawn at. */
    public final Map<Integer, TileRequest> tileTasks = new HashMap<>();
    public int tileWidth;

    /** Tasks of which a page may have many at once, such as the selections of its tiles. */
    private final List<PdfTask<?>> otherTasks = new ArrayList<>();

    PdfPageTasks(ViewerComponents loader, int pageNum) {
        this.loader = loader;
        this.pageNum = pageNum;
    }

    private static void cancel(PdfTask<?> task) {
        if (!task.cancelPosted) {
            task.cancelPosted = true;
            MainThreadUtils.post(new CancelTask(task));
        }
    }

    /** Cancels the page's tiles and other many-at-once tasks; each is told once, on the main thread. */
    public void cancelTileTasks() {
        for (TileRequest task : tileTasks.values()) {
            cancel(task);
        }
        tileTasks.clear();
        for (PdfTask<?> task : otherTasks) {
            cancel(task);
        }
        otherTasks.clear();
    }

    /** Draws the page, or the part of it at the given offset, into a new bitmap of the given size. */
    private Bitmap render(PdfDocumentRemote remote, Dimensions pageSize, int left, int top,
            Dimensions size) throws RemoteException {
        Bitmap bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
        BitmapParcel parcel = new BitmapParcel(bitmap);
        ParcelFileDescriptor fd = parcel.transport.openFd();
        boolean done;
        try {
            done = fd != null
                    && remote.renderPage(pageNum, pageSize.width, pageSize.height, left, top, size, fd);
        } finally {
            parcel.transport.finish();
        }
        return done ? bitmap : null;
    }

    /** Names of the kinds of page rendering that can be switched on at run time (PageRenderFlags). */
    public static final class RenderAllState {
        private RenderAllState() {}
    }

    public static final class ThumbnailState {
        private ThumbnailState() {}
    }

    public static final class TileState {
        private TileState() {}
    }

    /** Measures the page. */
    public final class LayoutTask extends PdfTask<Dimensions> {
        public LayoutTask() {
            super(PdfPageTasks.this.loader, Priority.LAYOUT);
        }

        @Override
        protected String getTaskName() {
            return "LayoutTask";
        }

        @Override
        protected Dimensions doInBackground(PdfDocumentRemote remote) throws RemoteException {
            return remote.getPageSize(pageNum);
        }

        /** Measures the page at once, on the calling thread, and delivers the size. */
        public void run(PdfDocumentRemote remote) {
            Dimensions size = null;
            try {
                size = remote == null ? null : doInBackground(remote);
            } catch (RemoteException e) {
                failed = true;
            }
            if (size != null) {
                deliverResult(loader.scheduler, size);
            }
            onCancelled();
        }

        @Override
        protected void deliverResult(LoaderCallbacks callbacks, Dimensions size) {
            callbacks.onPageDimensions(pageNum, size);
        }

        @Override
        protected void onCancelled() {
            if (layoutTask == this) {
                layoutTask = null;
            }
        }
    }

    /** Draws the whole page at the given size. */
    public final class BitmapTask extends PdfTask<Bitmap> {
        public final Dimensions dimensions;

        public BitmapTask(Dimensions dimensions) {
            super(PdfPageTasks.this.loader, Priority.BITMAP);
            this.dimensions = dimensions;
        }

        @Override
        protected String getTaskName() {
            return "BitmapTask";
        }

        @Override
        protected Bitmap doInBackground(PdfDocumentRemote remote) throws RemoteException {
            return render(remote, dimensions, 0, 0, dimensions);
        }

        /** Delivers the given bitmap as this page's, without drawing it (a broken page's placeholder). */
        public void deliver(Bitmap bitmap) {
            deliverResult(loader.scheduler, bitmap);
            onCancelled();
        }

        @Override
        protected void deliverResult(LoaderCallbacks callbacks, Bitmap bitmap) {
            callbacks.onBitmapRendered(pageNum, bitmap);
        }

        /** The document service failed to draw the page: it is broken, and no more is run for it. */
        @Override
        public void notifyCancelled(LoaderCallbacks callbacks) {
            broken = true;
            callbacks.onPageRefresh(pageNum);
        }

        @Override
        protected void onCancelled() {
            if (bitmapTask == this) {
                bitmapTask = null;
            }
        }
    }

    /** Draws one tile of the page, drawn at the given page size. */
    public final class TileRequest extends PdfTask<Bitmap> {
        public final Dimensions pageSize;
        public final DefaultTileSettings.MosaicTile tile;

        public TileRequest(Dimensions pageSize, DefaultTileSettings.MosaicTile tile) {
            super(PdfPageTasks.this.loader, Priority.BITMAP_TILE);
            this.pageSize = pageSize;
            this.tile = tile;
        }

        @Override
        protected String getTaskName() {
            return "TileRequest";
        }

        @Override
        protected Bitmap doInBackground(PdfDocumentRemote remote) throws RemoteException {
            android.graphics.Point origin = tile.getOrigin();
            return render(remote, pageSize, origin.x, origin.y, tile.getSize());
        }

        @Override
        protected void deliverResult(LoaderCallbacks callbacks, Bitmap bitmap) {
            callbacks.onTileRendered(pageNum, tile, bitmap);
        }

        @Override
        protected void onCancelled() {
            if (tileTasks.get(tile.index) == this) {
                tileTasks.remove(tile.index);
            }
        }
    }

    /** Reads the text of the page. */
    public final class GetPageTextTask extends PdfTask<String> {
        public GetPageTextTask() {
            super(PdfPageTasks.this.loader, Priority.TEXT);
        }

        @Override
        protected String getTaskName() {
            return "GetPageTextTask";
        }

        @Override
        protected String doInBackground(PdfDocumentRemote remote) throws RemoteException {
            return remote.getPageText(pageNum);
        }

        @Override
        protected void deliverResult(LoaderCallbacks callbacks, String text) {
            callbacks.onTextLoaded(pageNum, text);
        }

        @Override
        protected void onCancelled() {
            if (pageTextTask == this) {
                pageTextTask = null;
            }
        }
    }

    /**
     * Reads which features (forms, annotations, links: the bits of the viewer's Feature) the page
     * holds; the loader's getPageRotation answers with the page's feature bits.
     */
    public final class PageFeaturesTask extends PdfTask<Integer> {
        public PageFeaturesTask() {
            super(PdfPageTasks.this.loader, Priority.LINKS);
        }

        @Override
        protected String getTaskName() {
            return "PageFeaturesTask";
        }

        @Override
        protected Integer doInBackground(PdfDocumentRemote remote) throws RemoteException {
            return remote.getPageRotation(pageNum);
        }

        @Override
        protected void deliverResult(LoaderCallbacks callbacks, Integer features) {
            callbacks.onSizeChanged(pageNum, features);
        }

        @Override
        protected void onCancelled() {
            if (featuresTask == this) {
                featuresTask = null;
            }
        }
    }

    /** Reads the links of the page. */
    public final class GetPageLinksTask extends PdfTask<LinkRects> {
        public GetPageLinksTask() {
            super(PdfPageTasks.this.loader, Priority.LINKS);
        }

        @Override
        protected String getTaskName() {
            return "GetPageLinksTask";
        }

        @Override
        protected LinkRects doInBackground(PdfDocumentRemote remote) throws RemoteException {
            return remote.getPageLinks(pageNum);
        }

        @Override
        protected void deliverResult(LoaderCallbacks callbacks, LinkRects links) {
            callbacks.onLinksLoaded(pageNum, links);
        }

        @Override
        protected void onCancelled() {
            if (pageLinksTask == this) {
                pageLinksTask = null;
            }
        }
    }

    /** Finds a query in the text of the page. */
    public final class SearchPageTextTask extends PdfTask<MatchRects> {
        public final String query;

        public SearchPageTextTask(String query) {
            super(PdfPageTasks.this.loader, Priority.SEARCH);
            this.query = query;
        }

        @Override
        protected String getTaskName() {
            return "SearchPageTextTask";
        }

        @Override
        protected MatchRects doInBackground(PdfDocumentRemote remote) throws RemoteException {
            return remote.findText(pageNum, query);
        }

        @Override
        protected void deliverResult(LoaderCallbacks callbacks, MatchRects matches) {
            callbacks.onMatchesFound(query, pageNum, matches);
        }

        @Override
        protected void onCancelled() {
            if (searchTask == this) {
                searchTask = null;
            }
        }
    }

    /**
     * Finds the text selected between two points of this page: for the page's selection, or for a
     * tile, whose rectangles it then sets.
     */
    public final class SelectionTask extends PdfTask<PageSelection> {
        final SelectionBoundary start;
        final SelectionBoundary stop;
        /** The tile the selection is for; null for the page's selection. */
        private final PageTileRef target;

        /** The page's selection, told to the listeners. */
        public SelectionTask(SelectionBoundary start, SelectionBoundary stop) {
            super(PdfPageTasks.this.loader, Priority.SELECTION);
            this.start = start;
            this.stop = stop;
            this.target = null;
        }

        public SelectionTask(SelectionBoundary start, SelectionBoundary stop, PageTileRef target) {
            super(PdfPageTasks.this.loader, Priority.SELECTION);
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
            if (target == null) {
                callbacks.onSelectionChanged(pageNum, selection);
                return;
            }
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
            if (target == null) {
                if (selectionTask == this) {
                    selectionTask = null;
                }
            } else {
                otherTasks.remove(this);
            }
        }
    }
}
