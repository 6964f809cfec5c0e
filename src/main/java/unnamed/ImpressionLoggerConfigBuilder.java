package unnamed;

/**
 * What a new impression session starts with: the app version, the session type, whether the
 * account was filled in from the default account, and the session info to merge into the
 * session's own.
 */
public final class ImpressionLoggerConfigBuilder {
  public String versionName;
  public int sessionTypeId;
  /** Null when the caller did not say. */
  public Boolean hasExplicitAccount;
  public final SessionInfo sessionInfo = new SessionInfo();
  /** The viewer's session info (device, app version, calling app); null for other clients. */
  public ViewerSessionInfo info;
}
