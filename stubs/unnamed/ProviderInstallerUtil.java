// Stand-in for Play services' security-provider installer (relocated): no updated provider to install here.
package unnamed;

import android.content.Context;

/** Would bring the device's security provider up to date; here the platform's own one is kept. */
public final class ProviderInstallerUtil {
  private ProviderInstallerUtil() {}

  /** Nothing to install: the platform's security provider stays in use. */
  public static void installIfNeeded(Context context) {
    if (context == null) {
      throw new IllegalArgumentException("Context must not be null");
    }
  }
}
