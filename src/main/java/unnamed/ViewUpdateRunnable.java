package unnamed;

import android.view.View;

/**
 * Moves accessibility focus to the given view when posted (used for a newly highlighted entry).
 */
public final class ViewUpdateRunnable implements Runnable {
    private View view;

    public ViewUpdateRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        AccessibilityUtils.sendFocusEvent(this.view);
    }
}
