package unnamed;

import android.view.View;

/**
 * Runs the view update for the given view when posted.
 */
public final class ViewUpdateRunnable implements Runnable {
    private View view;

    public ViewUpdateRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        ViewUpdater.update(this.view);
    }
}
