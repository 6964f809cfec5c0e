/*
 * Forwards to the callback's onAttachedToWindow. ActivityTracker posts it one second after resume
 * as a fallback for a missing attach event.
 */
package unnamed;

final class LifecycleCallbackRunner implements Runnable {
    private ActivityTracker.LifecycleCallback listener;

    LifecycleCallbackRunner(ActivityTracker.LifecycleCallback lifecycleCallback) {
        this.listener = lifecycleCallback;
    }

    @Override
    public final void run() {
        this.listener.onAttachedToWindow();
    }
}
