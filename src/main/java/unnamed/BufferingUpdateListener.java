package unnamed;

import android.media.MediaPlayer;

/**
 * Listener which stores the player's buffering progress as a fraction.
 */
final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    private DefaultPlayer player;

    BufferingUpdateListener(DefaultPlayer player) {
        this.player = player;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Buffering percent 0..100 becomes a fraction 0..1, e.g. 50 gives 0.5; the field named
        // volume holds this fraction.
        player.volume = percent / 100.0f;
    }
}
