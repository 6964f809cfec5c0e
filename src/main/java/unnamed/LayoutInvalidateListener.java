package unnamed;

import android.view.View;

/**
 * Redraws a view whenever a view it listens to is laid out again.
 */
public final class LayoutInvalidateListener implements View.OnLayoutChangeListener {
    private final View view;

    public LayoutInvalidateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
        int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.invalidate();
    }
}
