/*
 * A progress dialog that dismisses itself when detached from its window, and logs a warning
 * instead of throwing if the dismiss fails.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

public final class SafeProgressDialog extends ProgressDialog {
  public SafeProgressDialog(Context context) {
    super(context);
  }

  @Override
  public final void onDetachedFromWindow() {
    try {
      super.dismiss();
    } catch (Exception e) {
      Log.w("SafeProgressDialog", "Couldn't dismiss dialog when detached from window");
    }
  }
}
