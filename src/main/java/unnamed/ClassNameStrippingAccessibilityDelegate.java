package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * AccessibilityDelegate that removes the className from {@code TYPE_WINDOW_STATE_CHANGED}
 * accessibility events and does not dispatch them further.
 */
public final class ClassNameStrippingAccessibilityDelegate extends View.AccessibilityDelegate {

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // Other accessibility events are dispatched as usual.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // Returning true marks the event as handled, so the default population is skipped.
            // Only the class name is cleared.
            event.setClassName(null);
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(host, event);
    }

}
