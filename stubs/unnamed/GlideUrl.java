// Stand-in for Glide's GlideUrl: an image URL with its request headers, used as a cache key.
package unnamed;

import java.security.MessageDigest;

/** A URL to load an image from, with the headers to send; keys compare by URL and headers. */
public final class GlideUrl implements DataKey {
  private final String url;
  public final HeadersProvider headers;

  public GlideUrl(String url) {
    this(url, HeadersProvider.NONE);
  }

  public GlideUrl(String url, HeadersProvider headers) {
    if (url == null || url.isEmpty()) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    if (headers == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.url = url;
    this.headers = headers;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(url.getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof GlideUrl)) {
      return false;
    }
    GlideUrl other = (GlideUrl) o;
    return url.equals(other.url) && headers.equals(other.headers);
  }

  @Override
  public int hashCode() {
    return 31 * url.hashCode() + headers.hashCode();
  }

  @Override
  public String toString() {
    return url;
  }
}
