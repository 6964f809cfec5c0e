// Stand-in for the support library's AlertDialog (appcompat-v7, relocated): a framework AlertDialog built from the builder's params.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class CompatAlertDialog extends AlertDialog {

  protected CompatAlertDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  /** What the builder collects before it makes the dialog. */
  public static final class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public boolean cancelable = true;

    AlertParams(Context context) {
      this.context = context;
    }
  }

  public static class Builder {
    public final AlertParams params;
    private final int themeResId;

    public Builder(Context context) {
      this(context, 0);
    }

    public Builder(Context context, int themeResId) {
      this.params = new AlertParams(context);
      this.themeResId = themeResId;
    }

    /**
     * Only the title, message, view, positive and negative buttons and cancelable flag reach the
     * dialog; appcompat's builder also carries a neutral button, icon, item lists and cancel and
     * dismiss listeners.
     */
    public CompatAlertDialog create() {
      CompatAlertDialog dialog = new CompatAlertDialog(params.context, themeResId);
      if (params.title != null) {
        dialog.setTitle(params.title);
      }
      if (params.message != null) {
        dialog.setMessage(params.message);
      }
      if (params.view != null) {
        dialog.setView(params.view);
      }
      if (params.positiveButtonText != null) {
        dialog.setButton(BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
      }
      if (params.negativeButtonText != null) {
        dialog.setButton(BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
      }
      dialog.setCancelable(params.cancelable);
      return dialog;
    }
  }
}
