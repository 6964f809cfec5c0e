// Stand-in for the app-access policy library's trusted-package check: a package signed with this app's own certificate is trusted.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Tells whether a package is trusted whatever a policy says: one signed like this app. */
public class TrustedPackageChecker {

  private static TrustedPackageChecker instance;

  private final Context context;

  private TrustedPackageChecker(Context context) {
    this.context = context;
  }

  public static synchronized TrustedPackageChecker getInstance(Context context) {
    Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    // One per application: a new process (a new Application) gets a new one.
    if (instance == null || instance.context != app) {
      instance = new TrustedPackageChecker(app);
    }
    return instance;
  }

  public boolean isTrusted(String packageName) {
    PackageManager packageManager = context.getPackageManager();
    return packageManager.checkSignatures(context.getPackageName(), packageName)
        == PackageManager.SIGNATURE_MATCH;
  }
}
