/*
 * Accessibility delegate that lets the default fill the node info first, then overwrites the
 * node's class name; the entry row applies it to its thumbnail.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

final class NoClassNameAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setClassName("");
    }
}
