package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The dialog of a running task: no title and no background of its own, so until its content is
 * revealed it only blocks input and shows nothing.
 */
final class DelayedProgressDialog extends Dialog {
  DelayedProgressDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }
}
