// Stand-in for Play services' package helper: whether a package is installed (and enabled) on the device.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Asks the package manager about an installed package. */
public final class PackageUtils {
  private PackageUtils() {}

  /** True when the package is installed and enabled. */
  public static boolean checkPackage(Context context, String packageName) {
    try {
      ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
      return info.enabled;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
