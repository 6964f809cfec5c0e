/*
 * Runnable that sends an accessibility focus event for the view given at construction, so the call
 * can run later through any Runnable executor.
 */
package unnamed;

import android.view.View;

public final class ViewRunnable2 implements Runnable {
    private View view;

    public ViewRunnable2(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        AccessibilityUtils.sendFocusEvent(this.view);
    }
}
