/*
 * Chooses the animator pause support implementation once, when the class loads, by platform
 * version; KitKat or newer gets AnimatorPauseCompat.
 */
package unnamed;

import android.os.Build;

final class SdkDialogCompat {
    public static AnimatorPauseSupport factory;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            factory = new AnimatorPauseCompat();
        } else {
            factory = new AnimatorPauseCompatBase();
        }
    }
}
