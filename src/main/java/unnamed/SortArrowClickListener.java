/*
 * Click listener for the header's sort button that turns the sort arrow half a turn over 200 ms:
 * +180 degrees when the current direction is ascending and -180 otherwise. It acts only when the
 * arrow and button are visible, the button's alpha is above 0.1 and a sort listener exists. What
 * happens when the animation ends is handled by SortArrowAnimationListener, which receives this
 * listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

final class SortArrowClickListener implements View.OnClickListener {
    /**
     * Receives from updateSortArrow the icon resource for the direction opposite to the current
     * one.
     */
    public final int targetRotation;
    private boolean ascending;
    public final DocListRowViewHolder holder;

    SortArrowClickListener(DocListRowViewHolder holder, boolean ascending, int targetRotation) {
        this.holder = holder;
        this.ascending = ascending;
        this.targetRotation = targetRotation;
    }

    @Override
    public final void onClick(View view) {
        if (this.holder.sortArrow != null && this.holder.sortArrow.getVisibility() == View.VISIBLE && this.holder.sortButton.getVisibility() == View.VISIBLE && this.holder.sortButton.getAlpha() > 0.1f && this.holder.sortSpec != null) {
            int i;
            if (this.ascending) {
                i = 180;
            } else {
                i = -180;
            }
            // Pivot type 1 is RELATIVE_TO_SELF, so 0.5 and 0.5 rotate the arrow about its own
            // centre.
            RotateAnimation animation = new RotateAnimation(0.0f, (float) i, 1, 0.5f, 1, 0.5f);
            animation.setDuration(200);
            animation.setInterpolator(new LinearInterpolator());
            animation.setAnimationListener(new SortArrowAnimationListener(this));
            this.holder.sortArrow.startAnimation(animation);
        }
    }
}
