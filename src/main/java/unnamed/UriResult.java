package unnamed;

import android.net.Uri;

/** Where to download an entry's content from, and the MIME type it comes in. */
public final class UriResult {
  public final Uri uri;
  public final String mimeType;

  public UriResult(Uri uri, String mimeType) {
    this.uri = uri;
    this.mimeType = mimeType;
  }

  @Override
  public String toString() {
    return String.format("UriResult[%s, %s]", uri, mimeType);
  }
}
