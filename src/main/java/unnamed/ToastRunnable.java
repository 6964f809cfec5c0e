/*
 * Shows a long Toast with the given string resource when run, and does nothing when the context is
 * null.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * A runnable that will show a Toast when run.
 */
public final class ToastRunnable implements Runnable {

    private int messageResId;
    private Context context;

    ToastRunnable(Context context, int messageResId) {
      this.context = context;
      this.messageResId = messageResId;
    }

    @Override
    public final void run() {
      if (this.context != null) {
        Toast.makeText(this.context, this.messageResId, 1).show();
      }
    }
}
