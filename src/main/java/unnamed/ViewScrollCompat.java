/*
 * Returns the scroll amount per unit of a scroll event for the running Android version. API 26 and
 * later use the public ViewConfiguration methods; older versions share one fallback that tries a
 * reflected method on API 25 and otherwise uses the theme's preferred list item height.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

@Deprecated
public final class ViewScrollCompat {

    // For Android 7.1

    private static Method scrollFactorMethod;

    static {
        // The lookup runs only on API 25, and any failure leaves the method null.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            try {
                scrollFactorMethod = ViewConfiguration.class.getDeclaredMethod("getScaledScrollFactor");
            } catch (Exception ignored) {
            }
        }
    }

    public static float getHorizontalScrollFactor(ViewConfiguration vc, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return vc.getScaledHorizontalScrollFactor();

        } else {
            return getLegacyScrollFactor(vc, context);
        }
    }

    public static float getVerticalScrollFactor(ViewConfiguration vc, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return vc.getScaledVerticalScrollFactor();

        } else {
            return getLegacyScrollFactor(vc, context);
        }
    }

    private static float getLegacyScrollFactor(ViewConfiguration vc, Context context) {
        // This path runs only below API 26 and the method is only found on 25, so the reflective
        // call happens on API 25 alone; any exception drops to the theme value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && scrollFactorMethod != null) {
            try {
                Integer sf = (Integer) scrollFactorMethod.invoke(vc);
                return sf;
            } catch (Exception ignored) {
            }
        }

        float scrollFactor = 0f;

        TypedValue outValue = new TypedValue();
        // The attribute's dimension is converted to pixels; if the theme lacks it, the factor
        // stays 0.
        if (context.getTheme().resolveAttribute(
                android.R.attr.listPreferredItemHeight, outValue, true)) {
            scrollFactor = outValue.getDimension(
                    context.getResources().getDisplayMetrics());
        }

        return scrollFactor;
    }
}
