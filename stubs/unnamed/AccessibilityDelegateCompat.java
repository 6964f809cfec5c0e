// Stand-in for the support library's AccessibilityDelegateCompat (relocated): an accessibility delegate reached through a framework bridge.
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Forwards the framework's accessibility calls, via the delegate from getBridge, to overridable
 * methods that default to the framework's plain delegate. Unlike the support library, the bridge
 * here does not forward sendAccessibilityEvent or sendAccessibilityEventUnchecked. Node info and
 * the node provider are also the framework's own types, where the library passes compat wrappers.
 */
public class AccessibilityDelegateCompat {
  private static final View.AccessibilityDelegate DEFAULT = new View.AccessibilityDelegate();
  /** The framework's plain delegate: what a view does with no delegate of its own. */
  public static final View.AccessibilityDelegate DEFAULT_DELEGATE = DEFAULT;

  private final View.AccessibilityDelegate mBridge = new View.AccessibilityDelegate() {
    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
      AccessibilityDelegateCompat.this.onInitializeAccessibilityNodeInfo(host, info);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      AccessibilityDelegateCompat.this.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      return AccessibilityDelegateCompat.this.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      AccessibilityDelegateCompat.this.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
      return AccessibilityDelegateCompat.this.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
      return AccessibilityDelegateCompat.this.getAccessibilityNodeProvider(host);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
      return AccessibilityDelegateCompat.this.performAccessibilityAction(host, action, args);
    }
  };

  /** The framework delegate that forwards to this one. */
  public View.AccessibilityDelegate getBridge() {
    return mBridge;
  }

  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    DEFAULT.onInitializeAccessibilityNodeInfo(host, info);
  }

  public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    DEFAULT.onInitializeAccessibilityEvent(host, event);
  }

  /** The same, for node info handed over in its wrapper. */
  public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
    onInitializeAccessibilityNodeInfo(host, info.info);
  }

  public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    return DEFAULT.dispatchPopulateAccessibilityEvent(host, event);
  }

  public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    DEFAULT.onPopulateAccessibilityEvent(host, event);
  }

  public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
    return DEFAULT.onRequestSendAccessibilityEvent(host, child, event);
  }

  public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
    return DEFAULT.getAccessibilityNodeProvider(host);
  }

  public boolean performAccessibilityAction(View host, int action, Bundle args) {
    return DEFAULT.performAccessibilityAction(host, action, args);
  }
}
