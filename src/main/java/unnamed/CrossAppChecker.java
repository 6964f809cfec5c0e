package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import java.util.Locale;

import javax.inject.Inject;

/** Used to verify caller of cross app intents. */
public final class CrossAppChecker {

  private Context context;

  @Inject
  CrossAppChecker(Context context) {
    this.context = context;
  }

  /**
   * True if the caller's package is trusted to make cross app Intents.
   */
  public boolean isTrustedCaller(ComponentName caller) {

    // A missing caller component is always rejected.
    if (caller == null) {
      Object[] objArray = new Object[0];
      if (LogConfig.level <= 5) {
        Log.w("CrossAppChecker", String.format(Locale.US, "Caller activity not set.", objArray));
      }
      return false;
    }

    String packageName = caller.getPackageName();
    TrustedPackageChecker packageChecker = TrustedPackageChecker.getInstance(context);
    context.getPackageManager();
    // Trust depends only on the caller's package name, checked through TrustedPackageChecker.
    if (!packageChecker.isTrusted(packageName)) {
      Object[] objArray = new Object[] {caller};
      if (LogConfig.level <= 5) {
        Log.w(
            "CrossAppChecker",
            String.format(Locale.US, "Caller activity %s is not trusted.", objArray));
      }
      return false;
    }

    Object[] objArray = new Object[] {caller};
    return true;
  }

  /** True if a package of the uid (a caller's, from Binder) is trusted to make cross app calls. */
  public boolean isAuthorized(int uid) {
    String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
    if (packageNames == null) {
      return false;
    }
    TrustedPackageChecker trustedChecker = TrustedPackageChecker.getInstance(context);
    for (String packageName : packageNames) {
      if (trustedChecker.isTrusted(packageName)) {
        return true;
      }
    }
    return false;
  }
}
