/*
 * Adapts an AccessibilityDelegateCompat to the platform View.AccessibilityDelegate so the
 * framework can call it. Event population, event initialization and send-request callbacks, with
 * their return values, go straight to the wrapped delegate, and node info is first wrapped in a
 * NodeInfoWrapper. The two send methods bypass the wrapped delegate and go to the shared
 * DEFAULT_DELEGATE instead.
 */
package unnamed;

import android.view.View;
import android.view.View.AccessibilityDelegate;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

final class AccessibilityDelegateWrapper extends AccessibilityDelegate {

    private AccessibilityDelegateCompat delegate;

    AccessibilityDelegateWrapper(AccessibilityDelegateCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        // A new NodeInfoWrapper is made on each call, so the delegate only ever sees the wrapper
        // type, never the raw platform node.
        this.delegate.onInitializeAccessibilityNodeInfo(view, new NodeInfoWrapper(accessibilityNodeInfo));
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    @Override
    public final void sendAccessibilityEvent(View view, int i) {
        AccessibilityDelegateCompat.DEFAULT_DELEGATE.sendAccessibilityEvent(view, i);
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateCompat.DEFAULT_DELEGATE.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }
}
