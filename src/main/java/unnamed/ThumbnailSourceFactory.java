/*
 * Factory that wraps the provided ThumbnailHolderBuilder in new ThumbnailViewParams through
 * ThumbnailModule.provideHolderInfo on every get call. A null result throws NullPointerException,
 * so the provider never yields null.
 */
package unnamed;

import dagger.internal.Factory;

public final class ThumbnailSourceFactory implements Factory<ThumbnailImageHolder.ThumbnailViewParams> {
  private Provider<ThumbnailModule.ThumbnailHolderBuilder> holderBuilderProvider;

  public ThumbnailSourceFactory(Provider<ThumbnailModule.ThumbnailHolderBuilder> holderBuilderProvider) {
    this.holderBuilderProvider = holderBuilderProvider;
  }


  @Override
  public final ThumbnailImageHolder.ThumbnailViewParams get() {
    ThumbnailImageHolder.ThumbnailViewParams info = ThumbnailModule.provideHolderInfo(this.holderBuilderProvider.get());
    if (info == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return info;
  }
}
