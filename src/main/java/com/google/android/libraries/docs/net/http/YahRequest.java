/*
 * Models one HTTP request: verb, URL, headers, optional body, and flags for redirects, retries and
 * debugging, with a process-wide increasing id. Callers record OkHttp calls as weak references in
 * observers. cancel marks the request and cancels every call that is still reachable. RequestBody
 * implementations stream content, and CachedBody makes a body writable more than once.
 */
package com.google.android.libraries.docs.net.http;

import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import com.squareup.okhttp.Call;

import unnamed.MultipartHeaders;
import unnamed.LogConfig;
import unnamed.StreamCopier;
import unnamed.Timeouts;

public final class YahRequest {
  /**
   * Shared by all instances. getAndIncrement gives each request a distinct id starting at 0, even
   * across threads.
   */
  private static AtomicLong nextId = new AtomicLong();

  public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

  public final long requestId;
  public Method method;
  public String url;
  public Timeouts priority;
  public MultipartHeaders headers;
  public RequestBody body;
  public boolean followRedirects;
  public boolean allowRetry;
  public Boolean debugEnabled;
  public Set<WeakCallback> observers;
  public boolean canceled;
  /** The traffic-statistics tag a caller gives this request's network records; empty when untagged. */
  public final AtomicReference<Integer> requestTag = new AtomicReference<>();

  public YahRequest(Uri url) {
    this(url.toString());
  }

  public YahRequest(String url) {
    this.requestId = nextId.getAndIncrement();
    this.method = Method.GET;
    this.priority = Timeouts.DEFAULT;
    this.followRedirects = true;
    this.allowRetry = true;
    this.debugEnabled = null;
    this.headers = new MultipartHeaders();
    // The initial capacity of 1 expects few observer calls per request.
    this.observers = new HashSet(1);
    this.canceled = false;

    this.url = url;
  }

  public final YahRequest body(RequestBody body) {
    // The method must be set to POST or PUT before a body is attached. Otherwise this throws and
    // leaves body unchanged.
    if (!(method == Method.POST || method == Method.PUT)) {
      throw new IllegalStateException(
          String.valueOf("Usually, only PUTs and POSTs should have a body."));
    } else {
      this.body = body;
      return this;
    }
  }

  public final YahRequest header(String name, String value) {
    // Names are lowercased with Locale.US, so names that differ only in case share one key and the
    // later value wins.
    headers.map.put(name.toLowerCase(Locale.US), value);
    return this;
  }

  public final void cancel() {
    // The flag is set before the loop, so it is already true while calls are being cancelled.
    canceled = true;
    for (WeakCallback ref : observers) {
      Call call = (Call) ref.reference.get();
      // Calls that were garbage-collected leave a null referent and are skipped.
      if (call != null) {
        try {
          call.cancel();
        } catch (IllegalStateException e) {
          // An IllegalStateException from one call is only logged, so the remaining calls still
          // get cancelled.
          if (5 >= LogConfig.level) {
            Log.w("OkHttpExecutor", "Ignoring exception during cancel()", e);
          }
        }
      }
    }
  }

  public static final class WeakCallback {
    public final WeakReference reference;

    public WeakCallback(WeakReference reference) {
      this.reference = reference;
    }
  }

  public interface RequestBody {
    Long contentLength();

    void writeTo(OutputStream stream) throws IOException;
  }

  public static final class StreamBody implements RequestBody {
    private InputStream stream;
    private Long length;

    public StreamBody(InputStream stream) {
      this.stream = stream;
    }

    @Override public final Long contentLength() {
      // Stays null until writeTo has run. After that it holds what StreamCopier.copy returned.
      return length;
    }

    @Override
    public final void writeTo(OutputStream output) throws IOException {
      // The wrapped stream is consumed, so a second write has nothing left to read from it.
      this.length = StreamCopier.copy(stream, output);
    }
  }

  /** Buffers the delegate's output on first write so it can be written again. */
  public static final class CachedBody implements RequestBody {
    private RequestBody delegate;
    private byte[] cache;

    public CachedBody(RequestBody delegate) {
      this.delegate = delegate;
    }

    @Override
    public final Long contentLength() {
      // Reports the delegate's length, not the cached array's length.
      return delegate.contentLength();
    }

    @Override
    public final void writeTo(OutputStream stream) throws IOException {
      // On the first call the cache is empty: the delegate writes into a buffer, the loop repeats,
      // and the cached bytes go out. Later calls write the cache directly. An empty output is
      // cached as a zero-length array, so the loop still ends.
      while (true) {
        if (cache != null) {
          stream.write(cache);
          return;
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        delegate.writeTo(bout);
        cache = bout.toByteArray();
      }
    }
  }

  public enum Method {
    DELETE("DELETE"),
    GET("GET"),
    HEAD("HEAD"),
    OPTIONS("OPTIONS"),
    POST("POST"),
    PUT("PUT"),
    TRACE("TRACE");

    private static Method[] ALL;
    public final String verb;

    Method(String verb) {
      this.verb = verb;
    }

    static {
      // Holds the seven constants in declaration order.
      Method[] methods = new Method[7];
      methods[0] = DELETE;
      methods[1] = GET;
      methods[2] = HEAD;
      methods[3] = OPTIONS;
      methods[4] = POST;
      methods[5] = PUT;
      methods[6] = TRACE;
      ALL = methods;
    }
  }
}
