/*
 * Deferred call to PopupController.showNow with the tracker and the two flags captured at
 * construction. DeferredShowCallback posts it once the tracker's window attaches.
 */
package unnamed;

final class BannerShowRunnable implements Runnable {
    private PopupController presenter;
    private ActivityTracker.LifecycleCallback tracker;
    private boolean persistent;
    private boolean firstShow;

    BannerShowRunnable(PopupController presenter, ActivityTracker.LifecycleCallback tracker, boolean persistent, boolean firstShow) {
        this.presenter = presenter;
        this.tracker = tracker;
        this.persistent = persistent;
        this.firstShow = firstShow;
    }

    @Override
    public final void run() {
        this.presenter.showNow(this.tracker, this.persistent, this.firstShow);
    }
}
