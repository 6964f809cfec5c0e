/*
 * Factory that obtains a context from its provider on every get call and returns the avatar
 * supplier that ThumbnailModule.provideAvatarFetcher builds from it. Each call therefore creates a
 * new supplier.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.fetching.FetchSpec;

import dagger.internal.Factory;

public final class ContextDrawableFetcherFactory implements Factory<DrawableSupplier<FetchSpec>> {
  private Provider<Context> contextProvider;

  public ContextDrawableFetcherFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }


  @Override
  public final DrawableSupplier<FetchSpec> get() {
    return ThumbnailModule.provideAvatarFetcher(this.contextProvider.get());
  }
}
