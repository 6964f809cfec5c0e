/*
 * Main-thread task that reschedules itself and sets the seek bar's secondary progress to the
 * fraction from getVolume() applied to the duration, while the player is READY or PLAYING.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.media.MediaControlsView;
import com.google.android.apps.viewer.viewer.media.Player;

/**
 * UI thread task to update the player's secondary progress (i.e. buffering progress).
 */
public final class SecondaryProgressUpdater implements Runnable {
    private MediaControlsView view;

    public SecondaryProgressUpdater(MediaControlsView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Update secondary progress every second
        if (view.player != null
                && (view.player.getStateObservable().getValue() == Player.PlayerState.READY
                || view.player.getStateObservable().getValue() == Player.PlayerState.PLAYING)) {
            try {
                // Example: 0.25 times a 200000 ms duration gives 50000; an exception here is
                // swallowed and the reschedule check still runs.
                int secondaryProgress = (int) (view.player.getVolume()
                        * view.player.getDuration());
                view.seekBar.setSecondaryProgress(secondaryProgress);
            } catch (Exception e) {
                // ignore
            }
            // Repeats every 1000 ms until the fraction reaches 1; leaving READY or PLAYING also
            // ends the loop, so the task must be posted again to restart.
            if (view.player.getVolume() < 1) {
                MainThreadUtils.mainHandler.postDelayed(this, 1000);
            }
        }
    }
}
