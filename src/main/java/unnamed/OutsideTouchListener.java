/*
 * Touch interceptor for the popup window. Action 4 is MotionEvent.ACTION_OUTSIDE: a touch outside
 * the window dismisses the active tip and is consumed, and every other event passes through.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener {
    private PopupController presenter;

    OutsideTouchListener(PopupController presenter) {
        this.presenter = presenter;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = view;
        arrayOfObject[1] = event;
        boolean consumed = false;
        if (event.getActionMasked() == 4) {
            consumed = true;
            presenter.dismissActive();
        }

        return consumed;
    }
}
