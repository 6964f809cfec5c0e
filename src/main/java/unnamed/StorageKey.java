/*
 * Sorts a Uri into a coarse key made of a scheme and a partition, and toString joins the two with
 * a space. Content and android-app URIs use their own authority, while http and https use the
 * authority the caller passes in. File URIs are classified by path prefix, and any other or null
 * scheme becomes "other-scheme" keyed by that scheme.
 */
package unnamed;

import android.net.Uri;

public final class StorageKey {
  public final String authority;
  public final String scheme;

  public StorageKey(String scheme, String authority) {
    this.scheme = scheme;
    // A null authority becomes an empty string, so toString never prints "null" for it.
    this.authority = authority != null ? authority : "";
  }

  public static StorageKey fromUri(Uri uri, String httpAuthority) {
    String scheme = uri.getScheme();
    if ("content".equals(scheme)) {
      return new StorageKey("content", uri.getAuthority());
    } else if ("file".equals(scheme)) {
      if (DocsAppUriUtils.isDocsAppUri(uri)) {
        // All Drive URIs share a single key.
        return new StorageKey("file", "drive");
      } else {
        String path = uri.getPath();

        String partition;
        if (path == null) {
          partition = "null";
        } else if (path.startsWith("/Android/data/")) {
          int next = path.indexOf('/', "/Android/data/".length());
          // "/Android/data/" is 14 characters, so "/Android/data/com.x/files" finds a slash at 19
          // and yields "com.x". No later slash (-1) or an immediate slash (14) gives "data-naked".
          if (next <= "/Android/data/".length()) {
            partition = "data-naked";
          } else {
            partition = path.substring("/Android/data/".length(), next);
          }
        } else if (path.contains("/Download/")) {
          partition = "Download";
        } else if (path.startsWith("/mnt/sdcard/")) {
          partition = "sdcard";
        } else {
          partition = "other";
        }

        return new StorageKey("file", partition);
      }
    } else if ("http".equals(scheme)) {
      return new StorageKey("http", httpAuthority);
    } else if ("https".equals(scheme)) {
      return new StorageKey("https", httpAuthority);
    } else if ("android-app".equals(scheme)) {
      return new StorageKey("android-app", uri.getAuthority());
    }

    // A null scheme gives an empty authority here through the constructor.
    return new StorageKey("other-scheme", scheme);
  }

  @Override
  public final String toString() {
    String sAfter = (authority != null) ? (" " + authority) : "";
    return scheme + sAfter;
  }
}
