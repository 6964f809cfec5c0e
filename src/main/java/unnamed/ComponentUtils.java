package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Reaches the injection component of the activity that hosts a fragment, dialog or view. The
 * activity keeps its component ({@link ComponentHolder}); an interface the component does not
 * implement is looked up on the activity itself (visitors and callbacks the activity answers).
 */
public final class ComponentUtils {

  private ComponentUtils() {
  }

  /**
   * Returns the component of the context's activity as the given type.
   *
   * @throws IllegalStateException if neither the component nor the activity is of that type
   */
  public static <T> T getComponent(Class<T> type, Context context) {
    Context host = context;
    while (!(host instanceof Activity) && !(host instanceof ComponentHolder)
        && host instanceof ContextWrapper) {
      Context base = ((ContextWrapper) host).getBaseContext();
      if (base == null || base == host) {
        break;
      }
      host = base;
    }
    if (host instanceof ComponentHolder) {
      Object component = ((ComponentHolder) host).getComponent();
      if (type.isInstance(component)) {
        return type.cast(component);
      }
    }
    if (type.isInstance(host)) {
      return type.cast(host);
    }
    throw new IllegalStateException(
        (host == null ? "null" : host.getClass().getName()) + " holds no " + type.getName());
  }
}
