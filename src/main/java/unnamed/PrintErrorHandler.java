/*
 * Reports a failed print preparation with a toast and then finishes the print activity, whatever
 * the error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.apps.viewer.action.print.PrintDialogActivity;

/**
 * Handles errors that occurred while preparing the print document.
 */
public final class PrintErrorHandler extends Futures.SimpleCallback<Boolean> {
  private PrintDialogActivity activity;

  public PrintErrorHandler(PrintDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(Throwable e) {
    // A size-limit error already has a user-facing message, so it is shown as it is. Other errors
    // are wrapped in the print_error_fmt resource string.
    if (e instanceof PrintDialogActivity.SizeLimitException) {
      ToastOptions toastOptions = ToastOptions.defaultOptions;
      Toast.makeText(activity, e.getMessage(),
          toastOptions.duration).show();
    } else {
      ToastOptions toastOptions = ToastOptions.defaultOptions;
      PrintDialogActivity context = activity;
      Object[] msgParams = new Object[]{e.getMessage()};
      Toast.makeText(context, ((Context) context).getString(R.string.print_error_fmt, msgParams),
          toastOptions.duration).show();
    }
    ((Activity) activity).finish();
  }
}
