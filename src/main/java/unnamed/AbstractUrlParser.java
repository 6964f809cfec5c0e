package unnamed;

import android.net.Uri;

import java.util.regex.Pattern;

/**
 * Base of the URL parsers: what a parser makes of a URL that one of its patterns matched, and of
 * one that none matched.
 */
public abstract class AbstractUrlParser {

  /**
   * The multi-login prefix of a path ({@code /u/<n>/}, the signed-in user's index), which says
   * nothing about the file; the parser collapses it to a single slash before matching.
   */
  static final Pattern pathPrefixPattern = Pattern.compile("^/u/\\d+/");

  protected AbstractUrlParser() {
  }

  /** The result for a URL that {@code pattern} matched, with the resource id it found (or null). */
  public abstract UrlDetails buildResult(UrlPattern pattern, String resourceId, Uri uri);

  /** The result for a URL that no pattern matched. */
  public abstract UrlDetails buildUndetermined(Uri uri);
}
