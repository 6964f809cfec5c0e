package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.openurl.UrlType;

import java.util.Arrays;

/**
 * The result of an attempt to parse a supported {@link UrlType}.
 */
public final class UrlDetails {

  /** The resource ID of the linked document, or null. */
  public final String resourceId;

  /** The type of URL, for specialized handling. */
  public final UrlType type;

  /** The Uri of the detected url. */
  public final Uri uri;

  public UrlDetails(String resourceId, UrlType type, Uri uri) {
    this.resourceId = resourceId;
    // type and uri are required; resourceId may be null, as for undetermined results.
    if (type == null) {
      throw new NullPointerException();
    }
    this.type = type;
    if (uri == null) {
      throw new NullPointerException();
    }
    this.uri = uri;
  }

  @Override
  public boolean equals(Object obj) {
    // resourceId is compared null-safely: two nulls are equal, null and non-null are not.
    return obj instanceof UrlDetails && (resourceId == ((UrlDetails) obj).resourceId ||
        (resourceId != null && resourceId.equals(((UrlDetails) obj).resourceId)))
        && this.type.equals(((UrlDetails) obj).type)
        && this.uri.equals(((UrlDetails) obj).uri);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, keeping the two consistent.
    return Arrays.hashCode(new Object[] {resourceId, type, uri});
  }

  @Override
  public String toString() {
    return String.format("UrlParserResult [resourceId=%s, type=%s, uri=%s]", resourceId, type, uri);
  }
}
