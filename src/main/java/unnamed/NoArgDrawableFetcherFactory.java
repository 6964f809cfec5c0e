/*
 * Factory with one shared, field-free instance. Its get method builds a fresh uri-spec supplier
 * through ThumbnailModule.provideUriFetcher on every call.
 */
package unnamed;

import com.google.android.apps.docs.entry.fetching.FetchSpec;

import dagger.internal.Factory;

public final class NoArgDrawableFetcherFactory
    implements Factory<DrawableSupplier<FetchSpec>> {
  public static final NoArgDrawableFetcherFactory INSTANCE =
      new NoArgDrawableFetcherFactory();

  @Override
  public final DrawableSupplier<FetchSpec> get() {
    return ThumbnailModule.provideUriFetcher();
  }
}
