/*
 * Dagger factory that chooses which BitmapLoader to supply. It builds a ThumbnailBitmapLoader from
 * the context and the cache service's fetcher when both feature checks pass and the service is
 * present; otherwise it returns the default provider's value. All four providers are read on every
 * call, even when the default value is then discarded.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.app.CommonFeature;

import dagger.internal.Factory;

public final class ConditionalEngineFactory implements Factory {
  private Provider<ThumbnailProvider> defaultProvider;
  private Provider<Context> contextProvider;
  private Provider<FeatureChecker> featureProvider;
  private Provider<Optional<ThumbnailCacheService>> accountProvider;

  public ConditionalEngineFactory(Provider<ThumbnailProvider> defaultProvider, Provider<Context> contextProvider, Provider<FeatureChecker> featureProvider, Provider<Optional<ThumbnailCacheService>> accountProvider) {
    this.defaultProvider = defaultProvider;
    this.contextProvider = contextProvider;
    this.featureProvider = featureProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public final Object get() {
    Object altBitmapLoader = defaultProvider.get();
    Context context = contextProvider.get();
    FeatureChecker checker = featureProvider.get();
    Optional<ThumbnailCacheService> accountOptional = accountProvider.get();

    // Evaluates left to right and stops early, so CommonFeature.C is checked only when
    // NOT_EDITOR_APP is enabled, and the optional is consulted last.
    boolean useThumbnails =
        checker.isEnabled(FeatureConditions.NOT_EDITOR_APP) &&
        checker.isEnabled(CommonFeature.C) &&
        accountOptional.isPresent();

    if (useThumbnails) {
      altBitmapLoader = new ThumbnailBitmapLoader(context, accountOptional.get().fetcher);
    }

    // Only the default path can yield null, because a new expression never does. The cast that
    // follows throws ClassCastException if the default value is not a BitmapLoader.
    if (altBitmapLoader == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (BitmapLoader) altBitmapLoader;
  }
}
