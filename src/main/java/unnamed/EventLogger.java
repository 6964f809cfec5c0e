package unnamed;

import android.util.Log;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Records the outcome of each metadata sync ("Success" or "Error") that SyncManagerImpl reports
 * at the end of an account's sync, and logs it.
 */
@Singleton
public final class EventLogger {
  private String lastOutcome;
  private long lastReportTime;

  @Inject
  public EventLogger() {
  }

  public synchronized void report(String outcome) {
    lastOutcome = outcome;
    lastReportTime = System.currentTimeMillis();
    if (4 >= LogConfig.level) {
      Log.i("SyncManagerImpl", String.format(Locale.US, "Sync finished: %s", outcome));
    }
  }

  public synchronized String getLastOutcome() {
    return lastOutcome;
  }

  public synchronized long getLastReportTime() {
    return lastReportTime;
  }
}
