package unnamed;

import java.io.IOException;
import java.io.InputStream;

import com.squareup.okhttp.Response;

/**
 * A wrapper class for OkHttp responses.
 */
public final class YahResponseBody extends YahResponse {
  private Response response;

  public YahResponseBody(Response response) {
    this.response = response;
  }

  @Override public final InputStream byteStream() throws IOException {
    return response.body().source().inputStream();
  }

  @Override public final Iterable<String> values(String name) {
    return response.headers().values(name);
  }

  /**
   * Errors from closing are dropped, so close never throws IOException or IllegalStateException.
   */
  @Override public final void close() {
    try {
      response.body().close();
    } catch (IOException|IllegalStateException e) {
      // Errors while closing are ignored.
    }
  }

  @Override public final int code() {
    return response.code();
  }

  @Override public final String message() {
    return response.message();
  }

  @Override public final Iterable<String> headerNames() {
    return response.headers().names();
  }

  /**
   * A negative value means the body does not know its length.
   */
  @Override public final long rawContentLength() {
    try {
      return response.body().contentLength();
    } catch (IOException e) {
      return -1;
    }
  }

  /**
   * Get the "Content-Length" of the body of the response. If the body does
   * not know its length, the "Content-Length" header of the network response
   * is used instead.
   *
   * @return the length of the body, or the raw length if the header is
   *     missing or not a number.
   **/
  @Override public final long contentLength() {
    // With a raw length of -1 and a network header of "1024" this returns 1024. A header of "abc"
    // returns -1.
    long rawLength = rawContentLength();
    if (rawLength < 0 && response.networkResponse() != null) {
      String value = response.networkResponse().headers().get("content-length");
      if (value != null) {
        try {
          return Long.valueOf(value);
        } catch (NumberFormatException e) {
          return rawLength;
        }
      }
    }
    return rawLength;
  }

  /** The URL that answered: the request's after any redirects. */
  @Override public final String getFinalUrl() {
    return response.request().urlString();
  }
}
