/*
 * Attach listener that replays a tip request. When the tracker's window attaches, it calls
 * PopupController.showTip with the tracker, delay, message and token it captured. Unlike
 * DeferredShowCallback, it makes the call directly inside the attach callback.
 */
package unnamed;

final class DelayedShowCallback implements LifecycleListener.AttachedToWindowListener {
    private ActivityTracker.LifecycleCallback tracker;
    private AnchoredPopupController.PopupToken token;
    private PopupController presenter;
    private String message;
    private long delayMillis;

    DelayedShowCallback(PopupController presenter, ActivityTracker.LifecycleCallback tracker,
                        long delayMillis, String message, AnchoredPopupController.PopupToken token) {
        this.presenter = presenter;
        this.tracker = tracker;
        this.delayMillis = delayMillis;
        this.message = message;
        this.token = token;
    }

    @Override
    public final void onAttachedToWindow() {
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = this.tracker;
        this.presenter.showTip(this.tracker, this.delayMillis, this.message, this.token);
    }
}
