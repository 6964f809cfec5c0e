package unnamed;

import java.io.IOException;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.viewer.Viewer;
import com.google.android.apps.viewer.viewer.media.MediaControlsView;
import com.google.android.apps.viewer.viewer.media.Player;

/**
 * Base class for the media viewers.
 */
public abstract class MediaViewerBase extends ViewerFragment implements FullScreenController.FullScreenControllable {

    // The media controls shown over the media.
    public MediaControlsView mediaControls;

    // The player has all the data about the playing media, including playback position and state.
    public DefaultPlayer player;

    // The position where playback should be resumed.  This is updated when playback leaves the PLAYING state or when
    // the Activity calls onSaveInstanceState, and is used in the Player Observer when playback is ready to start.
    public int savedPosition;

    private Observable.Observer<Player.PlayerState> playerStateObserver = new PlayerStateObserver();

    private Observable.Observer<Boolean> controlsVisibilityObserver;

    public FullScreenController fullScreenControl;

    private Observable.Observer<OverlayInsets> insetsObserver;

    public Observable<OverlayInsets> insets;

    public void applyInsets(OverlayInsets insets) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mediaControls.getLayoutParams();
        // The left overlay inset is used as the controls' bottom margin.
        layoutParams.bottomMargin = insets.leftOverlayPx;
    }

    public MediaViewerBase() {
        // Built through an overridable method so subclasses can supply their own visibility
        // observer.
        this.controlsVisibilityObserver = createVisibilityObserver();
        this.insetsObserver = new InsetsObserver(this);
    }

    public Observable.Observer<Boolean> createVisibilityObserver() {
        return new MediaControlsVisibilityObserver(this);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    /**
     * Resets the player and starts loading the media in the background; the callback is notified once a player is
     * available.
     */
    public final void loadMedia(Openable openable, LoadCallback callback) {
        DefaultPlayer player = this.player;
        // A load runs at most once per player while loading stays true, so repeated calls are
        // ignored.
        if (!player.loading) {
            player.log.mark("Called");
            player.loading = true;
            // Dropping the old MediaPlayer and returning to CREATED before the background task
            // starts gives observers a fresh load.
            if (player.mediaPlayer != null) {
                player.mediaPlayer.release();
                player.mediaPlayer = null;
            }
            if (player.stateHolder.value != Player.PlayerState.CREATED) {
                player.stateHolder.set(Player.PlayerState.CREATED);
            }
            player.log.mark("Reset");
            ProgressFutures.submit(new PlayerLoadTask(player, openable, callback));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewState.set(Viewer.ViewState.VIEW_READY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // insets and fullScreenControl must be injected before the view is created.
        if (!(insets != null)) {
            throw new IllegalStateException("Injection wasn't performed properly.");
        }
        if (!(fullScreenControl != null)) {
            throw new IllegalStateException("Injection wasn't performed properly.");
        }

        View rootView = createView(inflater, container);
        FullScreenTapHelper.attach(rootView, fullScreenControl);

        mediaControls = (MediaControlsView) rootView.findViewById(R.id.media_controls);
        // Hide the controls while in full screen.
        if (fullScreenControl.getFullScreenState().getValue()) {
            mediaControls.setVisibility(View.GONE);
        }

        // The "elapsed" key holds the position written by onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.containsKey("elapsed")) {
            savedPosition = savedInstanceState.getInt("elapsed");
            int position = savedPosition;
            StringBuilder message = new StringBuilder(31);
            message.append("Restore playback to ");
            message.append(position);
        }

        // Applies the current insets now, then follows later changes through the observer.
        applyInsets(insets.getValue());
        insets.addObserver(insetsObserver);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Detach the player from the media controls view.
        mediaControls.detachPlayer();

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Refreshes the position first, which only changes while READY or PLAYING.
        savePosition();
        outState.putInt("elapsed", savedPosition);
        int position = savedPosition;
        StringBuilder message = new StringBuilder(29);
        message.append("Persist playback @");
        message.append(position);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A released player returns to CREATED when the fragment starts again.
        if (isInState(Player.PlayerState.RELEASED)) {
            player.stateHolder.set(Player.PlayerState.CREATED);
        }
    }

    /**
     * Called when the player becomes ready to play (but hasn't yet started playing back).
     */
    public void onPlayerReady() {
        // Implemented by subclasses
    }

    /**
     * Called when the player starts playing.
     */
    public void onPlaybackStarted() {
        // Implemented by subclasses.
    }

    public abstract void onPlayerPaused();

    @Override
    public void setFullScreenControl(FullScreenController mediaControlsController) {
        // Can be set only once, and never to null.
        if (!(fullScreenControl == null)) {
            throw new IllegalStateException();
        }
        if (mediaControlsController == null) {
            throw new NullPointerException();
        }
        fullScreenControl = mediaControlsController;
        fullScreenControl.getFullScreenState().addObserver(controlsVisibilityObserver);
    }

    /**
     * Pauses playback and records the position where playback should be resumed.
     */
    public final void pauseAndSavePosition() {
        savePosition();
        // Only PLAYING or WAITING players are paused; the position is saved either way.
        if (isInState(Player.PlayerState.PLAYING, Player.PlayerState.WAITING)) {
            player.pause();
        }
    }

    /**
     * Safely set the player to null.
     */
    public void resetPlayer() {
        if (player != null) {
            try {
                // Removal may throw when the observer is already gone, which is tolerated here.
                player.stateHolder.removeObserver(playerStateObserver);
            } catch (IllegalArgumentException ignore) {
                Log.w("MediaViewer", "Tried to remove the player state observer multiple times.");
            }
            player = null;
        }
        // Controls are detached even when there was no player.
        mediaControls.detachPlayer();
    }

    /**
     * Saves the current player position for later restoration.
     */
    public final void savePosition() {
        // Outside READY or PLAYING the last saved position is kept.
        if (isInState(Player.PlayerState.READY, Player.PlayerState.PLAYING)) {
            savedPosition = player.getCurrentPosition();
        }
    }

    /**
     * Sets the player that this media viewer should use.  This both changes the player state observers and shows the
     * media controls.
     */
    public void setPlayer(DefaultPlayer player) {
        if (player == null) {
            throw new NullPointerException("Cannot set a null Player.");
        }

        // Setting the same player again does nothing, so no observer is added twice.
        if (this.player != player) {
            // If there was already a player attached, cleanly detach it.
            if (this.player != null) {
                this.player.stateHolder.removeObserver(playerStateObserver);
                // The replaced player's resources are released before the new one is attached.
                this.player.releaseResources();
            }

            player.stateHolder.addObserver(playerStateObserver);
            mediaControls.setPlayer(player);

            // Make the controls available immediately unless we're in fullscreen.
            if (!fullScreenControl.getFullScreenState().getValue()) {
                mediaControls.fadeIn();
            }
            this.player = player;
        }
    }

    public final boolean isInState(Player.PlayerState... possibleStates) {
        if (player != null) {
            Player.PlayerState currentState = player.stateHolder.get();
            for (Player.PlayerState possibleState : possibleStates) {
                if (currentState == possibleState) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * With resetPlayback false the player is detached but its resources are kept.
     */
    public void destroyPlayer(boolean resetPlayback) {
        // If there was already a player attached, cleanly detach it.
        if (player != null) {
            player.stateHolder.removeObserver(playerStateObserver);
            if (resetPlayback) {
                player.releaseResources();
            }
            player = null;
        }

        // Remove all the observers.
        if (fullScreenControl != null) {
            fullScreenControl.getFullScreenState().removeObserver(controlsVisibilityObserver);
            fullScreenControl = null;
        }

        // Called unconditionally, so insets must already be injected.
        this.insets.removeObserver(insetsObserver);
    }

    /**
     * Observer which updates the media controls when the player changes state.
     */
    final class PlayerStateObserver implements Observable.Observer {
        private MediaViewerBase owner;

        PlayerStateObserver() {
            owner = MediaViewerBase.this;
        }

        @Override
        public final void onChanged(Object oldState, Object currentState) {
            Player.PlayerState oldPlayerState = (Player.PlayerState) oldState;
            Player.PlayerState currentPlayerState = (Player.PlayerState) currentState;

            // Restores only when READY follows a non-playing state, so pausing from PLAYING does
            // not seek back.
            if (currentPlayerState == Player.PlayerState.READY
                    && oldPlayerState != Player.PlayerState.PLAYING) {
                // Rewind the saved position by 2 seconds.
                owner.savedPosition = Math.max(0, owner.savedPosition - 2000);
                int position = owner.savedPosition;
                StringBuilder message = new StringBuilder(43);
                message.append("Player READY / Restore: seek to ");
                message.append(position);

                // A position of 0 needs no seek.
                if (owner.savedPosition > 0) {
                    // If we're restoring a previous playback position, we need to do it now.
                    owner.player.seekTo(owner.savedPosition);
                }
                owner.mediaControls.updateProgress();
                owner.onPlayerReady();
            } else if (currentPlayerState == Player.PlayerState.PLAYING) {
                owner.onPlaybackStarted();
            } else if (currentPlayerState == Player.PlayerState.ERROR) {
                ToastOptions printSettings = ToastOptions.defaultOptions;
                Context context = owner.getActivity();
                Toast.makeText(context, context.getString(R.string.player_error), printSettings.duration).show();
                owner.mediaControls.setVisibility(View.GONE);
            }
            // Runs in addition to the branches above, for any state left from PLAYING.
            if (oldPlayerState == Player.PlayerState.PLAYING) {
                // Leave full screen when coming out of PLAYING for any reason
                owner.fullScreenControl.setFullScreen(false);
                owner.savePosition();
            }
        }

        @Override
        public final String toString() {
            return String.valueOf(owner.getViewerName()).concat("#PlayerStateObserver");
        }
    }

    public interface LoadCallback {
        void onMediaLoaded(MediaPlayer mediaPlayer, Uri uri) throws IOException;

        void onReleased();
    }
}
