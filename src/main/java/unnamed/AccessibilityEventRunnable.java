package unnamed;

import android.view.accessibility.AccessibilityEvent;

import com.google.android.apps.docs.fragment.DocListFragment;

/**
 * Sends a focus accessibility event from the fragment's header view, if there is one.
 */
public final class AccessibilityEventRunnable implements Runnable {

    private DocListFragment fragment;

    public AccessibilityEventRunnable(DocListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The header view may be absent, in which case no event is sent.
        if (this.fragment.headerView != null) {
            this.fragment.headerView.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }
}
