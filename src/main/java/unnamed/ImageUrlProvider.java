/*
 * Builds a sized image URL from a fixed base URL. Width and height go into FifeOptions as present
 * values, and the converter applies them to the parsed base.
 */
package unnamed;

import android.net.Uri;

public final class ImageUrlProvider implements SizedUrlProvider {

  private String baseUrl;

  private FifeUrlConverter uriBuilder;

  public ImageUrlProvider(String baseUrl, FifeUrlConverter uriBuilder) {
    this.baseUrl = baseUrl;
    this.uriBuilder = uriBuilder;
  }

  /**
   * Returns null when the converter throws InvalidUrlException. UrlStringLoader turns that null
   * into null load data.
   */
  @Override
  public final String getUrl(final int n, final int n2) {
    final FifeOptions options = new FifeOptions((byte)0);
    final FifeOptionValues.Builder settings = options.builder;
    final Integer valueOf = n;

    if (valueOf == null) {
      throw new NullPointerException();
    }

    settings.width = new PresentOptional<Integer>(valueOf);
    final FifeOptionValues.Builder settings2 = options.builder;
    final Integer valueOf2 = n2;
    if (valueOf2 == null) {
      throw new NullPointerException();
    }
    settings2.height = new PresentOptional<Integer>(valueOf2);
    try {
      return this.uriBuilder.applyOptions(options, Uri.parse(this.baseUrl)).toString();
    } catch (final FifeUrlConverter.InvalidUrlException e) {
      return null;
    }
  }
}
