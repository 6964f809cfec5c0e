/*
 * Sends each metric event to Clearcut. It hashes the event name, serializes the event to bytes,
 * and wraps those bytes with the logger's context into a LogEventParcelable. The parcelable goes
 * to the logger's client only if the logger's sampler accepts it. The clearcutClient must be set
 * through the one-argument constructor before send is called.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.clearcut.internal.PlayLoggerContext;
import com.google.android.gms.common.api.Status;

/**
 * A transmitter that delegates the log events to Clearcut using the installed Clearcut client.
 */
public final class ClearcutTransmitter implements MetricTransmitter {
  private AppInfo clearcutClient;

  public ClearcutTransmitter() {
  }

  @Override
  public final void send(MetricEvent metricEvent) {
    // The name is replaced by its hash and then cleared, so only the hash is serialized; the
    // caller's event object is changed in place.
    metricEvent.eventNameHash = EventNameHasher.hash(metricEvent.eventName);
    metricEvent.eventName = null;
    (new Object[1])[0] = metricEvent;

    PlayEventLogger diskBasedLogger = clearcutClient.options.cacheProvider.get().logger;
    // The computed size is cached on the event and used to allocate a buffer of exactly that
    // length for serialization.
    int size = metricEvent.computeSerializedSize();
    metricEvent.cachedSize = size;
    byte[] msgBytes = new byte[size];
    Message2.toByteArray(metricEvent, msgBytes, msgBytes.length);
    PlayEventLogger.EventBuilder logEvent = diskBasedLogger.new EventBuilder(msgBytes);
    // Each builder may produce one event; a second use throws.
    if (logEvent.used) {
      throw new IllegalStateException("do not reuse LogEventBuilder");
    }
    logEvent.used = true;
    LogEventParcelable parcelable =
        new LogEventParcelable(
            new PlayLoggerContext(
                PlayEventLogger.getPackageName(logEvent.logger),
                PlayEventLogger.getPackageVersionCode(logEvent.logger),
                logEvent.logSource,
                logEvent.uploadAccountName,
                logEvent.loggingId,
                logEvent.logAndroidId,
                PlayEventLogger.isAnonymousLogging(),
                logEvent.qosTier),
            logEvent.eventBytes,
            null,
            PlayEventLogger.getTestCodes(),
            PlayEventLogger.getPackages(),
            PlayEventLogger.getTestCodes(),
            PlayEventLogger.getExperimentTokens(),
            logEvent.addExperimentTokens);
    // When the sampler rejects the event it is not sent, and a success status is delivered instead
    // through a handler on the main looper.
    if (PlayEventLogger.getLogSampler(logEvent.logger).shouldLog(parcelable.a.b, parcelable.a.a)) {
      PlayEventLogger.getClient(logEvent.logger).send(parcelable);
      return;
    }
    Status result = Status.RESULT_SUCCESS;
    if (result == null) {
      throw new NullPointerException(String.valueOf("Result must not be null"));
    }
    StatusLooperHandler resultHolder = new StatusLooperHandler(Looper.getMainLooper());
    resultHolder.setResult((Result) result);
  }

  public ClearcutTransmitter(AppInfo clearcutClient) {
    this();
    this.clearcutClient = clearcutClient;
  }
}
