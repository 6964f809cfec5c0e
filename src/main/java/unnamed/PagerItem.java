package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.docs.discussion.ui.pager.OneDiscussionAdapter;
import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionHandler;
import com.google.android.libraries.docs.discussion.CanCommentStatusChecker;

/**
 * One page of the discussion pager: a discussion with its replies, the quote of its anchor as a
 * header that leads back to all discussions, and the resolve, mark-as-done and reopen actions.
 * {@link DiscussionPagerAdapter} keeps one per comment id; the page's discussion arrives through
 * {@link #setDiscussion} once the model has it. {@code state} follows
 * {@link PagerDiscussionHandler.State}'s order: 0 not initialized, 1 loading, 2 error, 3 shown.
 */
public final class PagerItem {
    public static final int STATE_NOT_INITIALIZED = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_PAGE = 3;

    public final Optional<FilterSet> suggestionFilter;
    public final CanCommentStatusChecker canCommentChecker;
    public final DiscussionStateController controller;
    public final DiscussionService discussionService;
    public final DiscussionViewHelper layoutHelper;
    public final ModelPair model;
    public final MarkerInterface marker;
    public final PagerDeps deps;
    public final PagerDiscussionHandler handler;
    public final ViewHolder holder;
    public final EditCommentHolder editHolder = new EditCommentHolder();

    /** The page's selection: the discussion, or the reply within it, that the page is for. */
    public DiscussionSelection spec;
    public DiscussionThread discussion;
    /** The page has changes that leaving it would lose. */
    public boolean dirty;
    /** A resolve request of this page is waiting for its answer. */
    public boolean resolving;
    public int state = STATE_LOADING;

    public PagerItem(Optional<FilterSet> suggestionFilter, CanCommentStatusChecker canCommentChecker,
            DiscussionStateController controller, DiscussionService discussionService,
            DiscussionViewHelper layoutHelper, ModelPair model, MarkerInterface marker, PagerDeps deps,
            PagerDiscussionHandler handler) {
        this.suggestionFilter = suggestionFilter;
        this.canCommentChecker = canCommentChecker;
        this.controller = controller;
        this.discussionService = discussionService;
        this.layoutHelper = layoutHelper;
        this.model = model;
        this.marker = marker;
        this.deps = deps;
        this.handler = handler;
        this.holder = new ViewHolder(this, deps.activityProvider.get(), deps.commentBinderProvider.get());
        this.editHolder.editCommentCallback = new EditCommentCallback(holder);
    }

    /** Shows the discussion on the page. */
    public final void setDiscussion(DiscussionThread discussion) {
        this.discussion = discussion;
        state = STATE_PAGE;
        holder.setState(state);
        holder.bind();
    }

    /** The comment may be edited from this page: the user's own live comment in an open discussion. */
    public final boolean canOpen(DiscussionComment comment) {
        return comment != null && !comment.isDeleted() && comment.isAuthedUser()
                && discussion != null && !discussion.isResolved() && !resolving;
    }

    public final boolean canOpenReply(Reply reply) {
        return canOpen(reply) && reply.getDiscussion() != null && !reply.getDiscussion().isResolved();
    }

    public final boolean canResolve() {
        return discussion != null && !discussion.isDeleted() && !discussion.isResolved() && !resolving;
    }

    public final boolean canReopen() {
        return discussion != null && !discussion.isDeleted() && discussion.isResolved() && !resolving;
    }

    /** The page's views; they are made on first use by {@link #inflate}. */
    public static final class ViewHolder {
        public final PagerItem item;
        public final Context context;
        private final CommentCardBinder binder;
        public View view;
        public ListView listView;
        public OneDiscussionAdapter adapter;
        private TextView header;
        private View loadingView;
        private View errorView;
        private View resolveButton;
        private View doneButton;
        private View reopenButton;

        ViewHolder(PagerItem item, Context context, CommentCardBinder binder) {
            this.item = item;
            this.context = context;
            this.binder = binder;
        }

        public final void inflate(LayoutInflater inflater) {
            view = inflater.inflate(R.layout.one_discussion_page, null);
            header = (TextView) view.findViewById(R.id.discussion_header);
            loadingView = view.findViewById(R.id.one_discussion_loading);
            errorView = view.findViewById(R.id.one_discussion_error);
            listView = (ListView) view.findViewById(R.id.one_discussion_list);
            resolveButton = view.findViewById(R.id.discussion_resolve_button);
            doneButton = view.findViewById(R.id.start_assignment_button);
            reopenButton = view.findViewById(R.id.discussion_reopen_button);
            View.OnClickListener clicks = new PagerItemClickListener(this);
            header.setOnClickListener(clicks);
            resolveButton.setOnClickListener(clicks);
            doneButton.setOnClickListener(clicks);
            reopenButton.setOnClickListener(clicks);
            view.findViewById(R.id.collapse).setOnClickListener(clicks);
            // The row's thumb is the way to edit a comment, so it shows where editing is allowed.
            adapter = new OneDiscussionAdapter((Activity) context, binder, new EditableCommentPolicy(item),
                    new AnchorClickListener(this), new EditCommentItemClickListener(this));
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new EditCommentItemClickListener(this));
            setState(item.state);
            bind();
        }

        /** Shows the views of a page state (see {@link PagerItem}). */
        public final void setState(int state) {
            if (view == null) {
                return;
            }
            loadingView.setVisibility(state == STATE_LOADING || state == STATE_NOT_INITIALIZED ? View.VISIBLE : View.GONE);
            errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
            listView.setVisibility(state == STATE_PAGE ? View.VISIBLE : View.GONE);
            bindActions();
        }

        /** Fills the list with the discussion and its live replies; the selected reply is highlighted. */
        final void bind() {
            if (view == null) {
                return;
            }
            DiscussionThread discussion = item.discussion;
            adapter.clear();
            if (discussion != null) {
                CommentIdentity selected = item.spec != null ? item.spec.commentId : null;
                adapter.add(new OneDiscussionAdapter.DiscussionListItem(
                        OneDiscussionAdapter.ElementType.DISCUSSION, discussion, false));
                for (Reply reply : discussion.getReplies()) {
                    if (!reply.isDeleted()) {
                        adapter.add(new OneDiscussionAdapter.DiscussionListItem(OneDiscussionAdapter.ElementType.REPLY,
                                reply, reply.getId() != null && reply.getId().equals(selected)));
                    }
                }
                header.setText(discussion.getQuote());
            }
            adapter.notifyDataSetChanged();
            bindActions();
        }

        private void bindActions() {
            boolean shown = item.state == STATE_PAGE;
            boolean assigned = item.discussion != null && item.discussion.hasEffectiveAssignment();
            resolveButton.setVisibility(shown && item.canResolve() && !assigned ? View.VISIBLE : View.GONE);
            doneButton.setVisibility(shown && item.canResolve() && assigned ? View.VISIBLE : View.GONE);
            reopenButton.setVisibility(shown && item.canReopen() ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows a row's thumb for the comments the page lets the user edit. */
    static final class EditableCommentPolicy implements VisibilityPolicy {
        private final PagerItem item;

        EditableCommentPolicy(PagerItem item) {
            this.item = item;
        }

        @Override
        public boolean isThumbVisible(DiscussionComment comment) {
            return comment instanceof Reply ? item.canOpenReply((Reply) comment) : item.canOpen(comment);
        }
    }
}
