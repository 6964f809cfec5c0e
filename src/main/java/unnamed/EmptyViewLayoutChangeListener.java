package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Tells accessibility services that a doc list's empty view changed size, so that they read its
 * new content.
 */
public final class EmptyViewLayoutChangeListener implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop || right - left != oldRight - oldLeft) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }
}
