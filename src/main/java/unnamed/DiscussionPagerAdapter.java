/*
 * Turns the handler's current list of discussion threads into pager pages, one per list position.
 * createItem reuses or builds a PagerItem for the thread at a position, keyed by comment id in the
 * cache, refreshes its selection, has its handler show it and attaches its view to the container.
 * releaseItem removes the view and the cache entry. getCount and indexOfItem read the list again
 * on every call, so pages follow whatever the handler returns now.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.discussion.ui.pager.DefaultFocusLinearLayout;
import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DiscussionPagerAdapter extends RtlPagerAdapter {
    public final PagerItemFactory provider;
    public final PagerDiscussionHandler discussionHandler;
    /**
     * Maps comment id to the live item for that thread, so repeated createItem calls for one
     * thread reuse one item and view until releaseItem drops it.
     */
    public final ItemCache cache;
    public PagerItem primaryItem;
    public int defaultViewId = R.id.discussion_header;

    public DiscussionPagerAdapter(Context context, PagerItemFactory provider1, PagerDiscussionHandler discussionHandler2) {
        super(context);
        provider = provider1;
        discussionHandler = discussionHandler2;
        cache = new ItemCache();
    }

    /**
     * Inflates the item's view first if needed, so an item not yet inflated is compared against
     * its real view; a view still null after inflation matches nothing.
     */
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        PagerItem.ViewHolder viewHolder = ((PagerItem) obj).holder;
        if (viewHolder.view == null) {
            viewHolder.inflate(LayoutInflater.from(viewHolder.context));
        }
        View view1 = viewHolder.view;
        return view1 != null && view1 == view;
    }

    /**
     * Finds the item's current position by a linear scan of the handler's list for its comment id.
     * For example, with threads A, B, C an item for B gives 1; a null id, a missing list or a
     * thread no longer in the list gives -2.
     */
    @Override
    public final int indexOfItem(Object obj) {
        List<DiscussionThread> discussions = discussionHandler.getDiscussions();
        CommentIdentity commentId = ((PagerItem) obj).spec.commentId;
        if (commentId == null || discussions == null) {
            return -2;
        }
        for (int i = 0; i < discussions.size(); i++) {
            if (discussions.get(i).getId().equals(commentId)) {
                return i;
            }
        }
        return -2;
    }

    /**
     * Returns the item for the given position, reusing a cached one when present,
     * and attaches its view to the container.
     *
     * @param container is the ViewGroup in which the page view is to be added
     * @param position is the position of the item to be instantiated
     * @return the item for the given position
     */
    @Override
    public final Object createItem(ViewGroup container, int position) {
        final PagerItem pagerItem;
        List<DiscussionThread> discussions = discussionHandler.getDiscussions();
        if ((discussions == null) || (position >= discussions.size())) {
            pagerItem = null;
        } else {
            DiscussionThread discussion = discussions.get(position);
            ItemCache itemCache = cache;
            CommentIdentity commentId = discussion.getId();
            PagerItem item = itemCache.entries.get(commentId);
            if (item == null) {
                PagerItemFactory itemFactory = provider;
                PagerDiscussionHandler discussionHandler = this.discussionHandler;
                // Each injected value is checked with its argument index, 1 to 6 and 8, plus 9 for
                // the handler; the value at position 7 is passed on even when null.
                item = new PagerItem(
                        PagerItemFactory.requireNonNullArg(
                                itemFactory.discussionsProvider.get(), 1),
                        PagerItemFactory.requireNonNullArg(
                                itemFactory.canCommentCheckerProvider.get(), 2),
                        PagerItemFactory.requireNonNullArg(
                                itemFactory.commentsProvider.get(), 3),
                        PagerItemFactory.requireNonNullArg(
                                itemFactory.discussionHandlerProvider.get(), 4),
                        PagerItemFactory.requireNonNullArg(
                                itemFactory.discussionPagerProvider.get(), 5),
                        PagerItemFactory.requireNonNullArg(
                                itemFactory.pagerAdapterProvider.get(), 6),
                        itemFactory.fragmentStatusProvider.get(),
                        PagerItemFactory.requireNonNullArg(
                                itemFactory.depsProvider.get(), 8),
                        PagerItemFactory.requireNonNullArg(discussionHandler, 9));
                itemCache.entries.put(commentId, item);
            }
            // Runs on cache hits too: the spec is rebuilt from the thread just read and the item's
            // discussion is cleared before the handler is asked to show it.
            item.spec = new DiscussionSelection(discussion);
            item.discussion = null;
            item.handler.showDiscussion(item);
            pagerItem = item;
        }
        PagerItem item = pagerItem;
        PagerItem.ViewHolder viewHolder = item.holder;
        if (viewHolder.view == null) {
            viewHolder.inflate(LayoutInflater.from(viewHolder.context));
        }
        View view = viewHolder.view;
        // A view can have only one parent, and addView throws IllegalStateException for a child
        // that still has one, so a view kept from an earlier page is detached first.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view != null) {
            // The inflated root must be a DefaultFocusLinearLayout or this cast throws
            // ClassCastException; its default focus ids come from a provider built on this
            // adapter.
            container.addView(view);
            ((DefaultFocusLinearLayout) view).setDefaultFocusIdProvider(
                    new DefaultFocusLinearLayout.FocusIdProvider(this));
        }
        return item;
    }

    @Override
    public final int getCount() {
        List<DiscussionThread> discussions = discussionHandler.getDiscussions();
        return discussions == null ? 0 : discussions.size();
    }

    /**
     * Removes the page's view, going through the same inflate-if-needed step, then forgets the
     * cached item under its spec's comment id, so the next createItem for that thread builds a new
     * item.
     */
    @Override
    public final void releaseItem(ViewGroup container, int position, Object obj) {
        PagerItem item = (PagerItem) obj;
        PagerItem.ViewHolder viewHolder = item.holder;
        if (viewHolder.view == null) {
            viewHolder.inflate(LayoutInflater.from(viewHolder.context));
        }
        View view = viewHolder.view;
        if (view != null) {
            container.removeView(view);
        }
        ItemCache itemCache = cache;
        CommentIdentity commentId = item.spec.commentId;
        itemCache.entries.remove(commentId);
    }

    @Override
    public final void onPrimaryItemChanged(Object obj) {
        primaryItem = (PagerItem) obj;
    }

    /**
     * Plain HashMap keyed by CommentIdentity, so lookups depend on its equals and hashCode; the
     * adapter reads and writes entries directly.
     */
    public final class ItemCache {
        public final Map<CommentIdentity, PagerItem> entries = new HashMap<>();

        ItemCache() {
        }
    }
}
