// Stand-in for the HTTP client library's HttpResponse: status, headers and body of a sent request.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HttpResponse {
  private static final Pattern CHARSET = Pattern.compile("charset=\"?([^\";]+)", Pattern.CASE_INSENSITIVE);

  public final HttpRequest request;
  public final int statusCode;
  public final String statusMessage;
  public final String contentType;
  private final HttpURLConnection connection;
  private InputStream content;

  HttpResponse(HttpRequest request, HttpURLConnection connection) throws IOException {
    this.request = request;
    this.connection = connection;
    this.statusCode = connection.getResponseCode();
    this.statusMessage = connection.getResponseMessage();
    this.contentType = connection.getContentType();
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  public String getContentType() {
    return contentType;
  }

  public boolean isSuccessStatusCode() {
    return statusCode >= 200 && statusCode < 300;
  }

  public String getHeader(String name) {
    return connection.getHeaderField(name);
  }

  public Map<String, List<String>> getHeaders() {
    return connection.getHeaderFields();
  }

  /** The body; the error body for an error status. Null when there is none. */
  public InputStream getContent() throws IOException {
    // This stub does not unwrap a gzip Content-Encoding, which the library's getContent does; the
    // first stream opened is kept and returned on later calls.
    if (content == null) {
      content = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
    }
    return content;
  }

  public Charset getContentCharset() {
    if (contentType != null) {
      Matcher m = CHARSET.matcher(contentType);
      if (m.find()) {
        try {
          return Charset.forName(m.group(1).trim());
        } catch (IllegalArgumentException e) {
          // Unknown charset names fall back to UTF-8.
        }
      }
    }
    return StandardCharsets.UTF_8;
  }

  public void download(OutputStream out) throws IOException {
    InputStream in = getContent();
    if (in == null) {
      return;
    }
    try {
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
    } finally {
      in.close();
    }
  }

  public String parseAsString() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    download(out);
    return new String(out.toByteArray(), getContentCharset());
  }

  /** Reads the JSON body into the type; null for an empty body or a HEAD request. */
  public <T> T parseAs(Class<T> type) throws IOException {
    // Only HEAD and 204 count as bodiless here; the library also returns null for 1xx and 304
    // responses, which this stub tries to parse.
    if ("HEAD".equals(request.requestMethod) || statusCode == 204) {
      disconnect();
      return null;
    }
    String body = parseAsString();
    if (body.trim().isEmpty()) {
      return null;
    }
    JsonFactory factory = request.parser != null ? request.parser : new JsonFactory();
    T value = factory.createParser(body).parse(type, false);
    if (value instanceof GenericJson) {
      ((GenericJson) value).jsonFactory = factory;
    }
    return value;
  }

  public void disconnect() {
    connection.disconnect();
  }
}
