/*
 * Shows a toast saying that performance was recorded for the message, using the transmitter's
 * context.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

final class MetricToastRunnable implements Runnable {
  private ToastMetricTransmitter transmitter;
  private String message;

  MetricToastRunnable(ToastMetricTransmitter transmitter, String message) {
    this.transmitter = transmitter;
    this.message = message;
  }

  @Override
  public final void run() {
    Context context = transmitter.context;
    String messageText = String.valueOf(message);
    // Duration 1 is Toast.LENGTH_LONG; a null message reads "null".
    Toast.makeText(context, messageText.length() != 0 ? "performance recorded for: ".concat(messageText) : new String("performance recorded for: "), 1).show();
  }
}
