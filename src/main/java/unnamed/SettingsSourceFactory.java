/*
 * Wraps whatever FlagStore the injected provider yields in a new SettingsSource on each get(), so
 * the store is fetched per call rather than cached.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * This is a factory for {@link SettingsBundle.SettingsSource}s.
 */
public final class SettingsSourceFactory implements Factory {
  private Provider<FlagStore> sourceProvider;

  public SettingsSourceFactory(Provider<FlagStore> settingsStoreProvider) {
    sourceProvider = settingsStoreProvider;
  }

  public static Factory<SettingsBundle.SettingsSource> create(
      Provider<FlagStore> provider) {
    return new SettingsSourceFactory(provider);
  }

  @Override public final Object get() {
    return new SettingsBundle.SettingsSource(
        sourceProvider.get());
  }
}
