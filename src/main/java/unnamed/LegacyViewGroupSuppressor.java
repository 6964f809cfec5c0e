/*
 * ViewGroup helper that wraps a view group in a ViewGroupOverlayWrapper and switches layout
 * suppression on or off by calling ViewGroup.suppressLayout through reflection. The method is
 * looked up only once for the whole process, and later calls reuse the stored result.
 */
package unnamed;

import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class LegacyViewGroupSuppressor extends ViewGroupUtilsApi14 {
    private static Method suppressLayoutMethod;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so a missing method is not
     * searched for again.
     */
    private static boolean reflectionLookupDone;

    @Override
    public final ViewEventListener wrapTransitions(ViewGroup viewGroup) {
        return new ViewGroupOverlayWrapper(viewGroup);
    }

    @Override
    public final void setLayoutSuppressed(ViewGroup viewGroup, boolean suppressed) {
        // ViewGroup.suppressLayout is hidden, so it is looked up once by reflection.
        if (!reflectionLookupDone) {
            try {
                Method declaredMethod = ViewGroup.class.getDeclaredMethod("suppressLayout", Boolean.TYPE);
                suppressLayoutMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException unused) {
            }
            reflectionLookupDone = true;
        }
        // Calls where the lookup failed return quietly without changing layout.
        if (suppressLayoutMethod != null) {
            try {
                Method method = suppressLayoutMethod;
                method.invoke(viewGroup, Boolean.valueOf(suppressed));
            } catch (IllegalAccessException | InvocationTargetException unused) {
            }
        }
    }
}
