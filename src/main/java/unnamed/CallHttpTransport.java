/*
 * Adapts the API client's HttpTransport to the app's CallFactory. buildRequest makes a CallRequest
 * for each call, and its execute turns the collected method, headers and body into a YahRequest
 * and issues it. The resulting YahResponse is wrapped in ResponseConnection, an HttpURLConnection
 * that reads status, headers and body from it. Disconnecting closes the response.
 */
package unnamed;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * An API-client transport that sends its requests through the app's own HTTP layer (a
 * {@link CallFactory}) instead of a plain connection, so they share its client, user agent and
 * cancellation.
 */
public final class CallHttpTransport extends HttpTransport {
  private final CallFactory callFactory;

  public CallHttpTransport(CallFactory callFactory) {
    this.callFactory = callFactory;
  }

  @Override
  protected HttpRequestCall buildRequest(String method, String url) {
    return new CallRequest(callFactory, method, url);
  }

  /** One exchange: the collected request becomes a {@link YahRequest} issued by the factory. */
  static final class CallRequest extends HttpRequestCall {
    private final CallFactory callFactory;

    CallRequest(CallFactory callFactory, String method, String url) {
      super(method, url);
      this.callFactory = callFactory;
    }

    @Override
    public HttpURLConnection execute() throws IOException {
      YahRequest request = new YahRequest(url);
      // The HTTP layer knows no PATCH; it goes as a POST that names the method in a header.
      if ("PATCH".equals(method)) {
        request.method = YahRequest.Method.POST;
        request.header("X-HTTP-Method-Override", "PATCH");
      } else {
        // Any other method name must match a YahRequest.Method constant, or valueOf throws
        // IllegalArgumentException.
        request.method = YahRequest.Method.valueOf(method);
      }
      for (String[] header : headers) {
        request.header(header[0], header[1]);
      }
      // Without content no body is set, and the content type is sent only together with a body.
      if (content != null) {
        if (contentType != null) {
          request.header("Content-Type", contentType);
        }
        // Each writeTo call writes the same array again, and its length is known before writing.
        final byte[] body = content;
        request.body(new YahRequest.RequestBody() {
          @Override
          public Long contentLength() {
            return (long) body.length;
          }

          @Override
          public void writeTo(OutputStream stream) throws IOException {
            stream.write(body);
          }
        });
      }
      // The response is wrapped unread; a failure of the exchange surfaces here as the factory's
      // IOException.
      return new ResponseConnection(new URL(url), callFactory.issue(request));
    }
  }

  /** The answer of the HTTP layer, read through the connection interface the API client reads. */
  static final class ResponseConnection extends HttpURLConnection {
    private final YahResponse response;

    ResponseConnection(URL url, YahResponse response) {
      super(url);
      this.response = response;
      // Marked connected from the start because the exchange already happened in execute, so
      // connect has nothing to do.
      this.connected = true;
    }

    @Override
    public void connect() {
    }

    @Override
    public void disconnect() {
      response.close();
    }

    @Override
    public boolean usingProxy() {
      return false;
    }

    @Override
    public int getResponseCode() {
      return response.code();
    }

    @Override
    public String getResponseMessage() {
      return response.message();
    }

    @Override
    public String getContentType() {
      return getHeaderField("Content-Type");
    }

    @Override
    public long getContentLengthLong() {
      return response.contentLength();
    }

    @Override
    public String getHeaderField(String name) {
      // When a header repeats, the last value wins; an absent header gives null.
      String value = null;
      for (String each : response.values(name)) {
        value = each;
      }
      return value;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
      Map<String, List<String>> fields = new LinkedHashMap<>();
      for (String name : response.headerNames()) {
        List<String> values = new ArrayList<>();
        for (String value : response.values(name)) {
          values.add(value);
        }
        // Names are lower-cased with Locale.US, so two names that differ only in case end up under
        // one key, and the later list replaces the earlier one.
        fields.put(name.toLowerCase(Locale.US), values);
      }
      return fields;
    }

    @Override
    public InputStream getInputStream() throws IOException {
      // As with HttpURLConnection, a status of 400 or more throws here, and the body must be read
      // through getErrorStream instead.
      if (response.code() >= 400) {
        throw new IOException("HTTP " + response.code() + " " + response.message());
      }
      return response.byteStream();
    }

    @Override
    public InputStream getErrorStream() {
      // Below 400 there is no error stream; if reading the body fails, an empty stream is returned
      // rather than null.
      if (response.code() < 400) {
        return null;
      }
      try {
        return response.byteStream();
      } catch (IOException e) {
        return new ByteArrayInputStream(new byte[0]);
      }
    }
  }
}
