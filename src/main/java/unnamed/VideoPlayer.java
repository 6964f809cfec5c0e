/*
 * Adds width and height getters that read the inherited mediaPlayer and send any runtime failure
 * through ViewerErrorLogger.logAndRethrow.
 */
package unnamed;

import android.content.Context;

/**
 * Player specialization to allow video players to access the active video dimensions.
 */
public final class VideoPlayer extends DefaultPlayer {

    public VideoPlayer(Context context, PlayerFactory mediaPlayerFactory) {
        super(context, mediaPlayerFactory);
    }

    public final int getVideoHeight() {
        int videoHeight;
        try {
            videoHeight = mediaPlayer.getVideoHeight();
        } catch (RuntimeException e) {
            // The fixed height below is returned only if logAndRethrow returns instead of
            // throwing.
            ViewerErrorLogger.logAndRethrow("VideoPlayer", "getVideoHeight", e);
            videoHeight = 400;
        }
        return videoHeight;
    }

    public final int getVideoWidth() {
        int videoWidth;
        try {
            videoWidth = mediaPlayer.getVideoWidth();
        } catch (RuntimeException e) {
            // Same fallback rule as getVideoHeight, with 600 as the width.
            ViewerErrorLogger.logAndRethrow("VideoPlayer", "getVideoWidth", e);
            videoWidth = 600;
        }
        return videoWidth;
    }
}
