package unnamed;

import android.net.Uri;

import java.util.Collection;

/**
 * Strips a URI down to what may be logged: its scheme and authority, and the values of the query
 * parameters named in a given list. Paths, fragments, user info and other parameters are dropped.
 */
public final class UriRedactor {
  private UriRedactor() {}

  /**
   * @param keptParameters names of query parameters whose values are kept; null keeps none
   */
  public static Uri redact(Uri uri, Collection<String> keptParameters) {
    Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme()).authority(uri.getHost());
    if (keptParameters != null && !uri.isOpaque()) {
      for (String name : keptParameters) {
        String value = uri.getQueryParameter(name);
        if (value != null) {
          builder.appendQueryParameter(name, value);
        }
      }
    }
    return builder.build();
  }
}
