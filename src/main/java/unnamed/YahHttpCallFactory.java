/*
 * Runs YahRequests over OkHttp and wraps each response. CallFactoryBuilder configures one shared
 * client from flags, redirect and timeout settings. issue() uses that client, or a clone when a
 * request needs its own timeouts, redirect rule or HTTP/1.1, then copies the headers, picks the
 * method and body, and executes the call. Calls in flight sit in a concurrent set so that reset()
 * can cancel them, and once reset() has run every later issue() fails.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.google.android.libraries.docs.net.http.YahRequest;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import dagger.Lazy;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link CallFactory} that executes {@link YahRequest}s with an OkHttp
 * client.
 */
public class YahHttpCallFactory implements CallFactory {
  public static final SimpleFeature FORCE_HTTP11_FLAG =
      FeatureConditions.flagged("okhttp.force_http11");
  public static final SimpleFeature STRICT_EXCEPTIONS_FLAG =
      FeatureConditions.flagOrDogfood("okhttp.strict_exceptions");

  public static final ImmutableList<Protocol> PROTOCOLS =
      ImmutableList.of(Protocol.HTTP_1_1);

  public static final SimpleFeature HAPPY_EYEBALLS_V2_FLAG =
      FeatureConditions.flagOrExperimental("okhttp.enable_happy_eyeballs_v2");

  private OkHttpClient config;
  private String userAgent;
  private boolean strictExceptions;

  /**
   * It is backed by a ConcurrentHashMap, so reset() can iterate while issue() adds and removes
   * calls on other threads.
   */
  private Set<Call> activeCalls =
      Collections.newSetFromMap(new ConcurrentHashMap<Call, Boolean>());
  /**
   * Starts false, and reset() is the only code that sets it; nothing clears it again.
   */
  private AtomicBoolean canceled = new AtomicBoolean();

  YahHttpCallFactory(OkHttpClient client, String userAgent,
      boolean strictExceptions) {
    this.config = client;
    this.userAgent = userAgent;
    this.strictExceptions = strictExceptions;
  }

  /**
   * Only timeouts that are present are applied, so absent ones keep the client's current values,
   * and every value is read as milliseconds.
   */
  static void applyTimeouts(OkHttpClient client, Timeouts timeouts) {
    if (timeouts.hasConnectTimeout()) {
      client.setConnectTimeout(timeouts.getConnectTimeout(), TimeUnit.MILLISECONDS);
    }

    if (timeouts.hasReadTimeout()) {
      client.setReadTimeout(timeouts.getReadTimeout(), TimeUnit.MILLISECONDS);
    }

    if (timeouts.hasWriteTimeout()) {
      client.setWriteTimeout(timeouts.getWriteTimeout(), TimeUnit.MILLISECONDS);
    }
  }

  private static RequestBody createRequestBody(YahRequest request) {
    if (request.body == null) {
      // A POST or PUT without a body still sends an empty body with no media type.
      return RequestBody.create(null, new byte[0]);
    } else {
      // A header value is either a single string or a list of strings.
      Object value = request.headers.map.get("Content-Type".toLowerCase(Locale.US));
      String contentType;
      // The header is looked up under its lower-cased name. A non-string value is treated as a
      // list and only its first entry is used, so a list of two types sends just the first. A
      // missing header gives a body with no media type.
      if (value != null && !(value instanceof String)) {
        contentType = (String) ((List<?>) value).get(0);
      } else {
        contentType = (String) value;
      }
      return new YahRequestBody(
          contentType == null ? null : MediaType.parse(contentType), request);
    }
  }

