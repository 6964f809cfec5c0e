/*
 * Runs once a resolve or reopen request has finished and applies the result to the presenter's
 * pager item. On success it logs a tracker event carrying the discussion level and announces an
 * outcome message for accessibility. It then clears the resolving flag, shows either the chosen
 * discussion or all discussions, and moves the item to state 3. On failure it logs the error,
 * shows a message, clears the flag and also moves to state 3. When the item's handler is detached,
 * both branches change nothing.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Applies the outcome of a discussion state change to its pager item.
 */
final class ResolveDiscussionTask implements Runnable {
    private ResultFuture result;
    private DiscussionSelection discussionRef;
    private boolean resolved;
    private ResolvePresenter presenter;

    ResolveDiscussionTask(ResolvePresenter resolvePresenter, ResultFuture resultFuture, DiscussionSelection discussionSpec, boolean isResolved) {
        presenter = resolvePresenter;
        result = resultFuture;
        discussionRef = discussionSpec;
        resolved = isResolved;
    }

    @Override
    public final void run() {
        if (result.isSuccess()) {
            PagerItem item = presenter.item;
            DiscussionSelection discuss = discussionRef;
            boolean resolvedDiscussion = resolved;
            // Detached handler: no tracking, announcement or state change happens at all.
            if (!item.handler.isAttached()) {
                return;
            }
            ModelPair pair = item.model;
            DiscussionThread discussion = item.discussion;
            Options option = new Options();
            // Level is taken from the discussion as it stands now: 0 without one, 2 resolved, 3
            // unresolved with effective assignment, else 1.
            option.level = discussion == null ? 0 : discussion.isResolved() ? 2 : discussion.hasEffectiveAssignment() ? 3 : 1;
            TrackerHelper.AbstractTracker abstractTracker = pair.discussionModel.provider.get();
            ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
            Integer baseEventCode = 59000;
            if (baseEventCode == null) {
                throw new NullPointerException("Null eventCode");
            }
            builder.eventCode = baseEventCode;
            // The resolved flag picks between the two event codes.
            Integer eventCode = resolvedDiscussion ? 43015 : 43014;
            if (eventCode == null) {
                throw new NullPointerException("Null eventCode");
            }
            builder.eventCode = eventCode;
            int size = option.computeSerializedSize();
            option.cachedSize = size;
            byte[] params = new byte[size];
            Message2.toByteArray(option, params, params.length);
            builder.payload = params;
            abstractTracker.setPageCount(PageStateRegistry.current != null ? PageStateRegistry.current.pageCount : null).trackEvent(builder.build());
            int message;
            // Four messages, chosen by outcome and by whether the thread has an effective
            // assignment; item.discussion must be non-null here.
            if (resolvedDiscussion) {
                message = item.discussion.hasEffectiveAssignment() ? 2131886612 : 2131886546;
            } else {
                message = item.discussion.hasEffectiveAssignment() ? 2131886609 : 2131886548;
            }
            PagerItem.ViewHolder holder = item.holder;
            // Inflating first ensures the announcement has a view, and a context taken from it.
            if (holder.view == null) {
                holder.inflate(LayoutInflater.from(holder.context));
            }
            View view = holder.view;
            AccessibilityHelper.announce(view.getContext(), view, view.getResources().getString(message));
            item.resolving = false;
            // A null selection falls back to showing all discussions.
            if (discuss != null) {
                item.controller.showPagerDiscussion(discuss);
            } else {
                item.controller.showAllDiscussions();
            }
            // setState on the holder runs only when the state actually changes.
            if (item.state != 3) {
                item.state = 3;
                item.holder.setState(3);
            }
        } else {
            PagerItem item = presenter.item;
            Throwable exception = result.getError();
            if (item.handler.isAttached()) {
                if (exception != null) {
                    String message = exception.getMessage();
                    // Logs only while the configured level is at most 6, the value of Log.ERROR.
                    if (6 >= LogConfig.level) {
                        Log.e("OneDiscussionPage", message);
                    }
                }
                // The failure message is shown whether or not an exception was supplied.
                item.handler.showMessage(2131886528);
                item.resolving = false;
                if (item.state == 3) {
                    return;
                }
                item.state = 3;
                item.holder.setState(3);
            }
        }
    }
}
