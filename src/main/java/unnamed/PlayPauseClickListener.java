package unnamed;

import android.view.View;

import com.google.android.apps.viewer.viewer.media.MediaControlsView;
import com.google.android.apps.viewer.viewer.media.Player;

/**
 * Listener which toggles play and pause on a player.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaControlsView view;

    public PlayPauseClickListener(MediaControlsView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View button) {
        // With no player, clicks go to the optional no-player callback and otherwise do nothing.
        if (view.player == null) {
            // Check whether a listener has been configured for the case of no player.
            if (view.audioPlayerCallback != null) {
                view.audioPlayerCallback.onAudioPlayerEvent();
            }
            return;
        }

        if (view.player == null) {
            throw new NullPointerException("Must setPlayer before view is valid.");
        }
        // WAITING counts as playing, so a click while waiting pauses instead of starting playback
        // again.
        if (view.player.getStateObservable().getValue() != Player.PlayerState.PLAYING
                && view.player.getStateObservable().getValue() != Player.PlayerState.WAITING) {
            // Need to start playback.
            view.player.play();

        } else {
            // Need to pause playback.
            view.player.pause();
        }
    }
}
