package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the upload when the no-account dialog is cancelled.
 */
public final class NoAccountCancelListener implements DialogInterface.OnCancelListener {
  private final Activity activity;

  public NoAccountCancelListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    activity.finish();
  }
}
