/*
 * Event-bus subscriber that, on each content change notification, refreshes the delegate's
 * selection listeners and then starts a background DrawerVisibilityTask to check whether the
 * current entry was removed.
 */
package unnamed;

import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;

public final class ContentChangeHandler {
    private DetailActivityDelegate delegate;

    public ContentChangeHandler(DetailActivityDelegate detailActivityDelegate) {
        this.delegate = detailActivityDelegate;
    }

    @Subscribe
    public final void onContentObserverNotification(ContentChangedEvent event) {
        // Skipped once the activity is finishing, so no refresh or task starts for a closing
        // screen.
        if (!this.delegate.isFinishing()) {
            DetailActivityDelegate detailActivityDelegate = this.delegate;
            detailActivityDelegate.actionListeners.notifyListenersRefreshed();
            new DrawerVisibilityTask(detailActivityDelegate, detailActivityDelegate.actionListeners.entry).execute(new Void[0]);
        }
    }
}
