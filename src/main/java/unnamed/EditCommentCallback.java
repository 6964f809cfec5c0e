/*
 * When a comment edit completes, posts a scroll to the last row onto the holder's list view, so it
 * runs later from the view's message queue.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

final class EditCommentCallback implements EditCommentHandler.Callback {
    private PagerItem.ViewHolder itemHolder;

    EditCommentCallback(PagerItem.ViewHolder viewHolder) {
        itemHolder = viewHolder;
    }

    @Override
    public final void onComplete() {
        itemHolder.listView.post(new ScrollToLastRunnable(itemHolder));
    }
}
