/*
 * Refresh step for PopupController, which does nothing while the controller is disabled. With no
 * started activity, it can only fall back to a toast of the title. Otherwise it shows the banner
 * for the first pending tracker, unless a banner is already visible, and schedules an auto-hide
 * three seconds later.
 */
package unnamed;

import android.widget.Toast;

import java.util.Set;

public final class DeferredRefreshRunnable implements Runnable {
    private PopupController presenter;
    private boolean showToast;

    public DeferredRefreshRunnable(PopupController presenter, boolean showToast) {
        this.presenter = presenter;
        this.showToast = showToast;
    }

    @Override
    public final void run() {
        PopupController presenter = this.presenter;
        boolean showToast = this.showToast;
        Set started = presenter.state.startedTrackers;
        Object[] o = new Object[2];
        o[0] = started;
        o[1] = Boolean.TRUE;
        if(presenter.enabled) {
            if(started.isEmpty()) {
                if(showToast) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(presenter.context, presenter.title, 0).show();
                }
            }
            else {

                ActivityTracker.LifecycleCallback tracker = presenter.getFirstPending();
                if(!presenter.presenter.isBannerVisible()) {
                    presenter.showWhenReady(tracker, true, false);
                    AnchoredPopupController controller = presenter.presenter;
                    // The task is tied to whichever window is current right after showWhenReady.
                    // After 3000 ms it hides that window only if it is still current and its
                    // tracker is still attached and alive.
                    MainThreadUtils.mainHandler.postDelayed(controller.new DismissPopupTask(tracker, controller.popupWindow), 3000);
                }
            }
        }
    }
}
