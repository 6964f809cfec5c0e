/*
 * Reacts to the discussion pager's page events. Selecting a page passes the new index to both the
 * handler and the page indicator, and a change event resets the cache's default view id.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionHandler;
import com.google.android.libraries.docs.view.rtl.RtlAwareViewPager;

public final class PagerPageChangeListener
        extends RtlAwareViewPager.OnRtlPageListener
{
    private PagerDiscussionHandler.PagerViews handler;

    public PagerPageChangeListener(PagerDiscussionHandler.PagerViews handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged() {
        // The same resource id is assigned on every change, whatever the change was.
        handler.discussionCache.defaultViewId = 2131690016;
    }

    @Override
    public final void onPageSelected(int pageIndex) {
        // The handler is told the index before the indicator is updated.
        handler.handler.setPageIndex(pageIndex);
        handler.updatePageIndicator(pageIndex);
    }
}
