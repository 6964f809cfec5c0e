/*
 * Entry point for showing a titled banner. If the first pending tracker is attached, its activity
 * is alive and touch exploration is on, an accessible dialog fragment is shown instead, using the
 * negative variant for persistent requests. Otherwise any active tip is confirmed and replaced.
 * The callbacks, title and message are then stored on the controller, and refreshPending(true) is
 * called.
 */
package unnamed;

import com.google.android.apps.docs.banner.AccessibleOperationActionableDialogFragment;

public final class ShowBannerRunnable implements Runnable {
    private PopupController presenter;
    private boolean persistent;
    private String title;
    private String message;
    private PresenterCallback callbacks;

    public ShowBannerRunnable(PopupController presenter, boolean persistent, String
            title, String message, PresenterCallback callbacks) {
        this.presenter = presenter;
        this.persistent = persistent;
        this.title = title;
        this.message = message;
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        ActivityTracker.LifecycleCallback pending = presenter.getFirstPending();
        // Each accessibility condition re-reads the activity through isActivityAlive, so the
        // dialog is shown only for an attached, live activity.
        if ((pending != null) && (pending.dismissed && pending.isActivityAlive()) &&
                AccessibilityUtils.isTouchExplorationEnabled(pending.isActivityAlive() ?
                        pending.activityRef.get() : null)) {
            // The persistent flag matters only on this accessible path; it picks showNegative over
            // show.
            if (persistent) {
                AccessibleOperationActionableDialogFragment.showNegative(pending.isActivityAlive() ? pending.activityRef.get() : null, title, message, callbacks);
                return;
            }
            AccessibleOperationActionableDialogFragment.show(pending.isActivityAlive() ? pending.activityRef.get()
                    : null, title, message, callbacks);
            return;
        }
        PopupController presenter = this.presenter;
        // A tip that a new one replaces is confirmed, not cancelled.
        if (presenter.activeTip != null) {
            presenter.activeTip.onConfirm();
            presenter.activeTip = null;
        }
        // Nulls are rejected only after the previous tip has been confirmed and cleared. A null
        // title or message therefore leaves activeTip already set to the new callbacks.
        if (callbacks == null) {
            throw new NullPointerException();
        }
        presenter.activeTip = callbacks;
        if (title == null) {
            throw new NullPointerException();
        }
        presenter.title = title;
        if (message == null) {
            throw new NullPointerException();
        }
        presenter.message = message;
        this.presenter.refreshPending(true);
    }
}
