/*
 * A background job that decodes the display data's stream into a Movie and stores it on the
 * viewer's GifView. It yields TRUE when decoding produced a movie and FALSE otherwise.
 */
package unnamed;

import android.graphics.Movie;

import com.google.android.apps.viewer.viewer.gif.GifView;

import java.io.InputStream;

/**
 * Parses a DisplayData into the gif movie on a background thread.
 *
 */
final class GifDecodeTask implements ProgressFutures.BackgroundJob {
    private DisplayData file;
    private GifViewer viewer;

    GifDecodeTask(GifViewer viewer, DisplayData file) {
        this.viewer = viewer;
        this.file = file;
    }

    private final Boolean decodeGif() {
        boolean failed = true;
        InputStream stream = this.file.openable.openWith(((ViewerFragment) viewer).openableProvider).openStream();
        GifView gifView = viewer.gifView;
        // The movie is written into the view from the background thread, and GifLoadCallback later
        // reads it on the main thread.
        gifView.movie = Movie.decodeStream(stream);
        if (gifView.movie != null) {
            failed = false;
        }
        boolean loaded = Boolean.valueOf(!failed).equals(Boolean.TRUE);
        // A failure to close the stream is only logged, so a decoded movie still counts as loaded.
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
                ErrorLogger.instance.log(e);
            }
        }
        return Boolean.valueOf(loaded);
    }

    @Override
    public final Object doInBackground(CancelToken cancelToken) {
        return decodeGif();
    }
}
