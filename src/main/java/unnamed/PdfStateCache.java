package unnamed;

import java.io.File;

/**
 * Where the PDF viewer keeps what it remembers of long documents between views (the zoom and
 * scroll position, one small file per document).
 */
public final class PdfStateCache {
  public final File directory;

  public PdfStateCache(File cacheDir) {
    this.directory = new File(cacheDir, "pdf-state");
  }

  /** The file that holds the state of the document with the given uri. */
  static File stateFile(File directory, android.net.Uri uri) {
    return new File(directory, Integer.toHexString(String.valueOf(uri).hashCode()) + ".zoom");
  }
}
