/*
 * Click handler that advances the tab strip's pager by one page, setting its current item to the
 * current index plus one.
 */
package unnamed;

import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.PagerTitleStrip;
import android.view.View;

public final class NextPageListener implements View.OnClickListener {
    private PagerTabStrip strip;

    public NextPageListener(PagerTabStrip pagerTabStrip) {
        this.strip = pagerTabStrip;
    }

    @Override
    public final void onClick(View view) {
        ((PagerTitleStrip) this.strip).mPager.setCurrentItem(((PagerTitleStrip) this.strip).mPager.mCurItem + 1);
    }
}
