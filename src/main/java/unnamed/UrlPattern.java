package unnamed;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One form of the file store's web links: a regular expression over the URL's path (or, for the
 * old single-page links, its fragment), and where the resource id sits: the expression's first
 * group, or a query parameter. Patterns compare by identity.
 */
public final class UrlPattern {
  private final Pattern pattern;
  /** The query parameter that holds the resource id; null when the id is the first group. */
  private final String idParameter;
  /** Whether the expression runs over the fragment instead of the path. */
  private final boolean onFragment;

  private UrlPattern(String regex, String idParameter, boolean onFragment) {
    this.pattern = Pattern.compile(regex);
    this.idParameter = idParameter;
    this.onFragment = onFragment;
  }

  /** A pattern over the path; the resource id, if any, is the first group. */
  static UrlPattern path(String regex) {
    return new UrlPattern(regex, null, false);
  }

  /** A pattern over the path whose resource id is the named query parameter, which must be set. */
  static UrlPattern pathWithIdParameter(String regex, String idParameter) {
    return new UrlPattern(regex, idParameter, false);
  }

  /** A pattern over the fragment; the resource id, if any, is the first group. */
  static UrlPattern fragment(String regex) {
    return new UrlPattern(regex, null, true);
  }

  /** A matcher over the part of the URL this pattern reads; {@code path} is the prefix-free path. */
  public Matcher matcher(Uri uri, String path) {
    String input = onFragment ? uri.getFragment() : path;
    return pattern.matcher(input == null ? "" : input);
  }

  /** Whether the whole part matched and, for an id parameter, the parameter is present. */
  public boolean matches(Matcher matcher, Uri uri) {
    if (!matcher.matches()) {
      return false;
    }
    if (idParameter != null) {
      String id = uri.getQueryParameter(idParameter);
      return id != null && !id.isEmpty();
    }
    return true;
  }

  /** The resource id of a matched URL; null for the forms that name no file (lists, home). */
  public String extractResourceId(Matcher matcher, Uri uri) {
    if (idParameter != null) {
      return uri.getQueryParameter(idParameter);
    }
    return matcher.groupCount() >= 1 ? matcher.group(1) : null;
  }

  @Override
  public String toString() {
    return "UrlPattern[" + pattern.pattern() + (idParameter != null ? ", ?" + idParameter : "")
        + (onFragment ? ", #" : "") + "]";
  }
}
