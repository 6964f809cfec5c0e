package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Clears the class name on window state change events.
 */
public final class ClearEventClassNameDelegate extends View.AccessibilityDelegate {
    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // Window state change events are sent without a class name.
        if (event.getEventType() != 32) {
            return super.dispatchPopulateAccessibilityEvent(host, event);
        }
        event.setClassName(null);
        return true;
    }
}
