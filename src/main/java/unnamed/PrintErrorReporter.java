/*
 * Reports a conversion failure by logging a warning and posting a ShowToastRunnable to the
 * activity's UI thread.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.print.KitKatPrintActivity;

import java.util.Locale;

public final class PrintErrorReporter {
  public final KitKatPrintActivity activity;

  public PrintErrorReporter(KitKatPrintActivity activity) {
    this.activity = activity;
  }

  public void showError(CharSequence resource) {
    // 5 is Android's WARN priority, so the warning is logged only when the configured level is at
    // most that.
    if (5 >= LogConfig.level) {
      Log.w("KitKatPrintActivity",
          String.format(Locale.US, "Failed to convert while printing %s", resource));
    }

    // runOnUiThread lets this be called from a background thread; the posted runnable receives
    // only the activity.
    activity.runOnUiThread(new ShowToastRunnable(activity));
  }
}
