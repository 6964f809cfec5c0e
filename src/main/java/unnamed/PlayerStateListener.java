package unnamed;

import com.google.android.apps.viewer.viewer.media.MediaControlsView;
import com.google.android.apps.viewer.viewer.media.Player;

/**
 * Observer which tracks the state of the player.  When the player changes to a different state, this observer calls
 * {@link MediaControlsView#onPlayerStateChanged(Player.PlayerState, Player.PlayerState)} to update the relevant
 * controls.
 */
public final class PlayerStateListener implements Observable.Observer {
    private MediaControlsView view;

    public PlayerStateListener(MediaControlsView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object oldState, Object currentState) {
        Player.PlayerState oldPlayerState = (Player.PlayerState) oldState;
        Player.PlayerState currentPlayerState = (Player.PlayerState) currentState;

        view.onPlayerStateChanged(oldPlayerState, currentPlayerState);
    }

    @Override
    public final String toString() {
        return "MediaControlsView#playerStateObserver";
    }
}
