/*
 * Factory that builds the thumbnail pager factory from the provided builder through
 * ThumbnailModule.provideSchedulerFactory and turns a null result into a NullPointerException. The
 * builder's Glide flag decides which pager implementation is returned.
 */
package unnamed;

import dagger.internal.Factory;

public final class ThumbnailSchedulerFactory
    implements Factory<ThumbnailPager.PagerFactory> {
  private Provider<ThumbnailModule.ThumbnailHolderBuilder> holderBuilderProvider;

  public ThumbnailSchedulerFactory(Provider<ThumbnailModule.ThumbnailHolderBuilder> holderBuilderProvider) {
    this.holderBuilderProvider = holderBuilderProvider;
  }

  @Override
  public final ThumbnailPager.PagerFactory get() {
    ThumbnailPager.PagerFactory factory = ThumbnailModule.provideSchedulerFactory(this.holderBuilderProvider.get());
    if (factory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return factory;
  }
}
