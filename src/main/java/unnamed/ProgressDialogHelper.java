package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import java.util.concurrent.Future;

/**
 * Shows a spinning progress dialog while a future runs; cancelling the dialog cancels the future.
 * The caller dismisses the dialog when the future completes.
 */
public final class ProgressDialogHelper {

  private ProgressDialogHelper() {
  }

  /** Creates and shows the dialog for the given future, with the given message. */
  public static ProgressDialog create(Activity activity, final Future<?> future, String message) {
    ProgressDialog dialog = new ProgressDialog(activity);
    dialog.setIndeterminate(true);
    dialog.setMessage(message);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnCancelListener(d -> future.cancel(true));
    dialog.show();
    return dialog;
  }
}
