/*
 * Passes each top system window inset to both the InsetsHolderDrawable and the controller's
 * account view, then returns the insets unchanged so other handling still receives them.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    private AccountSwitcherController controller;

    private InsetsHolderDrawable drawable;

    WindowInsetsListener(
            AccountSwitcherController controller,
            InsetsHolderDrawable drawable) {
        this.controller = controller;
        this.drawable = drawable;
    }

    @Override
    public WindowInsets onApplyWindowInsets(
            View v,
            WindowInsets insets) {
        int insetTop = insets.getSystemWindowInsetTop();
        drawable.topInset = insetTop;
        // Needs createView to have run, since accountView is assigned there.
        controller.accountView.applyTopInset(insetTop);
        return insets;
    }
}
