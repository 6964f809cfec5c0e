/*
 * Dagger factory that returns PredictModule's per-account timeout lookup, built over the current
 * FlagStore and typed as a raw Function.
 */
package unnamed;

import dagger.internal.Factory;

public final class ConfigLookupFactory implements Factory {
  private Provider<FlagStore> config;

  public ConfigLookupFactory(Provider<FlagStore> config) {
    this.config = config;
  }

  @Override
  public final Object get() {
    return (Function) PredictModule.provideConfigLookup(config.get());
  }
}
