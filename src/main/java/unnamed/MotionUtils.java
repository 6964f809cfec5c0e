package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * A class that provides access to various utilities related to transitions and motion.
 */
public final class MotionUtils {

    /**
     * Returns true if the animator duration scale is zero or, from API 21 on, the device is in
     * power save mode, otherwise false.
     *
     * @param context the current context
     * @return whether animations should be left out
     */
    public static boolean isAnimationDisabled(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        float animatorDuration = 1f;

        // API 16 keeps the scale in Settings.System. From API 17 on it is in Settings.Global. On
        // older versions it stays at 1.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN) {
            animatorDuration = Settings.System.getFloat(contentResolver, "animator_duration_scale", 1f);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            animatorDuration = Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1f);
        }

        boolean isBatterySaving = false;
        // A scale of 0 turns animations off, whatever the power state.
        if (animatorDuration == 0) {
            isBatterySaving = true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // isPowerSaveMode is only available from API 21.
            isBatterySaving =
                    ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                            .isPowerSaveMode();
        }
        return isBatterySaving;
    }
}
