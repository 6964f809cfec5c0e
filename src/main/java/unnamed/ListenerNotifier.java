/*
 * Posted runnable that reports a show or hide to every listener of the controller. withRect
 * selects onVisibilityChangedWithBounds with the captured bounds, which is used for shows, or
 * onVisibilityChanged, which is used for hides. The listener set is read when the runnable runs,
 * not when it is posted.
 */
package unnamed;

import android.graphics.Rect;

final class ListenerNotifier implements Runnable {
    private boolean withRect;
    private boolean visible;
    private Rect bounds;
    private AnchoredPopupController popup;

    ListenerNotifier(AnchoredPopupController presenter, boolean withRect,
                              boolean visible, Rect bounds) {
        popup = presenter;
        this.withRect = withRect;
        this.visible = visible;
        this.bounds = bounds;
    }

    @Override
    public final void run() {
        for (AnchoredPopupController.PopupListener next : popup.listeners) {
            if(this.withRect) {
                next.onVisibilityChangedWithBounds(this.visible, this.bounds);
            } else {
                next.onVisibilityChanged(this.visible);
            }
        }
    }
}
