/*
 * Uncaught-exception handler for the print activity that always logs, then ends the process one of
 * three ways. A RuntimeException reporting a password-protected PDF cancels any print job and
 * exits with status 0. Other errors go to the previous handler when DEBUG_PROPAGATE_PRINT_CRASHES
 * is on and one exists; otherwise the process exits with status -1.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.print.KitKatPrintActivity;

/**
 * Handler for uncaught errors in print activity.
 */
public final class PrintCrashHandler implements Thread.UncaughtExceptionHandler {
  private KitKatPrintActivity activity;

  public PrintCrashHandler(KitKatPrintActivity activity) {
    this.activity = activity;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable exception) {
    if (6 >= LogConfig.level) {
      String valueOf = String.valueOf("");
      String concat =
        valueOf.length() != 0 ? "Print failure.".concat(valueOf) : new String("Print failure.");
      Log.e("KitKatPrintActivity", concat, exception);
    }

    if (exception instanceof RuntimeException) {
      (new Object[1])[0] = exception.getMessage();

      // Matched on the exact message text, so any other wording falls through to the crash path.
      if ("Cannot print a password protected PDF file".equals(exception.getMessage())) {
        // The job may still be null if the crash comes before printManager.print has returned.
        if (this.activity.printJob != null) {
          this.activity.printJob.cancel();
        }
        System.exit(0);
        return;
      }
    }

    // accountManager holds the FeatureChecker injected by PrintActivityInjector.
    if (this.activity.accountManager.isEnabled(CommonFeature.DEBUG_PROPAGATE_PRINT_CRASHES)
      && this.activity.previousExceptionHandler != null) {
      this.activity.previousExceptionHandler.uncaughtException(thread, exception);
    } else {
      System.exit(-1);
    }

  }
}
