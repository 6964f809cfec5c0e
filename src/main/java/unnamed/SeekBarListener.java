package unnamed;

import android.widget.SeekBar;

import com.google.android.apps.viewer.viewer.media.MediaControlsView;

/**
 * Listener which moves the player position to match the user's seek bar input.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaControlsView view;

    public SeekBarListener(MediaControlsView view) {
        this.view = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only seek if requested by the user.
        if (view.player != null
                && fromUser) {
            view.player.seekTo(progress);
            view.updateProgress();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing to do.
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Nothing to do.
    }
}
