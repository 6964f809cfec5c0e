/*
 * Reports right-to-left only when the current configuration's layout direction is RTL and the
 * application's flags declare RTL support. Both checks run only on API 17 (Jelly Bean MR1) or
 * later, where getLayoutDirection exists; older versions always yield false.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;

public final class RtlHelper {
    public static boolean isRtl(Context context) {
        boolean layoutSaysRtl;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
               context.getResources().getConfiguration().getLayoutDirection() ==
                      View.LAYOUT_DIRECTION_RTL) {
           layoutSaysRtl = true;
        } else {
           layoutSaysRtl = false;
        }
        if (layoutSaysRtl) {
           ApplicationInfo appInfo = context.getApplicationInfo();
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                  (appInfo.flags & ApplicationInfo.FLAG_SUPPORTS_RTL) != 0) {
             return true;
           }
        }

        return false;
    }
}
