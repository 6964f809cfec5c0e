/*
 * Runnable that, when run, sends an accessibility focus event for the view it was constructed
 * with.
 */
package unnamed;

import android.view.View;

public final class AccessibilityFocusRunnable implements Runnable {
    private View view;

    public AccessibilityFocusRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        AccessibilityUtils.sendFocusEvent(this.view);
    }
}
