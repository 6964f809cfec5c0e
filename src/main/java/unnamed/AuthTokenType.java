package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The kinds of auth token the app asks the token store for, each named by the OAuth scope it is
 * issued for. Tokens of the two bearer types go out as "Bearer" headers, others in the older
 * "GoogleLogin" form.
 */
@Singleton
public final class AuthTokenType {

  /** The file store's API. */
  public static final String DRIVE = AuthConfig.DRIVE_SCOPE;

  /** Document feeds and content, for downloads and exports. */
  public static final String DEFAULT =
      "oauth2:https://docs.google.com/feeds/ https://docs.googleusercontent.com/";

  public static final String DOWNLOAD = DEFAULT;

  /** Comments on documents. */
  public static final String DISCUSSIONS = "oauth2:https://www.googleapis.com/auth/discussions";

  /** The viewer, which reads files only. */
  public static final String PROJECTOR = "oauth2:https://www.googleapis.com/auth/drive.readonly";

  /** Notifications. */
  public static final String DATAMIXER = "oauth2:https://www.googleapis.com/auth/notifications";

  public static final String bearerTokenType = DRIVE;

  public static final String altBearerTokenType = DEFAULT;

  @Inject
  public AuthTokenType() {
  }
}
