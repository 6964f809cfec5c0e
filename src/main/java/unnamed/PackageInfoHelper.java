/*
 * Process-wide holder for the app's PackageInfo and the ClientMode derived from its version name.
 * loadPackageInfo fills both under the class lock, and the getters read them under the same lock.
 * Until loadPackageInfo has run, or if the package lookup failed, the getters fall back to the
 * default mode, "unknown", and -1 for the version code and icon.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.apps.docs.feature.ClientMode;

public final class PackageInfoHelper {

  /**
   * Stays at DEFAULT_MODE until loadPackageInfo runs. FeatureConditions reads it when building
   * conditions.
   */
  private static ClientMode currentMode = ClientMode.DEFAULT_MODE;

  public static PackageInfo packageInfo = null;

  public static ClientMode getCurrentMode() {
    ClientMode mode;
    synchronized (PackageInfoHelper.class) {
      mode = currentMode;
    }
    return mode;
  }

  public static void loadPackageInfo(Context applicationContext) {
    synchronized (PackageInfoHelper.class) {
      PackageManager packageManager = applicationContext.getPackageManager();
      String packageName = applicationContext.getPackageName();
      PackageInfo packageInfo;
      try {
        packageInfo = packageManager.getPackageInfo(packageName, 0);
      } catch (PackageManager.NameNotFoundException nnfe) {
        String name = String.valueOf(packageName);
        // String.valueOf never returns null here. The second branch only covers an empty package
        // name.
        String msg = name.length() != 0 ? "Couldn't get info for package: ".concat(name) : new String("Couldn't get info for package: ");
        if (6 >= LogConfig.level) {
          Log.e("PackageInfoHelper", msg);
        }
        packageInfo = null;
      }
      ClientMode clientMode;
      if (packageInfo != null) {
        // The mode is derived from the version name string, for example by
        // ClientMode.getModeForVersionName.
        clientMode = ClientMode.getModeForVersionName(packageInfo.versionName);
      } else {
        // If the package cannot be found, the mode falls back to RELEASE rather than DEFAULT_MODE.
        clientMode = ClientMode.RELEASE;
      }
      PackageInfoHelper.currentMode = clientMode;
      PackageInfoHelper.packageInfo = packageInfo;
      Object[] logArgs = {PackageInfoHelper.currentMode, PackageInfoHelper.packageInfo};
    }
  }

  public static String getVersionName() {
    String versionName = "unknown";
    synchronized (PackageInfoHelper.class) {
      if (packageInfo != null) {
        versionName = packageInfo.versionName;
      }
    }

    return versionName;
  }

  public static int getVersionCode() {
    int versionCode = -1;

    synchronized (PackageInfoHelper.class) {
      if (packageInfo != null) {
        versionCode = packageInfo.versionCode;
      }
    }

    return versionCode;
  }

  public static int getIconResId() {
    int iconResId = -1;
    synchronized (PackageInfoHelper.class) {
      if (packageInfo != null) {
        // Reads the icon resource id from the package's application info; it stays -1 when no
        // package info has been loaded.
        iconResId = packageInfo.applicationInfo.icon;
      }
    }

    return iconResId;
  }
}
