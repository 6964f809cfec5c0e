/*
 * Comment editor for composing a new comment. Binding hides the send button and input in compact
 * mode; otherwise it wires click and touch listeners and clears an attached input. Submit state
 * shows as a tint on the send icon plus its enabled and focus flags. The pending flag changes only
 * the button's spoken description.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

/** Add comment form. */
public final class NewCommentViewHolder extends EditCommentHandler.CommentEditor {

  private DiscussionViewHelper layoutHelper;

  /** Button used to post comments. */
  private ImageView sendButton;

  /** Callbacks notified when the compose view is touched. */
  public final Observables.MultiObservers callbacks;

  /** Listener used to dispatch events. */
  private View.OnTouchListener touchListener = new ComposeTouchListener(this);

  public NewCommentViewHolder(
      EditCommentHandler helper,
      Observables.MultiObservers callbacks,
      DiscussionViewHelper layoutHelper) {
    // Field initializers run once super returns, so touchListener already exists before callbacks
    // is assigned. It reads callbacks only later, when a touch arrives.
    super(helper, 2130968714, R.id.comment_input, layoutHelper.isFullscreen);
    this.callbacks = callbacks;
    this.layoutHelper = layoutHelper;
  }

  @Override
  public final void onInitialize() {
    // Do nothing.
  }

  @Override
  public final void bindView(View view) {
    super.bindView(view);
    this.sendButton = (ImageView) view.findViewById(R.id.object_desc);
    MultiAutoCompleteTextView highlightView =
        (MultiAutoCompleteTextView) view.findViewById(viewId);
    // The lazily supplied compact flag is read at bind time. In compact mode both the send button
    // and the input are hidden and no listeners are attached.
    boolean isCompactLazy = layoutHelper.isCompactLazy.get().booleanValue();
    if (isCompactLazy) {
      sendButton.setVisibility(View.GONE);
      highlightView.setVisibility(View.GONE);
    } else {
      sendButton.setOnClickListener(clickListener);
      highlightView.setOnTouchListener(touchListener);
      // Text is cleared only when attached. lastText is reset together with the editor text so the
      // two stay equal, and then suggestions are refreshed.
      if (attached) {
        editor.setText("");
        lastText = "";
        updateSuggestions();
      }
    }
  }

  @Override
  public final void setSubmitEnabled(boolean enabled) {
    // With enabled false, submit follows shouldDismissPopup. With enabled true, submit is always
    // false, so the icon takes the second color and the button is disabled.
    boolean submit = !enabled && shouldDismissPopup();
    int color;
    if (submit) {
      color = hintView.getResources().getColor(2131493298);
    } else {
      color = hintView.getResources().getColor(2131493358);
    }
    // The button's current drawable is tinted with SRC_ATOP, which recolors only its
    // non-transparent pixels, and is then set back on the button.
    Drawable source = sendButton.getDrawable();
    source.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    sendButton.setImageDrawable(source);
    sendButton.setEnabled(submit);
    sendButton.setFocusable(submit);
  }

  @Override
  public final void setPending(boolean pending) {
    // Only the content description changes. The icon tint and the enabled state stay as
    // setSubmitEnabled last left them.
    int actionId = 0;
    if (pending) {
      actionId = 2131886583;
    } else {
      actionId = 2131886594;
    }
    CharSequence label = sendButton.getContext().getString(actionId);
    sendButton.setContentDescription(label);
  }
}
