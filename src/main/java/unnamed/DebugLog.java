/*
 * Writes a US-locale formatted message to the Android log, but only when the current client mode
 * ranks at or above DOGFOOD; messages in other modes are dropped.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.feature.ClientMode;

import java.util.Locale;

public final class DebugLog {
    public static void log(int level, String tag, String format, Object... params) {
        ClientMode currentMode = PackageInfoHelper.getCurrentMode();
        // The comparison uses enum declaration order, so modes declared after DOGFOOD also log.
        boolean greaterOrEqual = ClientMode.DOGFOOD != null && currentMode.compareTo(ClientMode.DOGFOOD) >= 0;
        if (greaterOrEqual) {
            Log.println(level, tag, new StringBuilder().append(String.format(Locale.US, format, params)).append("").toString());
        }
    }
}
