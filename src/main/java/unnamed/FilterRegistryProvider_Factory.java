package unnamed;

import dagger.internal.Factory;

public final class FilterRegistryProvider_Factory
    implements Factory<FilterRegistryProvider> {
  private Provider2<Optional<FilterRegistry>> filterRegistryOptional;

  public FilterRegistryProvider_Factory(
      Provider2<Optional<FilterRegistry>> filterRegistryOptional) {
    this.filterRegistryOptional = filterRegistryOptional;
  }

  /**
   * Each call builds a new provider from the current optional value.
   */
  @Override
  public FilterRegistryProvider get() {
    return new FilterRegistryProvider(filterRegistryOptional.get());
  }
}
