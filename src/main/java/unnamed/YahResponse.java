package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Locale;

/**
 * The response of an HTTP request issued by the app's own HTTP layer. Subclasses give the status,
 * the headers and the body stream; the getters here read them the way the callers want.
 */
public abstract class YahResponse {

  /** The body as a stream. */
  public abstract InputStream byteStream() throws IOException;

  /** The values of the named header, in order; empty when there is none. */
  public abstract Iterable<String> values(String name);

  public abstract Iterable<String> headerNames();

  public abstract int code();

  public abstract String message();

  /** The length of the body as known to the body itself; negative when unknown. */
  public abstract long rawContentLength();

  /** Releases the connection; the body cannot be read afterwards. */
  public abstract void close();

  /** The URL that answered, after any redirects were followed. */
  public abstract String getFinalUrl();

  /** The length of the body; negative when unknown. */
  public long contentLength() {
    return rawContentLength();
  }

  public final int getStatusCode() {
    return code();
  }

  public final String getStatusMessage() {
    return message();
  }

  /** The first value of the named header, or null. */
  public final String getHeader(String name) {
    Iterator<String> it = values(name).iterator();
    return it.hasNext() ? it.next() : null;
  }

  public final Iterable<String> getHeaders(String name) {
    return values(name);
  }

  public final String getContentType() {
    return getHeader("Content-Type");
  }

  public final long getContentLength() throws IOException {
    return contentLength();
  }

  /**
   * Readies the response before its body is stored: a response whose status says it carries no
   * body (204 No Content, 205 Reset Content, 304 Not Modified) fails here with an IOException,
   * before the caller sets aside space for it.
   */
  public final void prepare() throws IOException {
    int code = code();
    if (code == 204 || code == 205 || code == 304) {
      throw new IOException("Response has no content: " + code + " " + message());
    }
  }

  public final InputStream getContent() throws IOException {
    return byteStream();
  }

  /** Reads the whole body, then closes the response. */
  public final byte[] getBody() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (InputStream in = byteStream()) {
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
    } finally {
      close();
    }
    return out.toByteArray();
  }

  /** The whole body as text, in the charset the Content-Type names (UTF-8 when none). */
  public final String getContentAsString() throws IOException {
    return new String(getBody(), charset(getContentType()));
  }

  private static Charset charset(String contentType) {
    if (contentType != null) {
      int at = contentType.toLowerCase(Locale.US).indexOf("charset=");
      if (at >= 0) {
        String name = contentType.substring(at + 8).split(";")[0].trim().replace("\"", "");
        try {
          return Charset.forName(name);
        } catch (IllegalArgumentException e) {
          // An unknown charset falls back to UTF-8.
        }
      }
    }
    return StandardCharsets.UTF_8;
  }
}
