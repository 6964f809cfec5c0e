/*
 * A popup controller whose window is made focusable after the base class shows it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ActivityTracker.LifecycleCallback;

/** A popup whose window takes focus once shown. */
@Singleton
public final class FocusablePopup extends AnchoredPopupController {

    @Inject
    public FocusablePopup(Context context, ErrorReporter exceptionReporter) {
        super(context, exceptionReporter);
    }

    @Override
    protected final void showPopup(LifecycleCallback activity, View.OnTouchListener listener, int xOffset, int yOffset, int yGravity) {
        super.showPopup(activity, listener, xOffset, yOffset, yGravity);
        // Focus is set after the base call has shown the window, so the update() call is needed
        // for the change to reach the visible window.
        this.popupWindow.setFocusable(true);
        this.popupWindow.update();
    }
}
