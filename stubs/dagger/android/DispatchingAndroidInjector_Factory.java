// Stand-in for Dagger-Android's DispatchingAndroidInjector_Factory: the members this app calls.
package dagger.android;

import dagger.internal.Factory;
import java.util.Map;
import unnamed.Provider;

/**
 * Makes a new DispatchingAndroidInjector over the current map of injector builders on each get.
 */
public final class DispatchingAndroidInjector_Factory<T> implements Factory<DispatchingAndroidInjector<T>> {
  private final Provider<Map<Class<?>, Provider<AndroidInjector.Builder<?>>>> injectorBuildersProvider;

  public DispatchingAndroidInjector_Factory(
      Provider<Map<Class<?>, Provider<AndroidInjector.Builder<?>>>> injectorBuildersProvider) {
    this.injectorBuildersProvider = injectorBuildersProvider;
  }

  @Override
  public DispatchingAndroidInjector<T> get() {
    return new DispatchingAndroidInjector<T>(injectorBuildersProvider.get());
  }
}
