package unnamed;

import com.google.android.apps.viewer.viewer.Viewer;

/**
 * Ends the load of a page once its viewer is ready or failed: the progress bar finishes, and the
 * frame shows an error if the viewer failed.
 */
final class OnViewReady implements ProgressFuture.FutureCallback<Viewer.ViewState> {
    private final ViewerLoadCallback load;
    private final FileRecord file;
    private final FilmFrame frame;

    OnViewReady(ViewerLoadCallback load, FileRecord file, FilmFrame frame) {
        this.load = load;
        this.file = file;
        this.frame = frame;
    }

    @Override
    public void onProgress(float fractionComplete) {
    }

    @Override
    public void onSuccess(Viewer.ViewState state) {
        load.finished = true;
        FilmStrip filmStrip = load.manager;
        // The bar fills and fades out only for the page that is shown.
        if (load.pageIndex == filmStrip.model.currentIndex.get().intValue()) {
            filmStrip.actionBar.progressBarController.setProgress(1f);
        }
        filmStrip.onViewerReady(frame, load.pageIndex, frame.viewer);
    }

    @Override
    public void onFailure(Throwable cause) {
        load.finished = true;
        load.manager.actionBar.progressBarController.reset();
    }

    @Override
    public String toString() {
        return String.format("OnViewReady[#%d %s]", load.pageIndex, file);
    }
}
