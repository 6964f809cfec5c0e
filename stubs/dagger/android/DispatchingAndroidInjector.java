// Stand-in for Dagger-Android's DispatchingAndroidInjector: the members this app calls.
package dagger.android;

import java.util.Map;
import unnamed.Provider;

/**
 * Injects an Android object through the injector builder bound to the object's concrete class.
 */
public final class DispatchingAndroidInjector<T> implements AndroidInjector<T> {
  private final Map<Class<?>, Provider<AndroidInjector.Builder<?>>> injectorBuilders;

  DispatchingAndroidInjector(Map<Class<?>, Provider<AndroidInjector.Builder<?>>> injectorBuilders) {
    this.injectorBuilders = injectorBuilders;
  }

  /**
   * Injects the instance with the injector bound to its class.
   *
   * @throws IllegalArgumentException if no injector is bound to the instance's class
   */
  @SuppressWarnings("unchecked")
  @Override
  public void inject(T instance) {
    Provider<AndroidInjector.Builder<?>> builderProvider = injectorBuilders.get(instance.getClass());
    if (builderProvider == null) {
      throw new IllegalArgumentException(
          "No injector bound for " + instance.getClass().getCanonicalName());
    }
    AndroidInjector.Builder<T> builder = (AndroidInjector.Builder<T>) builderProvider.get();
    builder.create(instance).inject(instance);
  }
}
