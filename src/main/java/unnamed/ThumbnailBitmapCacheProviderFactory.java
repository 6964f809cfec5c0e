/*
 * Creates a new ThumbnailBitmapCacheProvider on each get, taking the components, feature checker
 * and flag store from their providers at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class ThumbnailBitmapCacheProviderFactory implements Factory<ThumbnailBitmapCacheProvider> {
  private Provider<FetchRouter.FetchComponents> builderProviderField;
  private Provider<FeatureChecker> featuresProvider;
  private Provider<FlagStore> preferencesProvider;

  public ThumbnailBitmapCacheProviderFactory(Provider<FetchRouter.FetchComponents> builderProviderField, Provider<FeatureChecker> featuresProvider, Provider<FlagStore> preferencesProvider) {
    this.builderProviderField = builderProviderField;
    this.featuresProvider = featuresProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
	public ThumbnailBitmapCacheProvider get() {
    // No null checks happen here; the provider's constructor throws NullPointerException if any of
    // the three values is null.
    return new ThumbnailBitmapCacheProvider(this.builderProviderField.get(), this.featuresProvider.get(), this.preferencesProvider.get());
  }
}
