package unnamed;

import android.net.Uri;

/**
 * Utility for working with Docs URLs.
 */
public interface UrlParser {

  /**
   * Parses a Docs URL and returns a {@link UrlDetails} object describing the url, such as its
   * resource id and the type of the url (if it was recognized).
   */
  UrlDetails parse(Uri uri);
}
