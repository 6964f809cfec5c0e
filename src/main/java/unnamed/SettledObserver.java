/*
 * Reacts to each new settled position of the film. A null position hides the overlay and the
 * floating button; otherwise the file at that position becomes the action bar's content. When the
 * position differs from the current one, the old viewer is exited, the frame change is tracked,
 * and the new frame either enters its existing viewer or starts fetching its file through a
 * ViewerLoadCallback. A repeated position only re-checks the frame for errors, and both paths end
 * by preloading around the position.
 */
package unnamed;

import android.app.FragmentTransaction;
import android.os.SystemClock;
import android.view.View;

import com.google.android.apps.viewer.data.DisplayStage;
import com.google.android.apps.viewer.data.DisplayState;
import com.google.android.apps.viewer.tracker.ActionCode;
import com.google.android.apps.viewer.tracker.Category;
import com.google.android.apps.viewer.viewer.Viewer;

/**
 * The Observer of the settled position.
 */
final class SettledObserver implements Observable.Observer {
    private FilmStrip filmStrip;

    SettledObserver(FilmStrip filmStrip) {
        this.filmStrip = filmStrip;
    }
    @Override
    public final void onChanged(Object source, Object value) {
        Integer newIndex = (Integer) value;
        // A null position means nothing is settled. The button is moved up by its offset, clamped
        // at zero (an offset of 24 gives -24, a negative offset gives 0), and is then hidden.
        if (newIndex == null) {
            FullScreenController actionBar = filmStrip.actionBar;
            actionBar.overlayController.hide();
            actionBar.fabController.fab.setTranslationY(-Math.max(actionBar.fabController.offset, 0));
            filmStrip.actionBar.fabController.fab.setVisibility(View.GONE);
            return;
        }

        // The file can be null, in which case the action bar keeps its previous content.
        FileRecord newFile = (FileRecord) filmStrip.model.infoMap.items.get(newIndex);
        if (newFile != null) {
            FullScreenController actionBar = filmStrip.actionBar;
            actionBar.contentHost = newFile;
            actionBar.activity.invalidateOptionsMenu();
            actionBar.updateMenuVisibility();
        }
        if (newIndex != filmStrip.currentPosition) {
            // A current position of -1 means this is the first settle, so there is no old viewer
            // to exit and no frame change to track.
            if (filmStrip.currentPosition != -1) {
                // Start a new load timing unless one is already pending.
                boolean loadTrackerPending = filmStrip.pendingTracker != null;
                // A fresh timing reporter is started only after click-to-view was sent, so the
                // first load keeps the reporter passed to the strip.
                if (!loadTrackerPending && filmStrip.clickToViewSent) {
                    filmStrip.pendingTracker = new TrackerHelper.TimingReporter(SystemClock.elapsedRealtime());
                }

                // Exit the previous viewer.
                int oldIndex = filmStrip.currentPosition;
                filmStrip.actionBar.resetContent();
                // Distance is measured from the new index, so frames near the destination keep
                // their viewers.
                filmStrip.releaseDistantFrames(newIndex);
                Viewer oldViewer = filmStrip.viewerManager.getViewer(oldIndex);
                if (oldViewer != null) {
                    ViewerErrorLogger.checkArgument(!filmStrip.viewerManager.stopped, "ViewerManager", "exit",
                            "Cannot exit viewer when stopped");
                    oldViewer.active = false;
                    oldViewer.onExit();
                    oldViewer.entered = false;
                }
                filmStrip.notifyState(
                        oldIndex, DisplayStage.PREVIEW, DisplayState.CANCELLED);
                if (filmStrip.pendingViewer != null) {
                    // Clears a pending viewer that was waiting on the old frame, without letting
                    // it load.
                    filmStrip.pendingViewer
                            .onStateChanged(oldIndex, DisplayState.CANCELLED);
                }
                // Computed before currentPosition is overwritten; moving from frame 3 to frame 7
                // reports 4.
                int delta = Math.abs(newIndex - filmStrip.currentPosition);
                ViewerTrackerEvent.Builder event = new ViewerTrackerEvent.Builder();
                event.eventCode = 59000;
                ActionCode code = ActionCode.ACTION_CHANGE_FRAME;
                event.category = Category.ACTION;
                event.action = code.label;
                if (code.code == null) {
                    throw new NullPointerException("Null eventCode");
                }
                event.eventCode = code.code;
                event.value = (long) delta;
                TrackerHelper.tracker.trackEvent(event.build());
            }
            if (PageStateRegistry.current != null) {
                PageStateRegistry.current.pageIndex = newIndex;
            }
            filmStrip.currentPosition = newIndex;
            filmStrip.positionTracker.populate(newFile);
            // Pending loads are released before the new page is queued, so the current page loads
            // first.
            filmStrip.frameScheduler.loader.release();
            filmStrip.frameScheduler.preloadPage(newIndex);
            filmStrip.restartPending = false;
            FilmFrame frame = filmStrip.getOrCreateFrame(newIndex);
            Viewer viewer = filmStrip.viewerManager.getViewer(newIndex);

            // An existing viewer is reattached if its fragment was detached, then entered,
            // reported as loaded and checked for errors.
            if (viewer != null) {
                filmStrip.actionBar.progressBarController.view.clear();

                ViewerHost viewerManager = filmStrip.viewerManager;
                ViewerErrorLogger.checkArgument(!viewerManager.stopped, "ViewerManager", "enter",
                        "Cannot enter viewer when stopped");
                if (viewer.isDetached()) {
                    FragmentTransaction transaction = viewerManager.fragmentManager.beginTransaction();
                    transaction.attach(viewer);
                    transaction.commitAllowingStateLoss();
                }
                viewer.onEnter();
                frame.checkViewAccounting();
                filmStrip.onViewerLoaded(viewer, newIndex);
                filmStrip.onViewerReady(frame, newIndex, viewer);
            } else {
                ViewerLoadCallback callback = new ViewerLoadCallback(
                        filmStrip, newIndex, false);
                filmStrip.previewLoader.fetch(newIndex).addCallback(callback);
            }
        } else {
            // Same position again: only the frame's error display is refreshed.
            Viewer viewer = filmStrip.viewerManager.getViewer(newIndex);
            FilmFrame frame = filmStrip.getOrCreateFrame(newIndex);
            filmStrip.onViewerReady(frame, newIndex, viewer);
        }
        filmStrip.frameScheduler.preloadAround(newIndex);
    }

    @Override
    public final String toString() {
        return "FilmStrip:settledObserver";
    }
}
