/*
 * Runnable that points the holder's VideoView at the video URI. Non-empty HTTP headers are passed
 * along only on Lollipop and newer; on older versions, or with null or empty headers, only the URI
 * is set. An IllegalStateException fails the holder's player future instead of escaping the
 * runnable.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;

import java.util.Map;

/**
 * Sets video source URI on the main thread.
 */
/* package */final class VideoUriSetter implements Runnable {
    private VideoViewer.VideoPlayerHolder holder;

    private Map httpHeaders;

    private Uri uri;

    /* package */VideoUriSetter(VideoViewer.VideoPlayerHolder holder, Map httpHeaders, Uri uri) {
        this.holder = holder;
        this.httpHeaders = httpHeaders;
        this.uri = uri;
    }

    @Override
    public void run() {
        try {
            if (httpHeaders != null && !httpHeaders.isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.videoView.setVideoURI(uri, httpHeaders);
                } else {
                    holder.videoView.setVideoURI(uri);
                }
            } else {
                holder.videoView.setVideoURI(uri);
            }
        } catch (IllegalStateException e) {
            holder.playerFuture.setException(e);
        }
    }
}
