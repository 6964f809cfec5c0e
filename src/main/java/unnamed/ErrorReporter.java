package unnamed;

import android.util.Log;

/**
 * Reports errors that the app survives but wants known: each one goes to the log with the details
 * its caller adds.
 */
public class ErrorReporter {

  private static final String TAG = "ErrorReporter";

  public ErrorReporter() {
  }

  /** Reports a throwable, with optional details (a map of values, or a text; may be null). */
  public void report(Throwable throwable, Object details) {
    Log.e(TAG, details == null ? "Reported error" : "Reported error " + details, throwable);
  }

  /** Reports an error known only by its stack trace and the extras that came with it. */
  public void reportError(String stackTrace, String extras) {
    Log.e(TAG, "Reported error: " + stackTrace + (extras == null ? "" : "\nextras: " + extras));
  }

  /** Reports a throwable seen in a component's operation. */
  public static void report(String component, String operation, Throwable throwable) {
    Log.e(TAG, component + ": " + operation, throwable);
  }
}
