/*
 * Static helpers that call the newest Context API the running SDK level offers and fall back to
 * older Resources calls below it. The only shared state is a scratch TypedValue, reused under a
 * lock by the oldest drawable path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.util.TypedValue;

public class ContextCompat {
    private static Object lock = new Object(); 
    /**
     * Created on first use and then reused; what it holds is meaningful only inside the
     * synchronized block.
     */
    private static TypedValue tempValue; // Guarded by lock.

    /**
     * Checks the permission for this process's own pid and uid and returns whatever
     * Context.checkPermission reports; a null name fails at once with IllegalArgumentException.
     */
    public static int checkSelfPermission(Context context, String str) {
        if (str == null) {
            throw new IllegalArgumentException("permission is null");
        } else {
            return context.checkPermission(str, Process.myPid(), Process.myUid());
        }
    }

    public static final Drawable getDrawable(Context context, int drawableId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(drawableId);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return context.getResources().getDrawable(drawableId);
        } else {
            // The shared TypedValue is filled and read under the lock, so concurrent callers can't
            // overwrite each other's resolved ID.
            synchronized (lock) {
                if (tempValue == null)
                    tempValue = new TypedValue();
                // With resolveRefs set to true, resource references are followed, so an alias ID
                // is replaced by the ID of the drawable it points to before loading.
                context.getResources().getValue(drawableId, tempValue, true);
                drawableId = tempValue.resourceId;
            }
            return context.getResources().getDrawable(drawableId);
        }
    }

    /**
     * Returns whether the context uses device protected storage; always false before API 24.
     */
    public static boolean isDeviceProtectedStorage(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.isDeviceProtectedStorage();
        }
        return false;
    }

    /**
     * From Jelly Bean on it passes a null options Bundle; either branch returns true.
     */
    public static boolean startActivities(Context context, Intent[] intentArr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            context.startActivities(intentArr, null);
        } else {
            context.startActivities(intentArr);
        }
        return true;
    }

    public static final ColorStateList getColorStateList(Context context, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(colorId);
        }
        return context.getResources().getColorStateList(colorId);
    }
    public static final int getColor(Context context, int colorId) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(colorId) : context.getResources().getColor(colorId);
    }
}
