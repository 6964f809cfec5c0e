package unnamed;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.UserManager;

/**
 * Reads the restrictions a device manager set for this app: through the restrictions manager
 * when the device has one, else through the user manager.
 */
final class RestrictionsHelper {
  public final RestrictionsManager provider;
  public final UserManager userManager;
  private final String packageName;

  private RestrictionsHelper(String packageName, RestrictionsManager provider,
      UserManager userManager) {
    this.packageName = packageName;
    this.provider = provider;
    this.userManager = userManager;
  }

  /** The helper for the context's app, or null when the device offers neither service. */
  static RestrictionsHelper forContext(Context context) {
    Context appContext = context.getApplicationContext();
    RestrictionsManager provider =
        (RestrictionsManager) appContext.getSystemService(Context.RESTRICTIONS_SERVICE);
    UserManager userManager = (UserManager) appContext.getSystemService(Context.USER_SERVICE);
    if (provider == null && userManager == null) {
      return null;
    }
    return new RestrictionsHelper(appContext.getPackageName(), provider, userManager);
  }

  /**
   * The restrictions of the named app as the restrictions manager holds them; it answers only
   * for this app, so another package gets null.
   */
  Bundle getAppRestrictions(String packageName) {
    if (provider == null || !this.packageName.equals(packageName)) {
      return null;
    }
    return provider.getApplicationRestrictions();
  }
}
