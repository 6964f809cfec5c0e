package unnamed;

import android.view.View;

/**
 * Shows the progress bar of a page's load once the load has taken a while (it is posted with a
 * delay), so that loads that finish quickly don't flash it.
 */
final class DelayedTask implements Runnable {
    private final ViewerLoadCallback load;

    DelayedTask(ViewerLoadCallback load) {
        this.load = load;
    }

    @Override
    public final void run() {
        FilmStrip filmStrip = load.manager;
        if (!load.finished && load.pageIndex == filmStrip.model.currentIndex.get().intValue()) {
            PageView progress = filmStrip.actionBar.progressBarController;
            if (progress.view != null) {
                progress.view.setAlpha(1f);
                progress.view.setVisibility(View.VISIBLE);
            }
        }
    }
}
