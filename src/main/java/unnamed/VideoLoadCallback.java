package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

/**
 * When the media view is fully loaded, restores the last position.
 */
/* package */final class VideoLoadCallback implements MediaViewerBase.LoadCallback {
    private VideoViewer viewer;

    /* package */VideoLoadCallback(VideoViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onMediaLoaded(MediaPlayer mediaPlayer, Uri uri) {
        // No-op
    }

    @Override
    public void onReleased() {
        // Seeks only when a positive position was saved; zero means start from the beginning.
        if (((MediaViewerBase) viewer).savedPosition > 0) {
            ((MediaViewerBase) viewer).player.seekTo(((MediaViewerBase) viewer).savedPosition);
            ((MediaViewerBase) viewer).mediaControls.updateProgress();
        }
    }
}
