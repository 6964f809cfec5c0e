/*
 * Attach listener that posts a BannerShowRunnable to the main handler when it fires, instead of
 * showing in the same call. The show therefore runs after the current attach dispatch returns. The
 * constructor's animated argument is stored as firstShow.
 */
package unnamed;

final class DeferredShowCallback implements LifecycleListener.AttachedToWindowListener {
    private PopupController presenter;
    private ActivityTracker.LifecycleCallback tracker;
    private boolean persistent;
    private boolean firstShow;

    DeferredShowCallback(PopupController presenter, ActivityTracker.LifecycleCallback tracker,
                     boolean persistent, boolean animated) {
        this.presenter = presenter;
        this.tracker = tracker;
        this.persistent = persistent;
        this.firstShow = animated;
    }

    @Override
    public final void onAttachedToWindow() {
        MainThreadUtils.mainHandler.post(
                new BannerShowRunnable(this.presenter, this.tracker, this.persistent,
                        this.firstShow));
    }
}
