/*
 * Click handler that moves the pager of the given PagerTabStrip back one page from its current
 * item.
 */
package unnamed;

import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.PagerTitleStrip;
import android.view.View;
import android.view.View.OnClickListener;

public final class PreviousPageListener implements OnClickListener {
    private PagerTabStrip pagerTabStrip;

    public PreviousPageListener(PagerTabStrip paramPagerTabStrip) {
        this.pagerTabStrip = paramPagerTabStrip;
    }

    /**
     * On the first page the target is -1, which ViewPager clamps to 0.
     */
    @Override
    public final void onClick(View paramView) {
        ((PagerTitleStrip) this.pagerTabStrip).mPager.setCurrentItem(-1 + ((PagerTitleStrip) this.pagerTabStrip).mPager.mCurItem);
    }
}
