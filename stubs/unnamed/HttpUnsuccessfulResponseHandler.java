// Stand-in for the HTTP client library's HttpUnsuccessfulResponseHandler: decides whether an error response is retried.
package unnamed;

import java.io.IOException;

public interface HttpUnsuccessfulResponseHandler {
  /** True to send the request again. */
  boolean handleUnsuccessful(HttpRequest request, HttpResponse response, boolean supportsRetry)
      throws IOException;
}
