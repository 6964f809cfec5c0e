// Stand-in for Play services' ClearcutLogger: builds log events for one log source and hands them to the logging client (kept on this machine).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.clearcut.LogEventParcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A logger for one log source of one app. Events are made with {@link EventBuilder}, checked by
 * the {@link LogSampler} and sent through the {@link Client}; with no logging service on this
 * host the client keeps what it is sent.
 */
public class PlayEventLogger {

  /** Decides whether an event of a log source is logged. */
  public interface LogSampler {
    boolean shouldLog(String packageName, int logSource);
  }

  /** Delivers events to the logging service. */
  public interface Client {
    void send(LogEventParcelable event);
  }

  /** The client of this host: it keeps every event it is sent, in order. */
  public static final class LocalClient implements Client {
    public final List<LogEventParcelable> sent = Collections.synchronizedList(new ArrayList<LogEventParcelable>());

    @Override
    public void send(LogEventParcelable event) {
      sent.add(event);
    }
  }

  private static final LogSampler LOG_ALL = new LogSampler() {
    @Override
    public boolean shouldLog(String packageName, int logSource) {
      return true;
    }
  };

  private final String packageName;
  private final int packageVersionCode;
  private final int logSource;
  private final String uploadAccountName;
  private final LogSampler logSampler;
  private final Client client;

  /** The key the logging API is added to a client with. */
  public static final Object API = new Object();

  /** The log source's name, when the logger was made with a name rather than a number. */
  public String logSourceName;

  public PlayEventLogger(Context context, int logSource, String uploadAccountName) {
    this(context, logSource, uploadAccountName, LOG_ALL, new LocalClient());
  }

  /** A logger for a log source named rather than numbered (its number is then -1). */
  public PlayEventLogger(Context context, String logSourceName, String uploadAccountName) {
    this(context, -1, uploadAccountName, LOG_ALL, new LocalClient());
    this.logSourceName = logSourceName;
  }

  public PlayEventLogger(Context context, int logSource, String uploadAccountName,
      LogSampler logSampler, Client client) {
    this.packageName = context.getPackageName();
    int versionCode = 0;
    try {
      versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // An app that cannot find itself logs version 0.
    }
    this.packageVersionCode = versionCode;
    this.logSource = logSource;
    this.uploadAccountName = uploadAccountName;
    this.logSampler = logSampler;
    this.client = client;
  }

  public static String getPackageName(PlayEventLogger logger) {
    return logger.packageName;
  }

  public static int getPackageVersionCode(PlayEventLogger logger) {
    return logger.packageVersionCode;
  }

  public static LogSampler getLogSampler(PlayEventLogger logger) {
    return logger.logSampler;
  }

  public static Client getClient(PlayEventLogger logger) {
    return logger.client;
  }

  /** Events are logged with the account named for uploads, not anonymously. */
  public static boolean isAnonymousLogging() {
    return false;
  }

  /** No experiments run on this host, so the experiment data sent along is empty. */
  public static int[] getTestCodes() {
    return null;
  }

  public static String[] getPackages() {
    return null;
  }

  public static byte[][] getExperimentTokens() {
    return null;
  }

  /** One event of this logger; it may be logged once. */
  public class EventBuilder {
    public final PlayEventLogger logger = PlayEventLogger.this;
    public final byte[] eventBytes;
    public int logSource = PlayEventLogger.this.logSource;
    public String uploadAccountName = PlayEventLogger.this.uploadAccountName;
    public String loggingId;
    public boolean logAndroidId = true;
    public int qosTier;
    public boolean addExperimentTokens = true;
    public boolean used;

    public EventBuilder(byte[] eventBytes) {
      this.eventBytes = eventBytes;
    }
  }
}
