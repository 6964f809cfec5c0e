package unnamed;

import android.os.Build;

final class PlatformHelperHolder {
    public static ViewGroupUtilsApi14 platformHelper;

    static {
        // On API level 18 and above, the suppressor helper is used. Older levels get the base
        // ViewGroupUtilsApi14.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            platformHelper = new LegacyViewGroupSuppressor();
        } else {
            platformHelper = new ViewGroupUtilsApi14();
        }
    }
}
