/*
 * Handles a tap on a row of the holder's discussion list by opening the tapped comment for
 * editing. A DISCUSSION row edits the whole thread; any other row is cast to Reply and edits that
 * reply. Each path first passes canOpen on the row's model, then a type-specific check, and hands
 * the controller a new selection plus the comment's original content.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.docs.discussion.ui.pager.OneDiscussionAdapter;

final class EditCommentItemClickListener implements AdapterView.OnItemClickListener {
    private PagerItem.ViewHolder itemHolder;
    EditCommentItemClickListener(PagerItem.ViewHolder viewHolder) {
        itemHolder = viewHolder;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions outside 0 to count-1 are dropped; with 5 adapter items, position 5 returns at
        // once.
        if (position >= itemHolder.adapter.getCount() || position < 0) {
            return;
        }
        OneDiscussionAdapter.DiscussionListItem discussionListItem =
                itemHolder.adapter.getItem(position);
        DiscussionComment comment = discussionListItem.model;
        PagerItem.ViewHolder viewHolder = itemHolder;
        if (viewHolder.item.canOpen(comment)) {
            // Non-DISCUSSION items are treated as replies, so any other element type must hold a
            // Reply.
            boolean isDiscussion = discussionListItem.type == OneDiscussionAdapter.ElementType.DISCUSSION;
            if (isDiscussion) {
                PagerItem pagerItem = viewHolder.item;
                DiscussionThread discussion = (DiscussionThread) comment;
                // A row with no model, or a thread that fails the item's check, is ignored without
                // feedback.
                if (discussion == null || !pagerItem.canOpen(discussion)) {
                    return;
                }
                pagerItem.controller.editDiscussion(new DiscussionSelection(discussion), discussion.getOriginalContent());
                return;
            }

            PagerItem pagerItem = viewHolder.item;
            Reply reply = (Reply) comment;
            // Reply edits use canOpenReply rather than the thread check, and a null reply is
            // ignored.
            if (reply != null && pagerItem.canOpenReply(reply)) {
                pagerItem.controller.editDiscussion(new DiscussionSelection(reply), reply.getOriginalContent());
            }
        }
    }
}