  @Override
  public final YahResponse issue(YahRequest request) throws IOException {
    if (canceled.get()) {
      throw new IOException("Attempted to execute request after closing.");
    }

    OkHttpClient client = config;
    Timeouts timeouts = request.priority;
    // Only a value equal to Boolean.FALSE forces HTTP/1.1; anything else, null included, leaves
    // the protocols as configured.
    boolean forceHttp11 = Boolean.FALSE.equals(request.debugEnabled);
    // The shared client is copied only when the request needs other settings.
    if (timeouts.hasConnectTimeout() || timeouts.hasReadTimeout()
        || timeouts.hasWriteTimeout()
        || request.followRedirects != config.getFollowRedirects()
        || forceHttp11) {
      // Cloning leaves the shared client unchanged for other requests. For example, a request with
      // only a read timeout gets a copy whose read timeout changes, while its connect and write
      // timeouts stay as built.
      client = config.clone();
      applyTimeouts(client, timeouts);
      if (request.followRedirects != config.getFollowRedirects()) {
        client.setFollowRedirects(request.followRedirects);
      }
      if (forceHttp11) {
        client.setProtocols(PROTOCOLS);
      }
    }

    Request.Builder requestBuilder =
        new Request.Builder().url(request.url);

    // A list value becomes one header line per element, null values are skipped, and addHeader
    // keeps duplicate names rather than replacing them.
    for (Map.Entry<String, Object> header : request.headers.map.entrySet()) {
      if (header.getValue() instanceof List) {
        for (Object value : (List<?>) header.getValue()) {
          requestBuilder.addHeader(header.getKey(), String.valueOf(value));
        }
      } else if (header.getValue() != null) {
        requestBuilder.addHeader(header.getKey(), String.valueOf(header.getValue()));
      }
    }

    // Set the User-Agent if present
    if (userAgent != null) {
      // header() replaces any User-Agent copied from the request headers above.
      requestBuilder.header("User-Agent", userAgent);
    }

    // Ask for an uncompressed body unless the request allows otherwise.
    if (!request.allowRetry) {
      requestBuilder.header("Accept-Encoding", "identity");
    }

    switch (request.method) {
      default:
        break;
      case GET:
        requestBuilder.method("GET", null);
        break;
      case DELETE:
        // DELETE is sent with an empty body rather than with none.
        requestBuilder.method("DELETE", RequestBody.create(null, new byte[0]));
        break;
      case POST:
        requestBuilder.method("POST", createRequestBody(request));
        break;
      case PUT:
        requestBuilder.method("PUT", createRequestBody(request));
        break;
    }

    Call call = client.newCall(requestBuilder.build());
    // The call is registered before this second check. A reset() racing with this point therefore
    // either finds the call and cancels it, or is seen here, and the call is dropped without
    // running.
    activeCalls.add(call);
    if (canceled.get()) {
      activeCalls.remove(call);
      throw new IOException("Attempted to execute request after closing.");
    }

    YahResponse response = null;
    try {
      // Lets the request cancel this call without keeping it alive.
      request.observers.add(new YahRequest.WeakCallback(
          new WeakReference<>(call)));

      // execute() blocks. A reset() on another thread can cancel the call meanwhile, and the check
      // below catches the case where it still returns a response.
      Response top = call.execute();
      response = new YahResponseBody(top);
      if (call.isCanceled()) {
        // The body is closed here because the caller never receives this response.
        top.body().close();
        throw new IOException("Request aborted.");
      }
      return response;
    } catch (IllegalArgumentException e) {
      // In strict mode the raw exception passes through; otherwise callers see only an
      // IOException.
      if (this.strictExceptions) {
        throw e;
      }
      throw new IOException(e);
    } catch (SecurityException e) {
      // Before M the exception is reported as a failed request unless
      // exceptions are strict.
      if (this.strictExceptions || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        throw e;
      }

      throw new IOException(e);
    } finally {
      activeCalls.remove(call);
    }
  }

  /** Aborts the calls in flight; later requests fail. */
  @Override
  public final void reset() {
    // compareAndSet lets the cancel loop run once, even if reset() is called again or from several
    // threads.
    if (canceled.compareAndSet(false, true)) {
      for (Call call : activeCalls) {
        try {
          // A failing cancel is logged and the loop goes on, so one call cannot keep the others
          // from being aborted.
          call.cancel();
        } catch (RuntimeException e) {
          if (Log.ERROR >= LogConfig.level) {
            Log.e("OkHttpExecutor",
                String.format(Locale.US, "Error aborting request."), e);
          }
        }
      }
      activeCalls.clear();
    }
  }

  public static final class CallFactoryBuilder implements CallFactory.Builder {
    private FeatureChecker flags;
    private boolean followRedirects;
    private Timeouts timeouts;
    private String userAgent;
    private Lazy<LazySslSocketFactory> lazyOptions;

    public CallFactoryBuilder(
        FeatureChecker flags,
        boolean followRedirects,
        Timeouts timeouts,
        String userAgent,
        Lazy<LazySslSocketFactory> lazyOptions) {
      this.flags = flags;
      this.followRedirects = followRedirects;
      // Only timeouts is checked here; the other arguments are stored as given.
      if (timeouts == null) throw new NullPointerException();
      this.timeouts = timeouts;
      this.userAgent = userAgent;
      this.lazyOptions = lazyOptions;
    }

    @Override
    public final CallFactory build() {
      OkHttpClient client = new OkHttpClient();
      client.setFollowRedirects(followRedirects);
      applyTimeouts(client, timeouts);

      if (flags.isEnabled(FORCE_HTTP11_FLAG)) {
        client.setProtocols(PROTOCOLS);
      }
      if (flags.isEnabled(HAPPY_EYEBALLS_V2_FLAG)) {
        // lazyOptions.get() is called only when this flag is on, so otherwise the socket factory
        // is never built. The object it returns is set as both the plain and the TLS socket
        // factory.
        client.setSocketFactory(lazyOptions.get());
        client.setSslSocketFactory(lazyOptions.get());
      }
      // Flags are read once per build(), so a flag change takes effect only in a factory built
      // afterwards.
      boolean strictExceptions = flags.isEnabled(STRICT_EXCEPTIONS_FLAG);
      return new YahHttpCallFactory(client, userAgent, strictExceptions);
    }
  }
}
