/*
 * Dagger factory that creates a new FilterRegistryProvider on each get call. It passes in the
 * optional registry supplied by the injected provider.
 */
package unnamed;

import dagger.internal.Factory;

public final class FilterRegistryProvider_Factory
    implements Factory<FilterRegistryProvider> {
  private Provider<Optional<FilterRegistry>> filterRegistryOptional;

  public FilterRegistryProvider_Factory(
      Provider<Optional<FilterRegistry>> filterRegistryOptional) {
    this.filterRegistryOptional = filterRegistryOptional;
  }

  @Override
  public FilterRegistryProvider get() {
    return new FilterRegistryProvider(filterRegistryOptional.get());
  }
}
