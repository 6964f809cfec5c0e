/*
 * Handles single taps on the overlay: a tap inside the target clicks it and reports onTargetClick,
 * any other tap reports onDismiss.
 */
package unnamed;

import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;

final class TargetGestureListener extends SimpleOnGestureListener {
    private TargetHighlightView target;

    TargetGestureListener(TargetHighlightView target) {
        this.target = target;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        TargetHighlightView target = this.target;
        // Coordinates are cut to int and tested against targetBounds, which the overlay works out
        // relative to itself during layout.
        if (target.targetBounds.contains((int) e.getX(), (int) e.getY())) {
            if (this.target.target != null) {
                this.target.target.performClick();
            }
            TargetHighlightView highlightView = this.target;
            // Only the first event of either kind is reported; later ones are dropped while
            // dismissed stays set.
            if (!highlightView.dismissed) {
                highlightView.dismissed = true;
                highlightView.listener.onTargetClick();
            }
        } else {
            TargetHighlightView highlightView = this.target;
            if (!highlightView.dismissed) {
                highlightView.dismissed = true;
                highlightView.listener.onDismiss();
            }
        }
        // Every single tap is consumed, inside or outside.
        return true;
    }
}
