package unnamed;

import dagger.internal.Factory;

/**
 * This is a factory for {@link SettingsBundle.SettingsSource}s.
 */
public final class SettingsSourceFactory implements Factory {
  private Provider2<FlagStore> sourceProvider;

  public SettingsSourceFactory(Provider2<FlagStore> settingsStoreProvider) {
    sourceProvider = settingsStoreProvider;
  }

  public static Factory<SettingsBundle.SettingsSource> create(
      Provider2<FlagStore> provider) {
    return new SettingsSourceFactory(provider);
  }

  /**
   * Asks the provider on every call, so each SettingsSource wraps the store returned at that time.
   */
  @Override public final Object get() {
    return new SettingsBundle.SettingsSource(
        sourceProvider.get());
  }
}
