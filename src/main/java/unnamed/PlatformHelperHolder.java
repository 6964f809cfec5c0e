package unnamed;

import android.os.Build;

final class PlatformHelperHolder {
    public static TransitionHelper2 platformHelper;

    static {
        // On API level 18 and above, the suppressor helper is used. Older levels get the base
        // TransitionHelper2.
        if (Build.VERSION.SDK_INT >= 18) {
            platformHelper = new LegacyViewGroupSuppressor();
        } else {
            platformHelper = new TransitionHelper2();
        }
    }
}
