/*
 * Connects a Player to system audio events: focusListener lowers the volume, pauses or resumes
 * playback when audio focus changes, and noisyReceiver pauses playback when the platform reports
 * that audio is becoming noisy. noisyFilter matches that same broadcast, so callers can register
 * noisyReceiver with it. Both inner classes keep a reference to the enclosing manager and act only
 * through its player field. They read the player's state observable to choose what to do.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.google.android.apps.viewer.viewer.media.Player;

public final class AudioFocusManager {
    public final NoisyReceiver noisyReceiver = new NoisyReceiver();
    public final IntentFilter noisyFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
    public final AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener();
    public final Player player;
    public final Context context;

    public AudioFocusManager(Context context, Player player) {
        this.context = context;
        this.player = player;
    }

    /**
     * Audio focus listener which adjusts playback when the audio focus changes.
     */
    final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        private AudioFocusManager owner;

        AudioFocusListener() {
            owner = AudioFocusManager.this;
        }

        @Override
        public final void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                // -3 is the platform's transient loss that allows ducking, so a playing player
                // drops to half volume instead of pausing.
                case -3:
                    if (owner.player.getStateObservable().getValue() == Player.PlayerState.PLAYING) {
                        owner.player.setVolume(0.5f);
                    }
                    break;
                // -2 (transient loss) and -1 (permanent loss) both pause, but only a player that
                // is PLAYING; other states are left alone.
                case -2:
                case -1:
                    if (owner.player.getStateObservable().getValue() == Player.PlayerState.PLAYING) {
                        owner.player.pause();
                    }
                    break;
                case 1:
                    // Only READY resumes; a player already playing gets its full volume back.
                    if (owner.player.getStateObservable().getValue() == Player.PlayerState.READY) {
                        owner.player.play();
                        owner.player.setVolume(1.0f);
                    } else if (owner.player.getStateObservable().getValue() == Player.PlayerState.PLAYING) {
                        owner.player.setVolume(1.0f);
                    }
                    break;
                default:
                    break;
            }
            StringBuilder message = new StringBuilder(24);
            message.append("Audio focus: ");
            message.append(focusChange);
        }
    }

    /**
     * Broadcast receiver which pauses playback when audio is becoming noisy.
     */
    final class NoisyReceiver extends BroadcastReceiver {
        private AudioFocusManager owner;

        NoisyReceiver() {
            super();
            owner = AudioFocusManager.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The action is checked again, so a broadcast with any other action does nothing; a
            // match pauses whatever the player's state.
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                owner.player.pause();
            }
        }
    }
}
