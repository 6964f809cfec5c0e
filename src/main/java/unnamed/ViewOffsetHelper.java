/*
 * Moves a view so its top sits targetOffset below initialTop and its left returns to initialLeft.
 * For example, initialTop 10, a current top of 30 and a targetOffset of 5 give dy = -15 and a top
 * of 15.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper {
    public final View view;
    public int initialTop;
    public int initialLeft;
    public int targetOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int dy = targetOffset - (view.getTop() - initialTop);
        ViewCompat.IMPL.offsetTopAndBottom(view,dy);

        int dx = 0 - (view.getLeft() - initialLeft);
        ViewCompat.IMPL.offsetLeftAndRight(view,dx);
    }

}
