/*
 * Shows playback controls for a Player and keeps them in step with its state. setPlayer registers
 * playerStateObserver and replays the current state through onPlayerStateChanged, and every later
 * transition goes through the same method. That method swaps the play button image, toggles the
 * spinner and the seek controls, and schedules either playingUpdater or idleUpdater on the main
 * handler. updateProgress copies the player's position into the elapsed label and the seek bar, so
 * a player must be attached before it runs. SubtitlesController keeps its own state: a MediaPlayer
 * and the selected subtitle track, toggled from the subtitles button.
 */
package com.google.android.apps.viewer.viewer.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.apps.viewer.tracker.Category;

import java.util.Locale;

import unnamed.ViewerErrorLogger;
import unnamed.MainThreadUtils;
import unnamed.Observable;
import unnamed.PlayPauseClickListener;
import unnamed.PlayerStateListener;
import unnamed.ProgressUpdater;
import unnamed.SecondaryProgressUpdater;
import unnamed.SeekBackClickListener;
import unnamed.SeekBarListener;
import unnamed.SeekForwardClickListener;
import unnamed.SubtitleToggleListener;
import unnamed.HideMediaControlsAnimatorListener;
import unnamed.ViewerTrackerEvent;
import unnamed.TrackerHelper;

/**
 * A View that displays controls for a media player.
 */
public class MediaControlsView extends RelativeLayout {
    private ImageView playButton;
    private ProgressBar progressBar;
    private ImageView rewindButton;
    private ImageView fastForwardButton;
    private TextView currentTimeView;
    private TextView durationView;
    public final MediaSeekBar seekBar;
    public final ImageButton subtitlesButton;
    /**
     * Null until setPlayer runs and again after detachPlayer; the READY branch and updateProgress
     * dereference it without a check.
     */
    public Player player;
    public SubtitlesController subtitlesController;
    public MediaControlsView.AudioPlayerCallback audioPlayerCallback;
    /**
     * Posted on the main handler on entering PLAYING and removed when READY follows PLAYING.
     */
    private Runnable playingUpdater = new ProgressUpdater(this);
    /**
     * Removed and reposted on entering READY from any state other than PLAYING.
     */
    private Runnable idleUpdater = new SecondaryProgressUpdater(this);

    /**
     * Kept as one instance because removeObserver must be given the same object that addObserver
     * received.
     */
    private Observable.Observer<Player.PlayerState> playerStateObserver = new PlayerStateListener(this);

