package unnamed;

import android.net.Uri;
import android.util.Log;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} that retrieves the current URL for
 * a document. Used by {@link SpreadsheetUris#resolveCurrentUrl(Uri, HttpIssuer)}.
 */
final class CurrentUrlCallable implements Callable<Uri> {

  private HttpIssuer fetcher;
  private Uri requestUri;
  private Uri originalUri;

  CurrentUrlCallable(HttpIssuer fetcher, Uri requestUri, Uri originalUri) {
    this.fetcher = fetcher;
    this.requestUri = requestUri;
    this.originalUri = originalUri;
  }

  private final Uri fetchCurrentUrl() {
    YahResponse response = null;
    try {
      response = this.fetcher.issue(new YahRequest(requestUri));
      int statusCode = response.getStatusCode();
      // Only a 2xx status trusts the final URL; every other status, and any exception, falls back
      // to the original URL, so the future never fails.
      if (statusCode >= 200 && statusCode < 300) {
        String finalUrl = response.getFinalUrl();
        Uri finalUri = Uri.parse(finalUrl);
        return finalUri;
      } else {
        // Failed for some other reason, just return the originally-passed URL.
        return originalUri;
      }
    } catch (Exception e) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e("RitzUriUtils", "Error checking current URL", e);
      }
      return originalUri;
    } finally {
      // The fetcher is closed on every path, including the early returns.
      fetcher.close();
    }
  }

  @Override
  public Uri call() {
    return fetchCurrentUrl();
  }
}
