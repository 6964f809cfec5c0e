/*
 * When an animation ends, sets the strip's selected position to the index given at construction
 * and resets its selection offset to zero. This leaves the strip's state pointing at that tab with
 * no fractional offset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.design.widget.TabLayout;

public final class TabScrollResetListener extends AnimatorListenerAdapter {
    private int targetPosition;
    private TabLayout.SlidingTabStrip tab;

    public TabScrollResetListener(TabLayout.SlidingTabStrip tab, int i) {
        this.tab = tab;
        this.targetPosition = i;
    }

    public final void onAnimationEnd(Animator animation) {
        this.tab.mSelectedPosition = this.targetPosition;
        this.tab.mSelectionOffset = 0.0f;
    }
}
