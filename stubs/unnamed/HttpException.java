// Stand-in for Glide's HttpException: a failed HTTP load, with its status code.
package unnamed;

import java.io.IOException;

/** An HTTP request for an image failed; statusCode is -1 when no status was received. */
public final class HttpException extends IOException {
  public static final int UNKNOWN = -1;

  public final int statusCode;

  public HttpException(String message) {
    this(message, UNKNOWN);
  }

  public HttpException(String message, int statusCode) {
    super(message + (statusCode == UNKNOWN ? "" : ", status code: " + statusCode));
    this.statusCode = statusCode;
  }
}
