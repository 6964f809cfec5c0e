package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Utility methods for safely using Activity and Context objects.
 */
public final class ContextUtils {
  private ContextUtils() {}

  /**
   * Retrieves the safest Context or ApplicationContext for the given argument.
   *
   * <p>ContextWrapper objects are unwrapped until an Application, Activity, Service or
   * android.test.mock.MockContext is found. If no such Context is reached, the ApplicationContext
   * of the last Context is returned.
   *
   * @param context the Context to use as a starting point for determining what is safe
   * @return the most safe Context or ApplicationContext for the context argument
   * @throws NullPointerException if the context argument is null
   */
  public static Context getSafeContext(Context context) {
    if (context == null) {
      throw new NullPointerException("provided Context is null");
    }
    Context current = context;
    // Walks down the wrapper chain; stops at the first Application, Activity, Service or
    // MockContext.
    while (true) {
      boolean safe;
      if (current instanceof Application || current instanceof Activity
          || current instanceof Service) {
        safe = true;
      } else {
        // MockContext is looked up by name because the test class may be absent at runtime.
        Class<?> mockContextClass = loadMockContextClass();
        safe = mockContextClass != null && mockContextClass.isInstance(current);
      }
      if (safe) {
        return current;
      }
      if (!(current instanceof ContextWrapper)) {
        // A non-wrapper that is not known to be safe falls back to the application context.
        return toApplicationContext(current);
      }
      Context baseContext = ((ContextWrapper) current).getBaseContext();
      // A wrapper with no base ends the walk the same way.
      if (baseContext == null) {
        return toApplicationContext(current);
      }
      current = baseContext;
    }
  }

  private static Class<?> loadMockContextClass() {
    ClassLoader cl = ContextUtils.class.getClassLoader();
    Class<?> c;
    try {
      c = cl.loadClass("android.test.mock.MockContext");
    } catch (ClassNotFoundException cnfe) {
      c = null;
    }
    return c;
  }

  /**
   * Retrieves the ApplicationContext for the given Context.
   *
   * @param context the Context to convert
   * @return the ApplicationContext of the context argument
   * @throws IllegalArgumentException if getApplicationContext() returns null or does not return
   *     an Application
   */
  private static Context toApplicationContext(Context context) {
    if (context instanceof Application) {
      return context;
    }

    // Throws IllegalArgumentException if this is null or not an Application.
    Context applicationContext = context.getApplicationContext();
    if (applicationContext == null) {
      throw new IllegalArgumentException(Preconditions.format(
          "%s getApplicationContext() returns null", new Object[] {context}));
    }

    if (applicationContext instanceof Application) {
      return applicationContext;
    }
    throw new IllegalArgumentException(Preconditions.format(
        "%s getApplicationContext() does not return an instance of Application",
        new Object[] {context}));
  }
}
