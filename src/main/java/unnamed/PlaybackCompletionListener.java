package unnamed;

import android.media.MediaPlayer;

/**
 * A completion listener that disables the visualizer once the AudioPlayerViewer
 * has finished playing.
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private AudioPlayerViewer viewer;

    PlaybackCompletionListener(AudioPlayerViewer viewer) {
        this.viewer = viewer;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The effects are read before the flag check; they are only used when the flag is on.
        AudioEffects audioEffects = viewer.effects;
        if (ViewFlags.AUDIO_EFFECTS_ENABLED) {
            audioEffects.visualizer.setEnabled(false);
        }
    }
}
