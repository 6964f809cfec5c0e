package unnamed;

import android.view.View;

import com.google.android.apps.viewer.viewer.media.MediaControlsView;

/**
 * Listener which moves the player backwards by 30 seconds.
 */
public final class SeekBackClickListener implements View.OnClickListener {
    private MediaControlsView view;

    public SeekBackClickListener(MediaControlsView view) {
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
        int progress = view.player.getCurrentPosition();
        int newProgress;
        // Clamps at zero, e.g. a position of 12000 ms seeks to 0 instead of -18000.
        if (progress - 30000 < 0) {
            newProgress = 0;
        } else {
            newProgress = progress - 30000;
        }
        // Jump to the new time immediately.
        view.player.seekTo(newProgress);
        // Need to update the rendering the current player progress immediately.
        view.updateProgress();
    }
}
