package unnamed;

import android.net.Uri;

import javax.inject.Inject;

/**
 * Which authorization a request needs: the OAuth scope of the token to send to a URI, or null for a
 * URI outside the file store, which gets no token.
 */
public final class AuthConfig {
  /** The scope of the file store's tokens. */
  public static final String DRIVE_SCOPE = "oauth2:https://www.googleapis.com/auth/drive";

  @Inject
  public AuthConfig() {}

  /**
   * The scope for requests to this URI: the file store's scope for its API, content and web hosts
   * (googleapis.com, googleusercontent.com, google.com, or the root the setting api.rootUrl names);
   * null for any other host.
   */
  public static String forUri(Uri uri) {
    String host = uri == null ? null : uri.getHost();
    if (host == null) {
      return null;
    }
    host = host.toLowerCase();
    if (host.equals("googleapis.com") || host.endsWith(".googleapis.com")
        || host.equals("googleusercontent.com") || host.endsWith(".googleusercontent.com")
        || host.equals("google.com") || host.endsWith(".google.com")
        || uri.toString().startsWith(AbstractGoogleClient.configuredUrl(AbstractGoogleClient.GOOGLE_APIS_ROOT_URL))) {
      return DRIVE_SCOPE;
    }
    return null;
  }
}
