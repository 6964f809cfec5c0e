package unnamed;

import dagger.internal.Factory;

/**
 * Builds a new ThumbnailBitmapCacheProvider on every get(); each call builds a whole fetch chain.
 */
public final class ThumbnailBitmapCacheProviderFactory implements Factory<ThumbnailBitmapCacheProvider> {
  private Provider2<FetchRouter.FetchComponents> builderProviderField;
  private Provider2<FeatureChecker> featuresProvider;
  private Provider2<FlagStore> preferencesProvider;

  public ThumbnailBitmapCacheProviderFactory(Provider2<FetchRouter.FetchComponents> builderProviderField, Provider2<FeatureChecker> featuresProvider, Provider2<FlagStore> preferencesProvider) {
    this.builderProviderField = builderProviderField;
    this.featuresProvider = featuresProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
	public ThumbnailBitmapCacheProvider get() {
    return new ThumbnailBitmapCacheProvider(this.builderProviderField.get(), this.featuresProvider.get(), this.preferencesProvider.get());
  }
}
