/*
 * Dagger factory that builds a new ContentKindResolver from the feature checker provider on every
 * get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class EntryProviderFactory implements Factory
{
  private Provider<FeatureChecker> featureCheckerProvider;

  public EntryProviderFactory(Provider<FeatureChecker> provider)
  {
    this.featureCheckerProvider = provider;
  }

  @Override
  public final Object get()
  {
    return new ContentKindResolver(this.featureCheckerProvider.get());
  }
}
