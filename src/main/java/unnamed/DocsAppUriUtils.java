package unnamed;

import android.net.Uri;

/**
 * Utility methods for URI validation of any Google Docs apps.
 */
public final class DocsAppUriUtils {
  /**
   * Returns whether the uri points to a Google Docs App file or content provider
   */
  public static boolean isDocsAppUri(Uri uri) {
    // Throws on a null uri, and on a null path or authority in the matching branch.
    if ("file".equals(uri.getScheme())) {
      return uri.getPath().contains("com.google.android.apps.docs");
    } else if ("content".equals(uri.getScheme())) {
      return uri.getAuthority().contains("com.google.android.apps.docs");
    }
    return false;
  }
}
