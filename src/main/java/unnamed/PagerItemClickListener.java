/*
 * Routes clicks on a pager item's controls by view id. The header shows all discussions, and the
 * resolve and start-assignment buttons run a ResolvePresenter. Reopen and the one literal id each
 * record a tracker event and call the discussion service when allowed. Collapse closes the
 * discussion, and any other id is ignored.
 */
package unnamed;

import android.view.View;

final class PagerItemClickListener implements View.OnClickListener {
    private PagerItem.ViewHolder itemHolder;

    PagerItemClickListener(PagerItem.ViewHolder viewHolder) {
        itemHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.discussion_header) {
            itemHolder.item.controller.showAllDiscussions();
            return;
        }
        if (viewId == R.id.discussion_resolve_button) {
            new ResolvePresenter(itemHolder.item).run();
            return;
        }
        if (viewId == R.id.discussion_reopen_button) {
            PagerItem item = itemHolder.item;
            // Both the permission check and a present service are required; otherwise the click is
            // dropped silently.
            if (item.canReopen() && item.discussionService != null) {
                new RecordReopenEventRunnable(item).run();
                return;
            }
            return;
        }
        if (viewId == 2131690012) {
            PagerItem item = itemHolder.item;
            // Same guard shape as reopen, but checked with canResolve.
            if (item.canResolve() && item.discussionService != null) {
                new RecordResolveEventRunnable(item).run();
                return;
            }
            return;
        }
        if (viewId == R.id.start_assignment_button) {
            new ResolvePresenter(itemHolder.item).run();
            return;
        }
        if (viewId == R.id.collapse) {
            itemHolder.item.controller.closeDiscussion();
        }
    }
}
