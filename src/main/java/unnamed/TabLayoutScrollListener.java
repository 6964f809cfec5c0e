/*
 * Scrolls a TabLayout horizontally as an animator runs. Each animated value is used as the x
 * offset while y stays 0, so the animator must produce Integer values or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.support.design.widget.TabLayout;

public final class TabLayoutScrollListener implements ValueAnimator.AnimatorUpdateListener {

    private TabLayout tabLayout;

    public TabLayoutScrollListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        TabLayout tabLayoutLocal = this.tabLayout;
        tabLayoutLocal.scrollTo((Integer)animation.getAnimatedValue(), 0);
    }
}
