package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Shows toasts on the main thread: callers send a {@link ToastSpec} to {@link #handler}, which
 * shows it in place of the toast before it.
 */
public class EntryHelper {

  public final Context context;

  /** Takes messages whose object is a {@link ToastSpec}; any other message cancels the toast. */
  public final Handler handler;

  public EntryHelper(Context context) {
    this.context = context;
    this.handler = new ToastHandler(this);
  }

  /** Shows the text as a toast near the bottom of the screen, in place of the toast before it. */
  public void showMessage(String text) {
    handler.sendMessage(handler.obtainMessage(0, new ToastSpec(text, 81)));
  }
}
