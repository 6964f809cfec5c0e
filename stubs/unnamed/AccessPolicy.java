// Stand-in for the app-access policy library's AccessPolicy: what a domain allows, as synced for one account.
package unnamed;

import com.google.gaia.mint.AdminControlService;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * A domain's app-access policy: its status, the services whose use it limits, and for each allowed
 * package the Base64 digest of its signing certificate.
 */
public final class AccessPolicy {

  /** The policy limits the services it lists to the packages it lists. */
  public static final int STATUS_RESTRICTED = 0;
  /** The domain limits nothing. */
  public static final int STATUS_UNRESTRICTED = 1;
  /** The policy could not be read. */
  public static final int STATUS_UNREADABLE = 2;

  static final AccessPolicy UNREADABLE = new AccessPolicy(STATUS_UNREADABLE,
      Collections.<AdminControlService>emptySet(), Collections.<String, String>emptyMap());

  private final int status;
  private final Set<AdminControlService> services;
  private final Map<String, String> certificateHashes;

  public AccessPolicy(int status, Set<AdminControlService> services,
      Map<String, String> certificateHashes) {
    this.status = status;
    this.services = services;
    this.certificateHashes = certificateHashes;
  }

  public int getStatus() {
    return status;
  }

  public Set<AdminControlService> getServices() {
    return services;
  }

  /** Package name to the Base64 digest of its signing certificate. */
  public Map<String, String> getCertificateHashes() {
    return certificateHashes;
  }
}
