/*
 * Moves the player to ERROR on any MediaPlayer error, whatever the what and extra codes are.
 */
package unnamed;

import android.media.MediaPlayer;

import com.google.android.apps.viewer.viewer.media.Player;

final class ErrorListener implements MediaPlayer.OnErrorListener {
    private DefaultPlayer player;

    ErrorListener(DefaultPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        player.stateHolder.set(Player.PlayerState.ERROR);
        // Returning true marks the error as handled, so the platform does not call the completion
        // listener.
        return true;  // prevent playback completion
    }
}
