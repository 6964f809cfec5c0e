/*
 * Renders each discussion thread as a card showing the opening comment and the last non-deleted
 * reply. Resolved threads and stale suggestion threads get a warning background and a status line
 * in place of the reply; staleness is judged from aclSupplier, which is set from outside and may
 * be null. Cards are recycled through a ViewHolder kept in each card's tag.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionOrigin;

import java.util.Collection;
import java.util.Iterator;

public final class DiscussionListAdapter extends ArrayAdapter<DiscussionThread> {
  /**
   * When null or absent, no suggestion thread is treated as stale.
   */
  public Optional<FilterSet> aclSupplier;
  private CommentCardBinder viewBinder;

  public DiscussionListAdapter(Activity activity, CommentCardBinder commentCardBinder) {
    // The third argument is the same view ID that ViewHolder uses for resolvedRow.
    super(activity, R.layout.discussion_card, 2131690032);
    this.viewBinder = commentCardBinder;
  }

  /**
   * Returns true as soon as any non-deleted reply reports isHidden(); a thread with no such reply
   * gives false.
   */
  private static boolean hasUnresolvedReplies(DiscussionThread discussion2) {
    Collection replies = discussion2.getReplies();
    Predicate predicate = DiscussionComment.NOT_DELETED_PREDICATE;
    if (replies == null) {
      throw new NullPointerException();
    }
    if (predicate == null) {
      throw new NullPointerException();
    }
    Iterator it = new FilteredCollection(replies, predicate).iterator();
    while (it.hasNext()) {
      if (((Reply) it.next()).isHidden()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final View getView(int itemPosition, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    // A recycled card reuses its holder from the tag, so every visibility below must be set on
    // every call, or state would carry over from the thread shown before.
    if (view == null) {
      view = LayoutInflater.from(getContext()).inflate(R.layout.discussion_card, (ViewGroup) null);
      viewHolder = new ViewHolder(view);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
    // The index tag is rewritten each time because a recycled card may now sit at a different
    // position.
    view.setTag(R.id.discussion_index_tag, Integer.valueOf(itemPosition));
    DiscussionThread discussion2 = getItem(itemPosition);
    Collection replies = discussion2.getReplies();
    Predicate predicate = DiscussionComment.NOT_DELETED_PREDICATE;
    if (replies == null) {
      throw new NullPointerException();
    }
    if (predicate == null) {
      throw new NullPointerException();
    }
    Iterator it = new FilteredCollection(replies, predicate).iterator();
    // Counts the discussion itself plus its replies, keeping the last reply
    int commentCount = 1;
    Reply reply = null;
    // Example: three non-deleted replies give commentCount 4 and leave reply at the third; with no
    // replies, commentCount stays 1 and reply stays null, which the commentCount > 1 guard below
    // relies on.
    while (it.hasNext()) {
      reply = (Reply) it.next();
      commentCount++;
    }
    boolean isResolved = discussion2.isResolved();
    boolean isStale = false;
    // A suggestion thread is stale when a filter set is present and lacks its suggestion ID.
    if (discussion2.hasSuggestion()) {
      Optional<FilterSet> optional = this.aclSupplier;
      if (optional != null && optional.isPresent()) {
        FilterSet filterSet = this.aclSupplier.get();
        if (discussion2.hasSuggestion()) {
          isStale = !filterSet.names.contains(discussion2.getSuggestionId());
        } else {
          throw new IllegalArgumentException();
        }
      }
    }
    viewHolder.rootView.setBackgroundResource((isResolved || isStale) ? R.drawable.discussion_warning_card_drawable : R.drawable.discussion_card_drawable);
    this.viewBinder.bind(viewHolder.authorView, discussion2, true, itemPosition, false, discussion2.hasSuggestion());
    viewHolder.authorView.setVisibility(View.VISIBLE);
    viewHolder.resolvedRow.setVisibility(View.VISIBLE);
    if (commentCount > 1) {
      viewHolder.repliesContainer.setVisibility(View.VISIBLE);
      // The divider shows only with two or more replies: a single reply gives commentCount 2 and
      // hides it.
      viewHolder.replyDivider.setVisibility(commentCount > 2 ? View.VISIBLE : View.GONE);
      this.viewBinder.bind(viewHolder.lastReplyView, reply, true, itemPosition, false, false);
      viewHolder.lastReplyView.setVisibility(View.VISIBLE);
      // When both the thread and its last reply came from a copy, the subtitle under the author is
      // hidden.
      if (DiscussionOrigin.COPY.equals(discussion2.getOrigin()) && DiscussionOrigin.COPY.equals(reply.getOrigin())) {
        viewHolder.authorView.findViewById(R.id.item_subtitle).setVisibility(View.GONE);
      }
    } else {
      viewHolder.repliesContainer.setVisibility(View.GONE);
    }
    if (!isResolved && !isStale) {
      viewHolder.statusText.setVisibility(View.GONE);
    } else {
      // Resolved or stale cards show the status line instead of the reply: the last reply is
      // hidden, the divider is shown, and with no replies the resolved row is hidden too.
      if (commentCount == 1) {
        viewHolder.resolvedRow.setVisibility(View.GONE);
      }
      viewHolder.replyDivider.setVisibility(View.VISIBLE);
      viewHolder.lastReplyView.setVisibility(View.GONE);
      // Resolved threads use the assigned wording when an assignment is in effect; stale ones use
      // the with-replies wording when hasUnresolvedReplies is true.
      viewHolder.statusText.setText(isResolved ? discussion2.hasEffectiveAssignment() ? R.string.discussion_status_resolved_assigned : R.string.discussion_status_resolved : hasUnresolvedReplies(discussion2) ? R.string.discussion_status_unresolved_with_replies : R.string.discussion_status_unresolved);
      viewHolder.statusText.setVisibility(View.VISIBLE);
    }
    // The first card shows no avatar; every later card shows one.
    if (itemPosition > 0) {
      viewHolder.avatarView.setVisibility(View.VISIBLE);
    } else {
      viewHolder.avatarView.setVisibility(View.GONE);
    }
    return view;
  }

  static final class ViewHolder {
    public final View rootView;
    public final View avatarView;
    public final View authorView;
    public final View replyDivider;
    public final View repliesContainer;
    public final View resolvedRow;
    public final View lastReplyView;
    public final TextView statusText;

    /*package*/ ViewHolder(View view) {
      // Child views are looked up once per inflated card, so getView avoids repeated findViewById
      // calls.
      this.rootView = view.findViewById(R.id.discussion_card_background);
      this.avatarView = view.findViewById(R.id.discussion_list_avatar);
      this.authorView = view.findViewById(R.id.discussion_list_author);
      this.repliesContainer = view.findViewById(R.id.replies_container);
      this.replyDivider = view.findViewById(R.id.discussion_reply_divider);
      this.resolvedRow = view.findViewById(2131690032);
      this.lastReplyView = view.findViewById(R.id.discussion_last_reply);
      this.statusText = (TextView) view.findViewById(2131690033);
    }
  }
}
