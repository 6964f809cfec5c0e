/*
 * Sets a view's bounds by calling View's declared setLeftTopRightBottom method through reflection,
 * resolving the method on first use and caching it in static fields shared by all instances.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ReflectiveViewLayout extends ViewLayoutBase {
  private static Method setLeftTopRightBottomMethod;
  private static boolean methodResolved = false;

  @Override
  public final void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
    if (!methodResolved) {
      try {
        setLeftTopRightBottomMethod = View.class.getDeclaredMethod(
            "setLeftTopRightBottom",
            new Class[]{
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE,
                Integer.TYPE});
        setLeftTopRightBottomMethod.setAccessible(true);
      } catch (NoSuchMethodException e) {
        // Method not available; it stays unset.
      }
      // This is set even when the lookup fails, so a missing method is never searched for again
      // and later calls do nothing.
      methodResolved = true;
    }
    if (setLeftTopRightBottomMethod != null) {
      try {
        setLeftTopRightBottomMethod.invoke(view, left, top, right, bottom);
      } catch (IllegalAccessException e) {
      } catch (InvocationTargetException e) {
        // Errors thrown inside the view method are rethrown unchecked with their original cause.
        throw new RuntimeException(e.getCause());
      }
    }
  }
}
