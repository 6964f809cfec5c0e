/*
 * Dismisses the highlight when the target view is detached from the window; attaching does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnAttachStateChangeListener;

final class TargetAttachListener implements OnAttachStateChangeListener {
    private TargetHighlightView target;

    TargetAttachListener(TargetHighlightView target) {
        this.target = target;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        TargetHighlightView highlightView = this.target;
        // The shared dismissed flag lets only the first tap or detach report an event.
        if (!highlightView.dismissed) {
            highlightView.dismissed = true;
            highlightView.listener.onDismiss();
        }
    }
}
