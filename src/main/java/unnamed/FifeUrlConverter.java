package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes size options into an image server URL. The options go after an "=" at the end of the
 * last path segment, joined by "-" ("w120-h80-c"); options already there are replaced.
 */
public class FifeUrlConverter {

  /** The URL has no path segment to carry the options. */
  public static class InvalidUrlException extends Exception {
    public InvalidUrlException(String message) {
      super(message);
    }
  }

  public Uri applyOptions(FifeOptions options, Uri uri) throws InvalidUrlException {
    if (uri == null || !uri.isHierarchical()) {
      throw new InvalidUrlException("Not a hierarchical URL: " + uri);
    }
    List<String> segments = uri.getPathSegments();
    if (segments.isEmpty()) {
      throw new InvalidUrlException("URL has no path: " + uri);
    }
    String last = segments.get(segments.size() - 1);
    int optionStart = last.indexOf('=');
    if (optionStart >= 0) {
      last = last.substring(0, optionStart);
    }
    FifeOptionValues.Builder values = options.builder;
    List<String> parts = new ArrayList<>();
    if (values.width.isPresent()) {
      parts.add("w" + values.width.get());
    }
    if (values.height.isPresent()) {
      parts.add("h" + values.height.get());
    }
    if (values.crop.isPresent() && values.crop.get()) {
      parts.add("c");
    }
    // featureEnabled is carried for the server's own use; no URL option is written for it here.
    String encodedLast = Uri.encode(last);
    if (!parts.isEmpty()) {
      encodedLast = encodedLast + "=" + String.join("-", parts);
    }
    Uri.Builder builder = uri.buildUpon().path(null);
    for (int i = 0; i < segments.size() - 1; i++) {
      builder.appendPath(segments.get(i));
    }
    builder.appendEncodedPath(encodedLast);
    return builder.build();
  }
}
