package unnamed;

import java.util.Set;

/**
 * The data needed to fetch and store a manifest.
 */
public interface ManifestRequest {
  /**
   * Returns the resources to download.
   */
  public abstract Set<String> getPackages();

  /**
   * Returns how long, in milliseconds, the stored manifest stays valid.
   */
  public abstract long getExpiryMillis();

  /**
   * Returns the label (*not* version) client is requesting.
   */
  public abstract String getLabel();

  /**
   * Returns the version of the package.
   */
  public abstract String getVersion();
}
