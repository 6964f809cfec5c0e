/*
 * Builds a new ThumbnailBitmapProvider on every get from the current context and flag store, so
 * each instance has its own per-thread bitmap caches.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ThumbnailBitmapProviderFactory implements Factory<ThumbnailBitmapProvider> {
  private Provider<Context> contextProvider;
  private Provider<FlagStore> configProvider;

  public ThumbnailBitmapProviderFactory(Provider<Context> contextProvider, Provider<FlagStore> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
	public ThumbnailBitmapProvider get() {
    return new ThumbnailBitmapProvider(this.contextProvider.get(), this.configProvider.get());
  }
}
