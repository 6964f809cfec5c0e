/*
 * Accessibility delegate for event type 32 (window state changed): it clears the event's class
 * name and returns true without the default dispatch. Every other event goes through unchanged.
 */
package unnamed;

import android.view.View;
import android.view.View.AccessibilityDelegate;
import android.view.accessibility.AccessibilityEvent;

public final class ClassNameStripDelegate extends AccessibilityDelegate {
    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        if (accessibilityEvent.getEventType() != 32) {
            return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
        accessibilityEvent.setClassName(null);
        return true;
    }
}
