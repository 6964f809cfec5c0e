// Stand-in for the HTTP client library's HttpIOExceptionHandler: decides whether a request that failed with an IOException is retried.
package unnamed;

import java.io.IOException;

public interface RetryPolicy {
  /** True to send the request again. */
  boolean shouldRetry(HttpRequest request, boolean supportsRetry) throws IOException;
}
