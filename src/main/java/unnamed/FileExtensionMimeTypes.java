package unnamed;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/** Guesses a content type from the file extension of a URI. */
public final class FileExtensionMimeTypes {
  private FileExtensionMimeTypes() {}

  /** Returns the content type for the URI's extension, or null when it has none or is unknown. */
  public static String fromUri(Uri uri) {
    String path = uri.getLastPathSegment();
    if (path == null) {
      return null;
    }
    int dot = path.lastIndexOf('.');
    if (dot < 0 || dot == path.length() - 1) {
      return null;
    }
    String extension = path.substring(dot + 1).toLowerCase(Locale.US);
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
  }
}
