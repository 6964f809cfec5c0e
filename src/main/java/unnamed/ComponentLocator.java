package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Looks up a component by its class and tag.
 */
public final class ComponentLocator {

  /**
   * Tries to find the component in the provided context.
   * <p>
   * This method first asks the context, if it is a {@link ServiceLocator}, then
   * checks whether the context itself is an instance of the component, and
   * finally, if a tag is given and the context is a {@link HostActivity}, looks
   * for a fragment with that tag that is an instance of the component.
   *
   * @param context the context that will be used
   * @param clazz   the class of the component
   * @param tag     the tag of the component
   * @return the requested component or null, if one could not be found
   */
  public static <T> T findComponent(Context context, Class<T> clazz,
      String tag) {
    // Order matters: a hit from the service locator wins over the context itself, which wins over
    // a tagged fragment.
    T component = null;
    if (context instanceof ServiceLocator) {
      ServiceLocator locator = (ServiceLocator) context;
      component = locator.getComponent(clazz, tag);
    }
    if (component == null && clazz.isInstance(context)) {
      component = clazz.cast(context);
    }
    // Without a tag no fragment lookup is made.
    if (component == null && tag != null && context instanceof HostActivity) {
      HostActivity hostActivity = (HostActivity) context;
      FragmentManager2 fragmentManager = (FragmentManager2) hostActivity.fragments.host.fragmentManager;
      Fragment fragment = fragmentManager.findFragmentByTag(tag);
      // A missing fragment is null and fails isInstance, so the result stays null.
      if (clazz.isInstance(fragment)) {
        component = clazz.cast(fragment);
      }
    }
    return component;
  }
}
