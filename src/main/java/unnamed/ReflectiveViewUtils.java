/*
 * Reads and writes a View's transition alpha by reflectively calling View's own getTransitionAlpha
 * and setTransitionAlpha. Each method is looked up once per process and the result is cached in
 * static fields. If a lookup fails, setting falls back to plain setAlpha and getting falls back to
 * the superclass. The hooks for saving and clearing non-transition alpha do nothing here.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches the hidden transition alpha accessors of View through reflection.
 */
class ReflectiveViewUtils extends ViewCompatImplApi18 {
    /**
     * Each lookup flag is kept apart from its Method field, so a failed lookup is also recorded
     * and not retried.
     */
    private static boolean setTransitionAlphaLookedUp;
    private static Method getTransitionAlphaMethod;
    private static boolean getTransitionAlphaLookedUp;
    private static Method setTransitionAlphaMethod;

    @Override
    public final void setTransitionAlpha(View view, float alpha) {
        Method setTransitionAlpha;
        if (!setTransitionAlphaLookedUp) {
            try {
                setTransitionAlpha = View.class.getDeclaredMethod("setTransitionAlpha", float.class);
                setTransitionAlphaMethod = setTransitionAlpha;
                // setAccessible lets the invoke below succeed even when the method is not
                // accessible from this class.
                setTransitionAlpha.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            // Set whether or not the lookup succeeded, so a missing method is searched for only
            // once.
            setTransitionAlphaLookedUp = true;
        }
        if (setTransitionAlphaMethod != null) {
            try {
                // The float is boxed because Method.invoke takes Object arguments.
                setTransitionAlphaMethod.invoke(view, Float.valueOf(alpha));
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
                // An exception thrown inside the View method is rethrown unchecked with its own
                // cause; an IllegalAccessException is swallowed and leaves the alpha unchanged.
                throw new RuntimeException(e3.getCause());
            }
        } else {
            // Without the hidden method, the view's regular alpha is set instead.
            view.setAlpha(alpha);
        }
    }

    @Override
    public final float getTransitionAlpha(View view) {
        Method getTransitionAlpha;
        if (!getTransitionAlphaLookedUp) {
            try {
                getTransitionAlpha = View.class.getDeclaredMethod("getTransitionAlpha", new Class[0]);
                getTransitionAlphaMethod = getTransitionAlpha;
                getTransitionAlpha.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }
            getTransitionAlphaLookedUp = true;
        }
        if (getTransitionAlphaMethod != null) {
            try {
                // invoke returns a boxed Float, which is unboxed here.
                return ((Float) getTransitionAlphaMethod.invoke(view, new Object[0])).floatValue();
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
                throw new RuntimeException(e3.getCause());
            }
        }
        // Reached when the method was not found or access to it was refused.
        return super.getTransitionAlpha(view);
    }

    @Override
    public final void clearNonTransitionAlpha(View view) {
    }

    @Override
    public final void saveNonTransitionAlpha(View view) {
    }
}
