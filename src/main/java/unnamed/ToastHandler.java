/*
 * Main-looper handler that shows at most one toast at a time. Each message cancels the previous
 * toast, and a message carrying a ToastSpec then shows a long toast with that text and gravity.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {
  private Toast toast = null;
  private EntryHelper toaster;

  ToastHandler(EntryHelper toaster) {
    // Toasts are shown on the main thread, whichever thread made the toaster.
    super(Looper.getMainLooper());
    this.toaster = toaster;
  }

  @Override
  public final void handleMessage(Message msg) {
    // Runs for every message, so a message without a ToastSpec just dismisses the current toast.
    if (toast != null) {
      toast.cancel();
    }

    if (msg.obj instanceof ToastSpec) {
      ToastSpec toastSpec = (ToastSpec) msg.obj;
      toast = Toast.makeText(toaster.context, toastSpec.text, Toast.LENGTH_LONG);
      toast.setGravity(toastSpec.gravity, 0 /* xOffset */, 0 /* yOffset */);
      toast.show();
    }
  }
}
