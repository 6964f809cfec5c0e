/*
 * First stage of subtitle loading, attached by VideoViewer to a VideoHttpOpenable's URI source.
 * When that source yields an authenticated subtitle URI, onSuccess creates a future, posts a
 * SubtitleFetchTask to the main thread to fill it, and attaches SubtitleContentsCallback to
 * consume the result. On failure only a descriptive string is built.
 */
package unnamed;

import com.google.android.apps.viewer.client.AuthenticatedUri;

/**
 * Handles the subtitle URI once it is available.
 */
final class SubtitleUriCallback extends Futures.SimpleCallback {
    public final VideoViewer viewer;

    SubtitleUriCallback(VideoViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onSuccess(Object result) {
        AuthenticatedUri uri = (AuthenticatedUri)result;
        String log = String.valueOf(uri);
        new StringBuilder(18 + log.length()).append("Got subtitle URI: ").append(log);
        Futures.SettableFuture f = new Futures.SettableFuture();
        MainThreadUtils.post(new SubtitleFetchTask(this, uri, f));
        f.addCallback(new SubtitleContentsCallback(this));
    }

    @Override
    public void onFailure(Throwable t) {
        String log = String.valueOf(t);
        new StringBuilder(30 + log.length()).append("Error fetching subtitles URL. ").append(log);
    }
}
