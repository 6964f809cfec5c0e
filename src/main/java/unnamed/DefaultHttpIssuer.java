package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.docs.utils.EmptyCloseable;
import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A default implementation of the {@link HttpIssuer} interface.
 *
 * <p>The name is somewhat of a misnomer. There is no such thing as a single, canonical,
 * implementation of {@link HttpIssuer} and there should not be. The decorator pattern is
 * intended for layering various features such as authentication, caching, redirection
 * handling, and compression not just open connections.
 *
 * <p>DefaultHttpIssuer does one thing and does it well. It maintains a single
 * {@link CallFactory} instance and executes HTTP requests using that objects.
 * DefaultHttpIssuer does not support multiple active requests and does no dark
 * magic to keep connections open.
 *
 */
@Singleton
public final class DefaultHttpIssuer implements HttpIssuer {

  /**
   * Holds state for the active request.
   *
   */
  static final class ActiveRequest {
    public final YahRequest request;
    public final CachedResponse response;
    /**
     * Captures the stack where the request began so a later misuse can report where the still-open
     * request came from.
     */
    public final IOException creationTrace;

    public ActiveRequest(YahRequest request, CachedResponse response) {
      this.request = request;
      this.response = response;
      this.creationTrace = new IOException();
    }
  }

  // The maximum number of active connections we can have.  If this number is exceeded,
  // the leak is logged and the connection is recreated.
  private static final int MAX_NUM_ACTIVE_CONNECTIONS = 10;

  private CallFactory.Builder issuerFactory;
  private ThreadLocal<ActiveRequest> activeRequest = new ThreadLocal<ActiveRequest>();
  private ProviderInstallerImpl requestGate;

  // All fields below need to be accessed in a threadsafe manner.
  private CallFactory connection = null;
  /**
   * Counts requests holding the shared connection; guarded by this object's monitor.
   */
  private int activeCount = 0;

  @Inject
  public DefaultHttpIssuer(CallFactory.Builder issuerFactory, ProviderInstallerImpl requestGate) {
    if (issuerFactory == null) {
      throw new NullPointerException();
    }
    this.issuerFactory = issuerFactory;
    this.requestGate = requestGate;
  }

  /**
   * Obtains the shared {@link CallFactory} instance, creating one if needed, and
   * counts one more active connection.
   */
  private CallFactory obtainConnection() {
    synchronized(this) {
      this.activeCount++;

      // Detects leaked connections.
      if (this.activeCount > MAX_NUM_ACTIVE_CONNECTIONS) {
        IOException e = new IOException();
        if (6 >= LogConfig.level) {
          Log.e("DefaultHttpIssuer", String.format(Locale.US,
              "HttpIssuer connection leak, number of active connections "
                  + "exceeded %s", MAX_NUM_ACTIVE_CONNECTIONS), e);
        }
        this.connection = null;
        this.activeCount = 1;
      }

      if (connection == null) {
        connection = issuerFactory.build();
      }
      return connection;
    }
  }

  private void releaseSlot() {
    synchronized(this) {
      this.activeCount--;
    }
  }

  @Override
  public YahResponse issue(YahRequest request)
      throws IOException {
    requestGate.install();

    // Only one open request per thread; the cause points at the earlier request's creation site.
    if (activeRequest.get() != null) {
      IOException exception = new IOException("More than 1 active request per thread is not " +
        "allowed.");
      exception.initCause(activeRequest.get().creationTrace);
      throw exception;
    }
    return execute(request);
  }

  private YahResponse execute(YahRequest request) throws IOException {
    // The slot stays held only on success, where close or a detached handle releases it later.
    boolean releaseSlot = true;  // If true, release the connection slot at the end of the request.
    try {
      CallFactory conn = obtainConnection();

      CachedResponse response = new CachedResponse(conn.issue(request));
      activeRequest.set(new ActiveRequest(request, response));
      releaseSlot = false;
      return response;
    } catch (SecurityException e) {
      throw new IOException("Security exception while executing request", e);
    } finally {
      if (releaseSlot) {
        releaseSlot();
      }
    }
  }

  @Override
  public void consumeEntity() {
    final ActiveRequest activeRequest = this.activeRequest.get();
    if (activeRequest == null) {
      if (6 >= LogConfig.level) {
        Log.e("DefaultHttpIssuer",
            "Attempt to consume entity of HttpIssuer when no request is executing.");
      }
    } else {
      if (activeRequest.response != null) {
        activeRequest.response.close();
      }
    }
  }

  /**
   * Releases the slot and the response of the given request.
   */
  void finishRequest(ActiveRequest activeRequest) {
    if (activeRequest == null) {
      throw new NullPointerException();
    }
    boolean hasExcessAbort = false;
    long aborted = 0;
    try {
      (new Object[1])[0] = activeRequest.request.url;
      // The slot is released first, so the count drops even if aborting or releasing throws.
      releaseSlot();
      if (activeRequest.response == null) {
        // No response was received; abort the request.
        activeRequest.request.cancel();
        // The abort time is taken after cancel, so the delay below measures only the time until
        // release finishes.
        aborted = SystemClock.uptimeMillis();
        hasExcessAbort = true;
      }
    } finally {
      if (activeRequest.response != null) {
        activeRequest.response.close();
      }
    }
    if (hasExcessAbort) {
      // Log a long delay between the time the request aborted and when
      // the stream closes.
      long abortDelay = SystemClock.uptimeMillis() - aborted;
      // For example, an abort at 5000 ms followed by release ending at 6200 ms gives 1200 ms,
      // which is logged.
      if (abortDelay > 1000) {
        IOException exception = new IOException();
        if (6 >= LogConfig.level) {
          Log.e("DefaultHttpIssuer", String.format(Locale.US,
              "Excessive delay between abort and stream closure: %sms", abortDelay),
              exception);
        }
      }
    }
  }

  @Override
  public void close() {
    final ActiveRequest activeRequest = this.activeRequest.get();
    if (activeRequest == null) {
      if (6 >= LogConfig.level) {
        Log.e("DefaultHttpIssuer",
            String.format(Locale.US,"Attempt to close HttpIssuer when no request is executing."));
      }
    } else {
      finishRequest(activeRequest);
      // Clearing the thread slot allows the next issue on this thread.
      this.activeRequest.remove();
    }
  }

  @Override
  public Closeable detach() {
    final ActiveRequest activeRequest = this.activeRequest.get();
    if (activeRequest == null) {
      IOException exception = new IOException();
      if (6 >= LogConfig.level) {
        Log.e("DefaultHttpIssuer", "Attempt to detach a request when no request is executing.",
            exception);
      }
      return EmptyCloseable.INSTANCE;
    }
    ActiveRequestHandle handle = new ActiveRequestHandle(this, activeRequest);
    // Ownership moves to the handle; this thread may now start another request while the handle
    // stays open.
    this.activeRequest.remove();
    return handle;
  }

  @Override
  public void reset() {
    synchronized(this) {
      if (connection != null) {
        connection.reset();
        // The count resets only when a connection exists.
        this.activeCount = 0;
      }
    }
  }
}
