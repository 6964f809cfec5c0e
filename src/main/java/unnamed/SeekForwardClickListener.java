package unnamed;

import android.view.View;

import com.google.android.apps.viewer.viewer.media.MediaControlsView;

/**
 * Listener which moves the player forwards by 30 seconds.
 */
public final class SeekForwardClickListener implements View.OnClickListener {
    private MediaControlsView view;

    public SeekForwardClickListener(MediaControlsView view) {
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
        int newProgress = view.player.getCurrentPosition() + 30000;
        // Clamps to the duration, e.g. 50000 + 30000 against a 60000 ms duration seeks to 60000.
        if (newProgress > view.player.getDuration()) {
            newProgress = view.player.getDuration();
        }
        // Jump to the new time immediately.
        view.player.seekTo(newProgress);
        // Need to update the rendering the current player progress immediately.
        view.updateProgress();
    }
}
