/*
 * Registered on the full-screen state in MediaViewerBase.setFullScreenControl; it reads only the
 * new Boolean value.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.media.Player;

/**
 * Observer which fades the media controls out when entering full screen and back in when leaving it.
 */
final class MediaControlsVisibilityObserver implements Observable.Observer  {
    private MediaViewerBase fragment;

    MediaControlsVisibilityObserver(MediaViewerBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object oldVisiblityState, Object currentVisibilityState) {
        Boolean isFullScreen = (Boolean) currentVisibilityState;
        // Nothing happens without a player, while the player is in ERROR, or before the controls
        // view exists; the ERROR case keeps the toggle from acting on controls that the
        // player-state observer set to GONE on error.
        if (fragment.player != null
                && fragment.player.stateHolder.get() != Player.PlayerState.ERROR
                && fragment.mediaControls != null) {
            if (isFullScreen.booleanValue()) {
                fragment.mediaControls.fadeOut();
            } else {
                fragment.mediaControls.fadeIn();
            }
        }
    }
}
