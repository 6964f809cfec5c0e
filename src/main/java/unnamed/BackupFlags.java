/*
 * Declares the backup backend's configuration flags: host, OAuth scope and SSL port as readers,
 * plus one per-account value flag.
 */
package unnamed;

/**
 * Flags for carbon backup.
 */
public final class BackupFlags {
  public static final Flags.FlagReader<String> backendUrl = Flags.stringFlag("carbon.backendurl",
      "appsbackup-pa.googleapis.com").asReader();
  public static final Flags.FlagReader<String> oauthScope = Flags.stringFlag("carbon.oauth2scope",
      "oauth2:https://www.googleapis.com/auth/appsbackup").asReader();
  public static final Flags.FlagReader<Integer> sslPort = Flags.intFlag("carbon.sslport",
      443).asReader();
  /**
   * Defaults to true; BackupBackendFactory reads it per account to choose the retrying backend
   * over the plain gRPC one.
   */
  public static final Flags.ValueFlag<Boolean> useRetryingManager =
      Flags.booleanFlag("carbon.useRetryingManager", true).asValueFlag();
}
