package unnamed;

import com.google.android.apps.viewer.viewer.media.MediaControlsView;
import com.google.android.apps.viewer.viewer.media.Player;

/**
 * UI thread task to update the player progress.
 */
public final class ProgressUpdater implements Runnable {
    private MediaControlsView view;

    public ProgressUpdater(MediaControlsView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Update time and schedule a new message
        if (view.player != null
                && view.player.getStateObservable().getValue() == Player.PlayerState.PLAYING) {
            view.updateProgress();
            // Reposting this same Runnable keeps a single chain of updates running.
            MainThreadUtils.mainHandler.postDelayed(this, 10);
        }
    }
}
