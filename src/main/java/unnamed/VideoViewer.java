/*
 * Video fragment built on MediaViewerBase. createView inflates a layout with a SizedVideoView and
 * a poster image, creates the subtitles controller and a VideoPlayerHolder, and keeps the video
 * transparent until playback starts. When contents arrive, the openable is stored, subtitle
 * loading starts for HTTP videos on KitKat and newer, and loadMedia runs once the view exists.
 * VideoPlayerHolder is the PlayerFactory: it posts the URI to the VideoView and completes
 * playerFuture from MediaPlayer callbacks. onStop fails any pending future and installs a fresh
 * one, and onStart reloads the media against it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.data.VideoHttpOpenable;
import com.google.android.apps.viewer.viewer.media.MediaControlsView;
import com.google.android.apps.viewer.viewer.media.Player;
import com.google.android.apps.viewer.viewer.video.SizedVideoView;

import java.util.Map;

public final class VideoViewer extends MediaViewerBase {
    /* package */static final String TAG = "VideoViewer";

    // Controls the settings for displaying and controlling the subtitles
    public MediaControlsView.SubtitlesController controls;

    /**
     * Optional poster image. Only createView applies it, so it must be set before the view is
     * created.
     */
    public Bitmap thumbnail;
    /**
     * Null until createView; while it is null, onContentsAvailable and onStart skip loading.
     */
    public SizedVideoView videoView;
    public ImageView posterView;

    private Openable openable;
    /**
     * Set in createView and read unguarded in onStop, so onStop assumes the view was created.
     */
    private VideoPlayerHolder playerHolder;

    /**
     * Registered on insets in createView and removed in destroyPlayer.
     */
    private Observable.Observer<OverlayInsets> controlsCallback = new ControlsUpdateListener(this);
    /**
     * Added to the surface holder in onCreateView; it releases player resources when the surface
     * is destroyed.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(2130968790, container, false /* attachToRoot */);
        videoView = (SizedVideoView) root.findViewById(R.id.videoView);
        // Create a new controller that will allow subtitle selection
        controls = new MediaControlsView.SubtitlesController();

        // The holder registers itself as the VideoView's listener, so it is built only after the
        // view is found.
        playerHolder = new VideoPlayerHolder(videoView, controls);
        posterView = (ImageView) root.findViewById(R.id.video_poster);
        // With a thumbnail, the poster is fitted to the container's current width and height.
        if (thumbnail != null) {
            posterView.setImageBitmap(thumbnail);
            ImageViewHelper.fitToSize(posterView, container.getWidth(), container.getHeight());
        }
        // The video stays invisible behind the poster until onPlaybackStarted restores alpha 1.
        videoView.setAlpha(0f);
        insets.addObserver(controlsCallback);
        return root;
    }

    @Override
    protected void onContentsAvailable(DisplayData displayData, Bundle savedInstanceState) {
        // On a repeat call, a player in CREATED, WAITING, READY or PLAYING keeps the current
        // playback and returns early. Any other state falls through and reloads from the new
        // display data.
        if (openable != null) {
            if (isInState(new Player.PlayerState[] {Player.PlayerState.CREATED, Player.PlayerState.WAITING,
                    Player.PlayerState.READY, Player.PlayerState.PLAYING})) {
                String log = String.valueOf(player);
                new StringBuilder(53 + log.length()).append("Have a playable video already, not restarting Video. ")
                        .append(log);
                return;
            }
            // The player previously reached a non-playing state.
            String log = String.valueOf(player);
            new StringBuilder(25 + log.length()).append("Restarting stalled video ").append(log);
        }
        // The stored openable is replaced even with null, in which case nothing loads.
        openable = displayData.openable;
        if (openable instanceof VideoHttpOpenable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((VideoHttpOpenable) openable).uriSource.addCallback(new SubtitleUriCallback(this));
        }
        // Without a view yet, the load is left to onStart.
        if (videoView != null && openable != null) {
            loadMedia(openable, new VideoLoadCallback(this));
        }
    }

    @Override
    public void setPlayer(DefaultPlayer player) {
        // Only a VideoPlayer is accepted, which is what lets onPlayerReady cast player to
        // VideoPlayer.
        if (!(player instanceof VideoPlayer)) {
            throw new IllegalArgumentException("VideoViewer must use a VideoPlayer.");
        }

        super.setPlayer(player);
    }

    @Override
    public void destroyPlayer(boolean savePlayerState) {
        // The observer is removed before the base tears the player down, so later insets changes
        // no longer reach ControlsUpdateListener.
        insets.removeObserver(controlsCallback);
        super.destroyPlayer(savePlayerState);
    }

    @Override
    public void onPlayerPaused() {
        // Any reported pause is answered with play, as long as a player is set.
        if (super.player != null) {
            super.player.play();
        }
    }

    @Override
    public void onPlaybackStarted() {
        // Playback start reveals the video, hides the poster and switches to full screen.
        videoView.setAlpha(1f);
        posterView.setVisibility(View.GONE);
        super.fullScreenControl.setFullScreen(true);
    }

    @Override
    protected String getViewerName() {
        return TAG;
    }

    @Override
    public void onExit() {
        // The position is paused and saved before the base class handles the exit.
        pauseAndSavePosition();
        super.onExit();
    }

    @Override
    public void onEnter() {
        // The current position is saved before the base class handles the enter.
        savePosition();
        super.onEnter();
    }

    @Override
    public DisplayType getDisplayType() {
        return DisplayType.VIDEO;
    }

    @Override
    public void onPlayerReady() {
        // Requires that a player is set; otherwise it throws NullPointerException.
        if (player == null) {
            throw new NullPointerException("Player should be already ready and not null");
        }
        VideoPlayer videoPlayer = (VideoPlayer) player;
        // The SizedVideoView takes the video's width and height as its content size.
        videoView.setContentSize(videoPlayer.getVideoWidth(), videoPlayer.getVideoHeight());
    }

    /* package */ static final class VideoPlayerHolder implements MediaPlayer.OnInfoListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, PlayerFactory {
        // Controls the settings for displaying and controlling the subtitles
        private MediaControlsView.SubtitlesController controls;

        public VideoPlayerHolder(VideoView videoView, MediaControlsView.SubtitlesController controls) {
            this.videoView = videoView;
            this.controls = controls;
            // setOnInfoListener exists on VideoView only from API 17, so older devices get no info
            // callbacks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                videoView.setOnInfoListener(this);
            }
            videoView.setOnErrorListener(this);
            videoView.setOnPreparedListener(this);
        }

        /**
         * Completed by onPrepared, or failed by onError, VideoUriSetter or onStop. onStop replaces
         * it, so each load waits on whichever future was current when createPlayer ran.
         */
        public Futures.SettableFuture<MediaPlayer> playerFuture = new Futures.SettableFuture<MediaPlayer>();

        public final VideoView videoView;

        @Override
        public ProgressFuture<MediaPlayer> createPlayer(Uri uri, Map<String, String> httpHeaders) {
            // The URI is set on the main thread and the pending future is returned at once. With
            // no VideoView nothing is posted, and the future stays pending until onStop fails it.
            if (videoView != null) {
                // Set the video URI on the main thread.
                MainThreadUtils.post(new VideoUriSetter(this, httpHeaders, uri));
            }
            return playerFuture;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // For example, what 1 and extra -1004 give "Error in MediaPlayer. What: 1; Extra:
            // -1004".
            String message = String.format("Error in MediaPlayer. What: %d; Extra: %d", what, extra);
            // An error before the player is prepared fails the load that waits on it.
            if (!playerFuture.isDone()) {
                playerFuture.setException(new Exception(message));
            }
            // Return true to prevent the onCompletion callback from being
            // called.
            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // Only the two subtitle info codes are logged. Returning true reports every info event
            // as handled.
            if (what == MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE) {
                Log.w(TAG, "MediaPlayer does not support this subtitle file");
            } else if (what == MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT) {
                Log.w(TAG, "Reading the subtitle track took too long");
            }
            return true;
        }

        /**
         * {@inheritDoc}
         * <p>
         * Passes the MediaPlayer to the subtitles controller and completes the
         * player future, once.
         */
        @Override
        public void onPrepared(MediaPlayer player) {
            // A repeat prepare, or one after the current future was already failed, is ignored,
            // and the controller's player is left unchanged.
            if (!playerFuture.isDone()) {
                // The controller gets the MediaPlayer before the future completes, so it is set by
                // the time a waiting load resumes.
                controls.mediaPlayer = player;
                playerFuture.set(player);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setPlayer below uses playerHolder and videoView, which createView sets, so both must
        // exist once the base returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Attach the player to the mediaplayer controller.
        setPlayer(new VideoPlayer(getActivity().getApplicationContext(), playerHolder));
        videoView.getHolder().addCallback(surfaceCallback);
        return view;
    }

    @Override
    public void onDestroy() {
        // Destroys the player while saving its state, which also unregisters the insets observer,
        // then runs the base destroy.
        destroyPlayer(true);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Only the poster reference is dropped with the view; videoView is kept.
        posterView = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // isInMultiWindowMode exists only from API 24. In multi-window mode the video is not
        // paused here and keeps playing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !getActivity().isInMultiWindowMode()) {
            pauseAndSavePosition();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        // The future is fresh here (onStop replaced the old one); a load begun as the contents
        // arrived before this start waits on it, so it is kept.
        if (videoView != null && openable != null) {
            loadMedia(openable, new VideoLoadCallback(this));
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // A future still pending at stop is failed, so a load waiting on it ends instead of
        // waiting forever.
        boolean isDone = playerHolder.playerFuture.isDone();
        if (!isDone) {
            playerHolder.playerFuture.setException(new Exception("Viewer stopped before media player was set"));
        }
        // The fresh future serves the createPlayer call made by the load in the next onStart.
        playerHolder.playerFuture = new Futures.SettableFuture<MediaPlayer>();
    }
}
