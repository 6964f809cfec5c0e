package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

import java.net.URI;
import java.util.Date;

/**
 * View holder for an existing comment. See {@link EditCommentHandler} for the overall
 * contract this view holder honors.
 */
public final class ExistingCommentViewHolder extends EditCommentHandler.CommentEditor {

  /**
   * Text view that holds the author name and the date when the view was
   * loaded.
   */
  private TextView infoView;

  /** Primary button used to post the comment. */
  private TextView primaryButton;

  /** Secondary button whose label depends on the current action. */
  private TextView secondaryButton;

  /** View displaying the discussion's author picture. */
  private ImageView avatarView;

  /** View that dismisses the edit; only shown when editing a reply. */
  private View dismissView;

  /** Image loader to display author avatars. */
  private CachedImageLoader imageLoader;

  /** True if the avatar should not be loaded. */
  private boolean hideAvatar;

  /** Check box that is only shown while editing. */
  private CheckBox markAsResolved;

  public ExistingCommentViewHolder(
      EditCommentHandler helper,
      CachedImageLoader imageLoader,
      boolean hideAvatar,
      boolean showSuggestions) {
    super(helper, 2130968713, R.id.comment_body, showSuggestions);
    this.imageLoader = imageLoader;
    this.hideAvatar = hideAvatar;
  }

  /**
   * Update the label of the secondary button based on the current
   * {@link EditCommentHandler.Action} and assignment state.
   */
  private void updateActionLabel(EditCommentHandler.Action action, boolean toResolved) {
    // The case numbers follow the declaration order of Action. Any other ordinal returns without
    // touching the label.
    int labelResId = 0;
    switch (action.ordinal()) {
      case 0:
        labelResId = 2131886589;
        break;
      case 1:
        labelResId = 2131886593;
        break;
      case 2:
        // The third action uses one of two labels depending on whether the comment is being marked
        // resolved.
        labelResId = toResolved ? 2131886529 : 2131886539;
        break;
      default:
        // Do nothing.
        return;
    }
    secondaryButton.setText(labelResId);
  }

  /**
   * Update the author's info so that it displays the author's name, and their
   * photo, if it's available, together with the current time.
   */
  private void updateAuthorInfo(EditCommentHandler handler) {
    // Returns early when no view is bound, because the views used below are only set by bindView.
    if (!attached) {
      return;
    }
    CommentAuthor document = handler.getDocument();
    if (document != null) {
      URI avatarUri = document.getAvatarUri();
      if (avatarUri != null
          && !hideAvatar) {
        imageLoader.loadInto(avatarView, avatarUri);
      }
    }
    Context context = infoView.getContext();
    SpannableStringBuilder first = new SpannableStringBuilder();
    if (document != null) {
      first.append(document.getDisplayName());
    } else {
      first.append(context.getString(2131886576));
    }
    first.setSpan(
        new TextAppearanceSpan(context, 2131952366),
        0,
        first.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    SpannableStringBuilder second = new SpannableStringBuilder();
    // The time shown is when this method runs, not when the comment was written, so it reads as
    // "now".
    Date current = new Date();
    CharSequence relative =
        DateUtils.getRelativeTimeSpanString(context, current.getTime());
    second.append(relative);
    second.setSpan(
        new TextAppearanceSpan(context, 2131952393),
        0,
        second.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    SpannableStringBuilder joined = new SpannableStringBuilder();
    // The name and the time go on separate lines, each with its own text appearance.
    joined.append(first).append('\n').append(second);
    infoView.setText(joined);
  }

  @Override
  public final void onInitialize() {
    updateAuthorInfo(handler);
  }

  @Override
  public final void bindView(View view) {
    super.bindView(view);
    this.infoView = (TextView) view.findViewById(R.id.object_name);
    this.primaryButton = (TextView) view.findViewById(R.id.post);
    this.secondaryButton = (TextView) view.findViewById(R.id.object_desc);
    this.avatarView = (ImageView) view.findViewById(R.id.avatar);
    this.dismissView = view.findViewById(R.id.object_description);
    this.markAsResolved = (CheckBox) view.findViewById(R.id.assignment);
    primaryButton.setOnClickListener(clickListener);
    secondaryButton.setOnClickListener(clickListener);
  }

  @Override
  public final void setQuery(String query, boolean cancel) {
    super.setQuery(query, cancel);
    if (attached) {
      // The checkbox follows the cancel flag only while attached, because markAsResolved is null
      // before binding.
      markAsResolved.setChecked(cancel);
    }
  }

  @Override
  public final void disable() {
    super.disable();
    primaryButton.setEnabled(true);
    primaryButton.setFocusable(true);
  }

  @Override
  public final void setSubmitEnabled(boolean enabled) {
    // The argument is inverted: passing false enables the button, but only when shouldDismissPopup
    // also allows it.
    boolean submit = !enabled && shouldDismissPopup();
    secondaryButton.setEnabled(submit);
    secondaryButton.setFocusable(submit);
  }

  @Override
  public final void enable() {
    super.enable();
    primaryButton.setEnabled(false);
    primaryButton.setFocusable(false);
  }

  @Override
  public final void setPending(boolean pending) {
    updateActionLabel(handler.getAction(), pending);
  }

  @Override
  public final void updateSuggestions() {
    super.updateSuggestions();
    EditCommentHandler handler = this.handler;
    EditCommentHandler.Action action = handler.getAction();
    // An UNKNOWN action leaves the labels, visibility and author info unchanged.
    if (action == EditCommentHandler.Action.UNKNOWN) {
      return;
    }
    updateActionLabel(action, assignmentView.checkBox.isChecked());
    // The dismiss control is shown and wired only when editing a reply; in every other case it is
    // hidden.
    if (action == EditCommentHandler.Action.EDIT
        && handler.isReply()) {
      dismissView.setVisibility(View.VISIBLE);
      dismissView.setOnClickListener(clickListener);
    } else {
      dismissView.setVisibility(View.GONE);
    }
    markAsResolved.setVisibility(handler.isEditing() ? View.VISIBLE : View.GONE);
    updateAuthorInfo(handler);
  }
}
