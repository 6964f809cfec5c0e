/*
 * Builds a DeviceStatus snapshot from the system services of the given context. Some fields are
 * filled only when the running API level supports the call behind them. On older devices the
 * low-RAM flag, the screen sides and the total memory keep whatever DeviceStatus starts with.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Utility class for deducing the capabilities of the current device.
 */
public final class DeviceCapabilities {
  public static DeviceStatus getDeviceInfo(Context context) {
    DeviceStatus deviceStatus = new DeviceStatus();

    DisplayMetrics dm;
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

    ApplicationInfo info = context.getApplicationInfo();
    // A null ApplicationInfo counts as no large heap, so the plain memory class is used below.
    boolean isLargeHeap = info != null && ((info.flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Added in 19.
      deviceStatus.active = am.isLowRamDevice();
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // This was added in 17.
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      Display d = wm.getDefaultDisplay();
      dm = new DisplayMetrics();
      d.getRealMetrics(dm);
      // priority gets the shorter real screen side and retries the longer one, so a 1080x1920
      // display gives 1080 and 1920 in either orientation.
      deviceStatus.priority = Math.min(dm.widthPixels, dm.heightPixels);
      deviceStatus.retries = Math.max(dm.widthPixels, dm.heightPixels);

      ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
      am.getMemoryInfo(mi);
      deviceStatus.timestamp = mi.totalMem;
    }

    // The manifest's large-heap flag chooses between getLargeMemoryClass and getMemoryClass.
    deviceStatus.version = isLargeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();

    int keyboard = context.getResources().getConfiguration().keyboard;
    // Keyboard types map to fixed codes: undefined gives 5, no keys 3, QWERTY 4, 12-key 2, and any
    // other value 1.
    switch (keyboard) {
      case Configuration.KEYBOARD_UNDEFINED:
        deviceStatus.mode = 5;
        break;
      case Configuration.KEYBOARD_NOKEYS:
        deviceStatus.mode = 3;
        break;
      case Configuration.KEYBOARD_QWERTY:
        deviceStatus.mode = 4;
        break;
      case Configuration.KEYBOARD_12KEY:
        deviceStatus.mode = 2;
        break;
      default:
        deviceStatus.mode = 1;
        break;
    }

    return deviceStatus;
  }
}
