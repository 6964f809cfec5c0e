package unnamed;

import android.media.MediaPlayer;

import com.google.android.apps.viewer.viewer.media.Player;

/**
 * Listener which detects media playback completion and moves a playing player back to READY.
 */
final class CompletionListener implements MediaPlayer.OnCompletionListener {
    private DefaultPlayer player;

    CompletionListener(DefaultPlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Only a PLAYING player moves to READY, so completion arriving in another state leaves
        // that state untouched.
        if (player.stateHolder.value == Player.PlayerState.PLAYING) {
            player.stateHolder.set(Player.PlayerState.READY);
        }
    }
}
