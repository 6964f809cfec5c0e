/*
 * Creates a wake lock and, unless the device matches a flag-controlled pattern, a Wi-Fi lock, both
 * under the caller's tag. The pattern is tested against a string built as brand~model~sdk. On
 * matching devices wifiLock stays null, and code that uses it must expect that.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import java.util.Locale;

/**
 * Wrapper class for wake and wifi locks.
 */

public final class WakeLockManager {
    private static Flags.FlagReader<String> wifiLockDeviceRegex = Flags.stringFlag("wifiLockWorkaroundDeviceRegex", "ZTE~(SmartTab7|SmartTab10)~13").asReader();
    public final PowerManager.WakeLock wakeLock;
    public final WifiManager.WifiLock wifiLock;

    /**
     * Both context and settings must be non-null. The locks are only created here, not acquired.
     */
    public WakeLockManager(Context context, FlagStore settings, String tag) {
        Object obj;
        if (context == null) {
            throw new NullPointerException();
        } else if (settings == null) {
            throw new NullPointerException();
        } else {
            this.wakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(1, tag);
            WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
            // A failure while matching counts as no match, so the Wi-Fi lock is still created.
            if (!matchesWorkaroundDevice(settings)) {
                obj = wifiManager.createWifiLock(tag);
            } else {
                obj = null;
            }
            this.wifiLock = (WifiManager.WifiLock) obj;
        }
    }

    private static boolean matchesWorkaroundDevice(FlagStore settings) {
        try {
            String read = wifiLockDeviceRegex.read(settings);
            String deviceBrand = Build.BRAND;
            String deviceModel = Build.MODEL;
            int sdkInt = Build.VERSION.SDK_INT;
            if (deviceBrand == null) {
                deviceBrand = "";
            } else {
                // Each / or ~ in the brand gets a / in front, so a brand A~B becomes A/~B and its
                // ~ cannot be mistaken for the separator.
                deviceBrand = deviceBrand.replaceAll("([/~])", "/$1");
            }
            if (deviceModel == null) {
                deviceModel = "";
            } else {
                deviceModel = deviceModel.replaceAll("([/~])", "/$1");
            }
            String valueOf = String.valueOf(sdkInt);
            // For brand X, model Y and SDK 13 the string is X~Y~13. String.matches needs the whole
            // string to fit the pattern, not just a part of it.
            return new StringBuilder((String.valueOf(deviceBrand).length() + 2 + String.valueOf(deviceModel).length()) + String.valueOf(valueOf).length()).append(deviceBrand).append("~").append(deviceModel).append("~").append(valueOf).toString().matches(read);
        } catch (Exception e) {
            // A bad pattern read from the flag, or any other error, is logged and treated as no
            // match.
            Object[] objArr = new Object[3];
            objArr[0] = Build.BRAND;
            objArr[1] = Build.MODEL;
            objArr[2] = Build.VERSION.SDK_INT;
            if (6 >= LogConfig.level) {
                Log.e("NetworkLock", String.format(Locale.US, "Failed to determine unlock status for %s %s running %s", objArr), e);
            }
            return false;
        }
    }
}
