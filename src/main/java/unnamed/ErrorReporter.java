package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

import javax.inject.Inject;

/**
 * Reports errors that the app survives but wants known: each one goes to the log, and to the
 * feedback service as a silent crash report (when silent feedback is on) with the details its
 * caller adds.
 */
public class ErrorReporter {

  private static final String TAG = "ErrorReporter";

  private final Context context;
  private final FeedbackReporter feedbackReporter;

  @Inject
  public ErrorReporter(Context context, FeedbackReporter feedbackReporter) {
    this.context = context;
    this.feedbackReporter = feedbackReporter;
  }

  /** Reports a throwable, with optional details (a map of values, or a text; may be null). */
  public void report(Throwable throwable, Object details) {
    Log.e(TAG, details == null ? "Reported error" : "Reported error " + details, throwable);
    Bundle extras = new Bundle();
    if (details instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) details).entrySet()) {
        extras.putString(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
      }
    } else if (details != null) {
      extras.putString("details", details.toString());
    }
    feedbackReporter.reportSilentCrash(context, throwable, extras, null);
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
