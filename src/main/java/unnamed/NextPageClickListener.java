/*
 * Click handler that moves the fragment's view pager forward one page with animation, capping the
 * target at the pager's page count.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.apps.docs.welcome.WelcomeFragment;

public final class NextPageClickListener implements OnClickListener {
    private WelcomeFragment fragment;

    public NextPageClickListener(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }

    @Override
    public final void onClick(View view) {
        WelcomeFragment.PagerState pagerState = this.fragment.pagerState;
        // Example: with a pageCount of 3, item 2 moves to min(3, 3) = 3, and a click on item 3
        // stays at min(4, 3) = 3.
        int nextItem = 1 + pagerState.pager.mCurItem;
        pagerState.pager.setCurrentItem(Math.min(nextItem, pagerState.pageCount), true);
    }
}
