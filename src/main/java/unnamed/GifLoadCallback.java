/*
 * Main-thread callback for the gif decode job. A TRUE result lays out and redraws the GifView and
 * marks the viewer VIEW_READY. A FALSE result goes through onFailure, so both failure paths end
 * the same way: the view is hidden and the state becomes ERROR.
 */
package unnamed;

import android.graphics.Movie;
import android.os.Looper;
import android.view.View;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.viewer.Viewer;
import com.google.android.apps.viewer.viewer.gif.GifView;

/**
 * Updates the GifViewer's ui with the loaded gif movie on the main thread.
 *
 */
final class GifLoadCallback extends Futures.SimpleCallback {
    private GifViewer viewer;

    GifLoadCallback(GifViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onSuccess(Object result) {
        if (((Boolean) result).booleanValue()) {
            GifView gifView = this.viewer.gifView;
            // Throws if the callback is delivered off the main thread, because the view calls
            // below must run on the UI thread.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Error - not running on the UI thread.");
            }
            int duration = gifView.movie.duration();
            new StringBuilder(25).append("movie length: ").append(duration);
            String.format("Movie width and height: %d x %d", gifView.movie.width(), gifView.movie.height());
            gifView.setLayerType(1, null);
            gifView.requestLayout();
            gifView.invalidate();
            GifView widthView = this.viewer.gifView;
            int width;
            if (widthView.movie == null) {
                width = 0;
            } else {
                width = widthView.movie.width();
            }
            GifView heightView = this.viewer.gifView;
            Movie movie = heightView.movie;
            int height = 0;
            if (movie != null) {
                height = heightView.movie.height();
            }
            new Dimensions(width, height);
            // Only this success path moves the viewer to VIEW_READY.
            this.viewer.viewState.set(Viewer.ViewState.VIEW_READY);
        } else {
            // Reuses onFailure, so a decoder that returns no movie is logged and shown as ERROR
            // just like a thrown failure.
            onFailure(new Exception("Could not load Gif file"));
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        ViewerErrorLogger.logThrowable("GifViewer", "initGif", error);
        this.viewer.gifView.setVisibility(View.GONE);
        this.viewer.viewState.set(Viewer.ViewState.ERROR);
    }
}
