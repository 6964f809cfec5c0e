package unnamed;

import android.util.Log;

/**
 * A sink for development builds: each impression goes to the system log and nowhere else.
 */
public final class DebugLogSink extends LogSink {

  private static final String TAG = "ImpressionLogger";

  @Override
  protected final void send(ResultBundle batch) {
    Long sessionId = batch.header != null ? batch.header.sessionId : null;
    for (ItemEntry entry : batch.entries) {
      Log.d(TAG, String.format("session %s #%s impression %s view %s", sessionId,
          entry.sequenceNumber, entry.impressionCodeValue, entry.viewCode));
    }
  }
}
