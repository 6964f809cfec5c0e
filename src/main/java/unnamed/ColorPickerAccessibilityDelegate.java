/*
 * For window-state-change events (type 32, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED), clears
 * the class name and reports the event handled. Every other event type goes to the default
 * dispatch.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class ColorPickerAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        if (accessibilityEvent.getEventType() != 32) {
            return super.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
        }
        accessibilityEvent.setClassName(null);
        return true;
    }
}
