/*
 * Factory that asks ThumbnailModule.provideHolderFactory to build the thumbnail view creator from
 * the provided builder. It throws NullPointerException if the result is null.
 */
package unnamed;

import dagger.internal.Factory;

public final class ThumbnailHolderFactory
    implements Factory<ThumbnailImageHolder.ThumbnailViewCreator> {
  private Provider<ThumbnailModule.ThumbnailHolderBuilder> holderBuilderProvider;

  public ThumbnailHolderFactory(Provider<ThumbnailModule.ThumbnailHolderBuilder> holderBuilderProvider) {
    this.holderBuilderProvider = holderBuilderProvider;
  }

  @Override
  public final ThumbnailImageHolder.ThumbnailViewCreator get() {
    // Each get call builds a new creator, and through createHolder it also schedules a new
    // analytics flush task.
    ThumbnailImageHolder.ThumbnailViewCreator creator = ThumbnailModule.provideHolderFactory(this.holderBuilderProvider.get());
    if (creator == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return creator;
  }
}
