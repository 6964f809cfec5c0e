/*
 * Launches the tutorial keyed "navdrawer.open" for the activity. The lazy launcher is resolved
 * only when the runnable runs, not when it is created.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;

import dagger.Lazy;

final class NavDrawerOpenRunnable implements Runnable {
    NavDrawerOpenRunnable(Lazy trackerLazy, DocListActivity activity2) {
        this.trackerLazy = trackerLazy;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        ((TutorialLauncher) this.trackerLazy.get()).launch(this.activity, "navdrawer.open");
    }

    private Lazy trackerLazy;
    private DocListActivity activity;
}
