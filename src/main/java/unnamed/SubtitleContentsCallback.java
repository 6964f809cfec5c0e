/*
 * Receives the fetched subtitle file as an Openable and adds it to the video view as a WebVTT
 * subtitle source, tagged with the device's default language. It then hands the viewer's subtitles
 * controller to the media controls. An exception while opening the stream or adding the source is
 * logged and routed to onFailure. On both paths the only other work is building a descriptive
 * string.
 */
package unnamed;

import android.media.MediaFormat;
import android.util.Log;

import com.google.android.apps.viewer.data.Openable;

import java.io.InputStream;
import java.util.Locale;

/**
 * Handles subtitle file data and sends to media controls.
 */
/* package */final class SubtitleContentsCallback extends Futures.SimpleCallback {
    private SubtitleUriCallback parent;

    SubtitleContentsCallback(SubtitleUriCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        Openable openable = (Openable)result;
        String log = String.valueOf(openable);
        new StringBuilder(23 + log.length()).append("Got subtitles contents ").append(log);
        // Nothing is added while the video view has not been created, since videoView is only set
        // in createView.
        if (parent.viewer.videoView != null) {
            try {
                InputStream inputStream = openable.openWith(parent.viewer.openableProvider).openStream();
                String mimeType = "text/vtt";
                String language = Locale.getDefault().getLanguage();
                parent.viewer.videoView.addSubtitleSource(inputStream, MediaFormat.createSubtitleFormat(mimeType, language));
                ((MediaViewerBase) parent.viewer).mediaControls.setSubtitlesController(parent.viewer.controls);
            } catch (Exception e) {
                Log.e(VideoViewer.TAG, "Error adding subtitles source to media player");
                onFailure(e);
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        String log = String.valueOf(t);
        new StringBuilder(31 + log.length()).append("Error fetching subtitles file. ").append(log);
    }
}
