package unnamed;

import android.net.Uri;

/** A document to be converted, identified by its uri. */
public final class DocumentSource {
  /**
   * Null makes doInBackground throw IllegalStateException when no stream is set.
   */
  public Uri uri;

  public DocumentSource(Uri uri) {
    this.uri = uri;
  }
}
