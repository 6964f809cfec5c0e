package unnamed;

import android.net.Uri;
import android.util.Base64;

import javax.inject.Inject;

/**
 * Adds the settings of a request (why and how it is made: {@link Messages.Settings}) to the URI of
 * an API request, as one query parameter that holds the serialized settings.
 */
public class RequestSettingsUriRewriter {

  /** The query parameter the serialized settings go in. */
  static final String SETTINGS_PARAMETER = "requestSettings";

  @Inject
  public RequestSettingsUriRewriter() {}

  /**
   * Returns {@code uri} with the settings added; without settings the URI is returned as it is.
   * The other query parameters are kept.
   */
  public Uri rewrite(Uri uri, Messages.Settings settings) {
    if (uri == null) {
      throw new NullPointerException();
    }
    if (settings == null) {
      return uri;
    }
    byte[] bytes = Message2.toByteArray(settings);
    String value = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    return uri.buildUpon().appendQueryParameter(SETTINGS_PARAMETER, value).build();
  }
}