    /**
     * All three constructors run the same setup and leave the view GONE, with seek controls and
     * spinner hidden until a state change shows them.
     */
    public MediaControlsView(Context context) {
        super(context);
        inflate(getContext(), 2130968838, this);
        playButton = ((ImageView) findViewById(R.id.button_play));
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        progressBar = ((ProgressBar) findViewById(R.id.progress));
        OnClickListener seekBackClickListener = new SeekBackClickListener(this);
        rewindButton = ((ImageView) findViewById(R.id.button_rewind));
        rewindButton.setOnClickListener(seekBackClickListener);
        OnClickListener seekForwardClickListener = new SeekForwardClickListener(this);
        fastForwardButton = ((ImageView) findViewById(R.id.button_fast_forward));
        fastForwardButton.setOnClickListener(seekForwardClickListener);
        subtitlesButton = ((ImageButton) findViewById(R.id.button_subtitles));
        currentTimeView = ((TextView) findViewById(R.id.time_current));
        // Tapping the elapsed time seeks back, just like the rewind button, because both share one
        // listener.
        currentTimeView.setOnClickListener(seekBackClickListener);
        durationView = ((TextView) findViewById(R.id.time));
        // Tapping the duration seeks forward through the listener shared with the fast-forward
        // button.
        durationView.setOnClickListener(seekForwardClickListener);
        seekBar = ((MediaSeekBar) findViewById(R.id.mediacontroller_progress));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        // Zero thumb offset and zero padding remove the default insets around the bar's track.
        seekBar.setThumbOffset(0);
        seekBar.setPadding(0, 0, 0, 0);
        setControlsVisibility(false);
        progressBar.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * Same setup as the one-argument constructor.
     */
    public MediaControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), 2130968838, this);
        playButton = ((ImageView) findViewById(R.id.button_play));
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        progressBar = ((ProgressBar) findViewById(R.id.progress));
        OnClickListener seekBackClickListener = new SeekBackClickListener(this);
        rewindButton = ((ImageView) findViewById(R.id.button_rewind));
        rewindButton.setOnClickListener(seekBackClickListener);
        OnClickListener seekForwardClickListener = new SeekForwardClickListener(this);
        fastForwardButton = ((ImageView) findViewById(R.id.button_fast_forward));
        fastForwardButton.setOnClickListener(seekForwardClickListener);
        subtitlesButton = ((ImageButton) findViewById(R.id.button_subtitles));
        currentTimeView = ((TextView) findViewById(R.id.time_current));
        currentTimeView.setOnClickListener(seekBackClickListener);
        durationView = ((TextView) findViewById(R.id.time));
        durationView.setOnClickListener(seekForwardClickListener);
        seekBar = ((MediaSeekBar) findViewById(R.id.mediacontroller_progress));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        seekBar.setThumbOffset(0);
        seekBar.setPadding(0, 0, 0, 0);
        setControlsVisibility(false);
        progressBar.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * Same setup as the one-argument constructor.
     */
    public MediaControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), 2130968838, this);
        playButton = ((ImageView) findViewById(R.id.button_play));
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        progressBar = ((ProgressBar) findViewById(R.id.progress));
        OnClickListener seekBackClickListener = new SeekBackClickListener(this);
        rewindButton = ((ImageView) findViewById(R.id.button_rewind));
        rewindButton.setOnClickListener(seekBackClickListener);
        OnClickListener seekForwardClickListener = new SeekForwardClickListener(this);
        fastForwardButton = ((ImageView) findViewById(R.id.button_fast_forward));
        fastForwardButton.setOnClickListener(seekForwardClickListener);
        subtitlesButton = ((ImageButton) findViewById(R.id.button_subtitles));
        currentTimeView = ((TextView) findViewById(R.id.time_current));
        currentTimeView.setOnClickListener(seekBackClickListener);
        durationView = ((TextView) findViewById(R.id.time));
        durationView.setOnClickListener(seekForwardClickListener);
        seekBar = ((MediaSeekBar) findViewById(R.id.mediacontroller_progress));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        seekBar.setThumbOffset(0);
        seekBar.setPadding(0, 0, 0, 0);
        setControlsVisibility(false);
        progressBar.setVisibility(GONE);
        setVisibility(GONE);
    }

    /**
     * Turns milliseconds into clock text and drops the sub-second remainder; hours appear only
     * when nonzero and are not wrapped. For example 3725000 becomes 3725 s, which is 1 h 2 min 5 s
     * and gives "1:02:05", while 65000 gives "01:05".
     */
    private static String formatTime(int time) {
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", new Object[] {Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)});
        }
        return String.format(Locale.getDefault(), "%02d:%02d", new Object[] {Integer.valueOf(minutes), Integer.valueOf(seconds)});
    }

    /**
     * Covers only the seek bar, both time labels and the two skip buttons; the play and subtitles
     * buttons keep whatever visibility they have.
     */
    private final void setControlsVisibility(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        seekBar.setVisibility(visibility);
        currentTimeView.setVisibility(visibility);
        durationView.setVisibility(visibility);
        rewindButton.setVisibility(visibility);
        fastForwardButton.setVisibility(visibility);
    }

    /**
     * Stops state updates from the current player and drops the reference; an
     * IllegalArgumentException from removing the observer twice is logged as a warning instead of
     * being thrown.
     */
    public final void detachPlayer() {
        try {
            if (player != null) {
                player.getStateObservable().removeObserver(playerStateObserver);
            }
            player = null;
        } catch (IllegalArgumentException e) {
            Log.w("MediaControlsView", "Tried to remove the player state observer multiple times.", e);
        }
    }

    /**
     * Previous is null for the initial replay from setPlayer and for the nested READY call made
     * from the PLAYING branch.
     */
    public final void onPlayerStateChanged(Player.PlayerState previous, Player.PlayerState current) {
        // The transition message is built but never logged.
        if (previous == null) {
            String prevStr = String.valueOf(previous);
            String currentStr = String.valueOf(current);
            StringBuilder builder = new StringBuilder(42 + String.valueOf(prevStr).length() + String.valueOf(currentStr).length());
            builder.append("First transition - Player state change ");
            builder.append(prevStr);
            builder.append(" > ");
            builder.append(currentStr);
        }
        else {
            String prevStr = String.valueOf(previous);
            String currentStr = String.valueOf(current);
            StringBuilder builder = new StringBuilder(23 + String.valueOf(prevStr).length() + String.valueOf(currentStr).length());
            builder.append("Player state change ");
            builder.append(prevStr);
            builder.append(" > ");
            builder.append(currentStr);
        }
        // Cases are PlayerState ordinals: 0 CREATED, 1 WAITING, 2 READY, 3 PLAYING, 4 RELEASED, 5
        // ERROR, so reordering that enum changes which branch runs.
        switch (current.ordinal()) {
            case 0:
                // Going from WAITING back to CREATED restores the image and description that READY
                // uses, replacing the ones WAITING set.
                if (previous == Player.PlayerState.WAITING) {
                    playButton.setImageResource(2130838135);
                    playButton.setContentDescription(getResources().getString(2131886404));
                }
                setControlsVisibility(false);
                // fall through
            case 5:
                // CREATED falls through to here, so both CREATED and ERROR hide the spinner.
                progressBar.setVisibility(GONE);
                break;
            case 1:
                playButton.setImageResource(2130838127);
                playButton.setContentDescription(getResources().getString(2131886403));
                // WAITING shows the spinner, and the seek controls keep their current visibility.
                progressBar.setVisibility(VISIBLE);
                break;
            case 2:
                String durationString;
                playButton.setImageResource(2130838135);
                playButton.setContentDescription(getResources().getString(2131886404));
                // The seek bar range equals the duration in the same units as positions, so
                // setProgress in updateProgress maps directly; for example, a duration of 90000
                // gives max 90000 and the label "01:30".
                seekBar.setMax(player.getDuration());
                durationString = formatTime(player.getDuration());
                durationView.setText(durationString);
                String duration = durationString;
                durationView.setContentDescription(getResources().getString(2131886431, new Object[] {duration}));
                setControlsVisibility(true);
                progressBar.setVisibility(GONE);
                // Draws the paused position right away instead of waiting for an updater.
                updateProgress();
                // Coming from PLAYING cancels the pending playing updater; from any other state
                // idleUpdater is removed and then reposted, so at most one copy is queued.
                if (previous == Player.PlayerState.PLAYING) {
                    MainThreadUtils.mainHandler.removeCallbacks(playingUpdater);
                } else {
                    MainThreadUtils.mainHandler.removeCallbacks(idleUpdater);
                    MainThreadUtils.post(idleUpdater);
                }
                break;
            case 3:
                // When the first replay goes straight to PLAYING, the READY work runs first to set
                // the seek bar max and the duration label and to show the controls; because its
                // previous is null, that nested call also posts idleUpdater.
                if (previous == null) {
                    onPlayerStateChanged(null, Player.PlayerState.READY);
                }
                playButton.setImageResource(2130838127);
                playButton.setContentDescription(getResources().getString(2131886403));
                // Removing before posting keeps a single playingUpdater queued even if PLAYING is
                // reported more than once.
                MainThreadUtils.mainHandler.removeCallbacks(playingUpdater);
                MainThreadUtils.post(playingUpdater);
            // PLAYING falls through into this empty RELEASED case.
            case 4:
                break;
        }
    }

    /**
     * Cancels any running fade, then fades to transparent over 200 ms;
     * HideMediaControlsAnimatorListener handles the end of the animation.
     */
    public final void fadeOut() {
        animate().cancel();
        animate().alpha(0.0F).setDuration(200L).setListener(new HideMediaControlsAnimatorListener(this)).start();
    }

    /**
     * Does nothing when no player is attached; otherwise it sets the view VISIBLE before animating
     * alpha to 1 over 100 ms, because a GONE view would not show the fade.
     */
    public final void fadeIn() {
        if (player != null) {
            animate().cancel();
            setVisibility(VISIBLE);
            animate().alpha(1.0F).setDuration(100L).start();
        }
    }

    /**
     * Requires an attached player; the position, in the millisecond units formatTime expects,
     * fills the elapsed label, its content description and the seek bar.
     */
    public final void updateProgress() {
        player.getCurrentPosition();
        String curTime = formatTime(player.getCurrentPosition());
        currentTimeView.setText(curTime);
        seekBar.setProgress(player.getCurrentPosition());
        currentTimeView.setContentDescription(getResources().getString(2131886412, new Object[] {curTime}));
    }

    public void setAudioPlayerCallback(MediaControlsView.AudioPlayerCallback audioPlayerCallback) {
        this.audioPlayerCallback = audioPlayerCallback;
    }

    /**
     * Throws on null and does nothing for the same player. Otherwise it moves the observer from
     * the old player to the new one and replays the new player's current state with previous null,
     * so the controls match a player that is already READY or PLAYING.
     */
    public void setPlayer(Player player) {
        if (player == null) {
            throw new NullPointerException();
        }
        if (player != this.player) {
            if (this.player != null) {
                this.player.getStateObservable().removeObserver(playerStateObserver);
            }
            this.player = player;
            player.getStateObservable().addObserver(playerStateObserver);
            onPlayerStateChanged(null, player.getStateObservable().getValue());
        }
    }

    /**
     * Shows and enables focus on the subtitles button, records one subtitlesAvailable tracker
     * event per call, and then installs the toggle listener.
     */
    public void setSubtitlesController(SubtitlesController subtitlesController) {
        this.subtitlesController = subtitlesController;
        subtitlesButton.setVisibility(VISIBLE);
        subtitlesButton.setFocusable(true);
        subtitlesButton.setContentDescription(getContext().getString(2131886411));
        TrackerHelper.AbstractTracker tracker = TrackerHelper.tracker;
        ViewerTrackerEvent.Builder eventBuilder = new ViewerTrackerEvent.Builder((byte) 0);
        Integer eventCode = 59000;
        if (eventCode == null) {
            throw new NullPointerException("Null eventCode");
        }
        eventBuilder.eventCode = eventCode;
        eventBuilder.category = Category.VIDEO_INFO;
        eventBuilder.action = "subtitlesAvailable";
        eventBuilder.value = 1L;
        tracker.trackEvent(eventBuilder.build());
        OnClickListener l = new SubtitleToggleListener(this);
        subtitlesButton.setOnClickListener(l);
    }

    /**
     * selectedTrackIndex is set only after selectTrack succeeds and cleared only after
     * deselectTrack succeeds, so it records whether subtitles are on.
     */
    public static final class SubtitlesController {
        public MediaPlayer mediaPlayer;
        public Integer selectedTrackIndex;

        /**
         * Returns true after any attempt to turn subtitles on, even if no subtitle track exists.
         * Returns false after turning them off, after a failed deselect, or when mediaPlayer is
         * null.
         */
        public final boolean toggleSubtitles() {
            if (mediaPlayer != null) {
                boolean z = selectedTrackIndex != null;
                if (!z) {
                    MediaPlayer.TrackInfo[] trackInfo = null;
                    try {
                        trackInfo = mediaPlayer.getTrackInfo();
                    } catch (RuntimeException e) {
                        ViewerErrorLogger.logAndRethrow("VideoViewer", "enableSubtitles-getTrackInfo", e);
                    }
                    int subtitleIndex = -1;
                    if (trackInfo != null) {
                        // Picks the first subtitle or timed-text track; for example, tracks
                        // [video, audio, timed text] give index 2.
                        for (int position = 0; position < trackInfo.length; position++) {
                            MediaPlayer.TrackInfo ti = trackInfo[position];
                            int type = ti.getTrackType();
                            if ((type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_SUBTITLE) ||
                                    (type == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT)) {
                                subtitleIndex = position;
                                break;
                            }
                        }
                        // With no matching track nothing is selected and selectedTrackIndex stays
                        // null, so the next toggle searches again.
                        if (subtitleIndex != -1) {
                            try {
                                mediaPlayer.selectTrack(subtitleIndex);
                                selectedTrackIndex = subtitleIndex;
                            } catch (RuntimeException e) {
                                ViewerErrorLogger.logAndRethrow("VideoViewer", "enableSubtitles-selectTrack", e);
                            }
                        }
                    }
                    return true;
                }
                if (selectedTrackIndex == null) {
                    throw new NullPointerException();
                }
                try {
                    mediaPlayer.deselectTrack(selectedTrackIndex);
                    selectedTrackIndex = null;
                    return false;
                } catch (RuntimeException e) {
                    // A failed deselect leaves selectedTrackIndex set, so the next toggle tries to
                    // deselect again.
                    Log.e("VideoViewer", "Error deselecting subtitles track", e);
                }
            }
            return false;
        }
    }

    public interface AudioPlayerCallback {
        void onAudioPlayerEvent();
    }
}
