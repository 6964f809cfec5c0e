package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Builds the app's alert dialogs. The title, message, icon, view, buttons and cancelability are
 * kept in {@link #params}, which callers may also fill in directly; {@link #create()} applies them.
 * A show listener set in {@link #onShowListener} (before or after create) is called when the
 * dialog shows; a builder made for a full-width dialog stretches the dialog's window across the
 * screen when it shows.
 */
public class DialogBuilder extends AlertDialog.Builder {

  /** What the dialog is made of, applied by {@link #create()}. */
  public static final class Params {
    public final Context context;
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;

    Params(Context context) {
      this.context = context;
    }
  }

  public final Params params;

  /** Called when the created dialog shows; may be set before {@link #create()}. */
  public DialogInterface.OnShowListener onShowListener;

  private final boolean fullWidth;

  public DialogBuilder(Context context) {
    this(context, false);
  }

  /**
   * @param fullWidth whether the dialog's window spans the width of the screen
   */
  public DialogBuilder(Context context, boolean fullWidth) {
    super(context);
    this.params = new Params(getContext());
    this.fullWidth = fullWidth;
  }

  /**
   * @param theme the style of the dialog; the builder's context, and so {@link Params#context}, is
   *     themed with it
   */
  public DialogBuilder(Context context, int theme) {
    super(context, theme);
    this.params = new Params(getContext());
    this.fullWidth = false;
  }

  @Override
  public DialogBuilder setTitle(CharSequence title) {
    params.title = title;
    return this;
  }

  @Override
  public DialogBuilder setTitle(int titleId) {
    params.title = params.context.getText(titleId);
    return this;
  }

  @Override
  public DialogBuilder setMessage(CharSequence message) {
    params.message = message;
    return this;
  }

  @Override
  public DialogBuilder setMessage(int messageId) {
    params.message = params.context.getText(messageId);
    return this;
  }

  @Override
  public DialogBuilder setIcon(int iconId) {
    params.iconId = iconId;
    return this;
  }

  @Override
  public DialogBuilder setView(View view) {
    params.view = view;
    return this;
  }

  @Override
  public DialogBuilder setCancelable(boolean cancelable) {
    params.cancelable = cancelable;
    return this;
  }

  @Override
  public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
    params.positiveButtonText = text;
    params.positiveButtonListener = listener;
    return this;
  }

  @Override
  public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    return setPositiveButton(params.context.getText(textId), listener);
  }

  @Override
  public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
    params.negativeButtonText = text;
    params.negativeButtonListener = listener;
    return this;
  }

  @Override
  public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    return setNegativeButton(params.context.getText(textId), listener);
  }

  @Override
  public DialogBuilder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
    params.neutralButtonText = text;
    params.neutralButtonListener = listener;
    return this;
  }

  @Override
  public DialogBuilder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
    return setNeutralButton(params.context.getText(textId), listener);
  }

  @Override
  public AlertDialog create() {
    if (params.iconId != 0) {
      super.setIcon(params.iconId);
    }
    if (params.title != null) {
      super.setTitle(params.title);
    }
    if (params.message != null) {
      super.setMessage(params.message);
    }
    if (params.view != null) {
      super.setView(params.view);
    }
    super.setCancelable(params.cancelable);
    if (params.positiveButtonText != null) {
      super.setPositiveButton(params.positiveButtonText, params.positiveButtonListener);
    }
    if (params.negativeButtonText != null) {
      super.setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
    }
    if (params.neutralButtonText != null) {
      super.setNeutralButton(params.neutralButtonText, params.neutralButtonListener);
    }
    final AlertDialog dialog = super.create();
    // The listener is read when the dialog shows, so it may still be set after create().
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface shown) {
        Window window = dialog.getWindow();
        if (fullWidth && window != null) {
          window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        DialogInterface.OnShowListener listener = onShowListener;
        if (listener != null) {
          listener.onShow(shown);
        }
      }
    });
    return dialog;
  }
}
