/*
 * Wraps a given MediaPlayer as a DefaultPlayer and keeps the visualizer and equalizer of its audio
 * session in step with playback. play turns the visualizer on, while pause and the completion
 * listener turn it off. releaseResources releases both effects, and each of these effect steps
 * runs only while the audio-effects flag is set.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * A player for a given MediaPlayer that also drives the audio effects attached to
 * its audio session.
 */
public final class AudioPlayerViewer extends DefaultPlayer {
    public AudioViewerFragment controls;
    public AudioEffects effects;

    public AudioPlayerViewer(Context context, MediaPlayer player) {
        super(context, new MediaPlayerSourceFactory(player));
        // The effects are built from the player's session id so that they act on this player's
        // output.
        effects = new AudioEffects(player.getAudioSessionId());
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
    }

    @Override
    public final void play() {
        super.play();
        if (ViewFlags.AUDIO_EFFECTS_ENABLED) {
            effects.visualizer.setEnabled(true);
        }
    }

    @Override
    public final void pause() {
        super.pause();
        if (ViewFlags.AUDIO_EFFECTS_ENABLED) {
            effects.visualizer.setEnabled(false);
        }
    }

    @Override
    public final void releaseResources() {
        super.releaseResources();
        if (ViewFlags.AUDIO_EFFECTS_ENABLED) {
            effects.visualizer.release();
            effects.equalizer.release();
        }
    }
}
