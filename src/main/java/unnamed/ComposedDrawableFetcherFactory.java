/*
 * Dagger factory that builds the composite fetch-spec supplier on every get call. It pulls a
 * context and two suppliers from its providers and passes them to
 * ThumbnailModule.provideCompositeFetcher.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.fetching.FetchSpec;

import dagger.internal.Factory;

public final class ComposedDrawableFetcherFactory implements Factory<DrawableSupplier<FetchSpec>> {
  private Provider<Context> contextProvider;
  private Provider<DrawableSupplier<FetchSpec>> primaryProvider;
  private Provider<DrawableSupplier<FetchSpec>> secondaryProvider;

  public ComposedDrawableFetcherFactory(
      Provider<Context> contextProvider,
      Provider<DrawableSupplier<FetchSpec>> primaryProvider,
      Provider<DrawableSupplier<FetchSpec>> secondaryProvider) {
        this.contextProvider = contextProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
      }


  @Override
  public final DrawableSupplier<FetchSpec> get() {
    // Argument order matters: the primary supplier fills the module's avatar slot and the
    // secondary supplier fills its uri slot.
    return ThumbnailModule.provideCompositeFetcher(this.contextProvider.get(),
            this.primaryProvider.get(), this.secondaryProvider.get());
  }
}
