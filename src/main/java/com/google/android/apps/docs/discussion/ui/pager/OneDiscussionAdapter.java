/*
 * Lists one discussion as rows: the discussion itself at position 0, followed by its replies. Each
 * row is inflated from discussion_row and tagged with its ElementType, so a recycled view is
 * reused only for the same type. getView binds the row through the binder, shows the thumb
 * according to the visibility policy, hides the tag icon of copied comments other than the anchor,
 * and indents replies.
 */
package com.google.android.apps.docs.discussion.ui.pager;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.google.android.apps.docs.R;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionOrigin;

import unnamed.DiscussionComment;
import unnamed.DiscussionThread;
import unnamed.CommentCardBinder;
import unnamed.TagClickListener;
import unnamed.VisibilityPolicy;
import unnamed.Optional;

/**
 * An adapter which displays a single discussion item (a discussion and its comments).
 */
public final class OneDiscussionAdapter
    extends ArrayAdapter<OneDiscussionAdapter.DiscussionListItem> {

  /**
   * The ordinal serves as the adapter view type, so TYPE_COUNT must cover every constant.
   */
  public enum ElementType {
    DISCUSSION,
    REPLY;

    public static final int TYPE_COUNT = ElementType.values().length;
  }

  /**
   * highlighted is forwarded unchanged to the binder.
   */
  public static final class DiscussionListItem {
    public final ElementType type;
    public final DiscussionComment model;
    public final boolean highlighted;

    public DiscussionListItem(ElementType type, DiscussionComment model, boolean highlighted) {
      this.type = type;
      this.model = model;
      this.highlighted = highlighted;
    }
  }

  private CommentCardBinder binder;
  private View.OnClickListener thumbClickListener;
  private View.OnClickListener rowClickListener;
  private VisibilityPolicy visibilityPolicy;

  public OneDiscussionAdapter(Activity activity, CommentCardBinder binder,
      VisibilityPolicy visibilityPolicy, View.OnClickListener onClickListener,
      AdapterView.OnItemClickListener onHashTagItemClickListener) {
    super(activity, R.layout.discussion_row, R.id.second_line);
    this.binder = binder;
    // The thumb view carries its row position under position_tag, which is set in getView.
    thumbClickListener = new TagClickListener(onHashTagItemClickListener);
    this.visibilityPolicy = visibilityPolicy;
    this.rowClickListener = onClickListener;
  }

  @Override
  public int getItemViewType(final int position) {
    // DISCUSSION gives type 0 and REPLY gives type 1.
    return getItem(position).type.ordinal();
  }

  @Override
  public int getViewTypeCount() {
    return ElementType.TYPE_COUNT;
  }

  @Override
  public View getView(final int position, View convertView, final ViewGroup parent) {
    final ElementType type = getItem(position).type;
    View result = convertView;

    // A view is reinflated when none is offered or its tag names a different type.
    if (result == null || !type.equals(result.getTag())) {
      Object[] objArray = new Object[1];
      objArray[0] = position;
      result = LayoutInflater.from(this.getContext()).inflate(R.layout.discussion_row, null);
      result.setTag(type);
    }

    final View row = result.findViewById(R.id.inner_row);
    ImageView thumbView = (ImageView) result.findViewById(R.id.thumb);

    result.setOnClickListener(rowClickListener);
    final DiscussionListItem item = getItem(position);
    final DiscussionComment model = item.model;
    // Position 0 must always hold the discussion itself, since its model is cast to DiscussionThread.
    // The list must also never be empty, or getItem(0) fails.
    DiscussionListItem firstItem = getItem(0);

    if (!firstItem.type.equals(ElementType.DISCUSSION)) {
      throw new IllegalStateException();
    }

    DiscussionThread discussionModel = (DiscussionThread) firstItem.model;
    boolean starsVisible = visibilityPolicy.isThumbVisible(model);
    thumbView.setVisibility(starsVisible ? View.VISIBLE : View.GONE);
    // Stored on every bind, so a recycled thumb always holds the current position.
    thumbView.setTag(R.id.position_tag, position);
    thumbView.setOnClickListener(thumbClickListener);
    thumbView.setFocusable(false);
    binder.bind(row, model, false, position, true, item.highlighted);

    // A copied comment that is not the discussion's anchor comment hides its tag icon.
    if (DiscussionOrigin.COPY.equals(model.getOrigin())) {
      // A copied comment requires the discussion to have a suggestion tree; without one an
      // IllegalStateException is thrown.
      Optional maybeAnchorComment = discussionModel.getSuggestionTree();
      if (!maybeAnchorComment.isPresent()) {
        throw new IllegalStateException();
      }
      if (!model.equals(maybeAnchorComment.get())) {
        row.findViewById(R.id.tag_icon).setVisibility(View.GONE);
      }
    }
    row.setVisibility(View.VISIBLE);

    ViewGroup.MarginLayoutParams layoutParams =
        (ViewGroup.MarginLayoutParams) row.getLayoutParams();
    // A reply gets the discussion_reply_margin_start indent, and the discussion gets 0, so that
    // any margin left on a recycled row is cleared.
    int marginStart = type == ElementType.REPLY
            ? (int) getContext().getResources().getDimension(R.dimen.discussion_reply_margin_start)
            : 0;
    // setMarginStart needs API 17; older versions set leftMargin instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      layoutParams.setMarginStart(marginStart);
    } else {
      layoutParams.leftMargin = marginStart;
    }

    // The params are set again so that the margin change is applied to the row.
    row.setLayoutParams(layoutParams);

    return result;
  }
}
