/*
 * Routes clicks on two buttons of the discussion pager to its handler: one id refreshes and the
 * other hides the discussions.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionHandler;

public final class PagerClickListener
implements View.OnClickListener
{
    private PagerDiscussionHandler.PagerViews handler;

    public PagerClickListener(PagerDiscussionHandler.PagerViews handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored while the pager views hold no view pager, and any other view id does
        // nothing.
        if (handler.viewPager != null) {
            if (view.getId() == 2131690024) {
                handler.handler.refresh();
            } else if (view.getId() == 2131690025) {
                handler.handler.hideDiscussions();
            }
        }
    }
}
