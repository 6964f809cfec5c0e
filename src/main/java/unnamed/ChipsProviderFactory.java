/*
 * Supplies CarouselData by handing the loader to CarouselModule.provideChips, which first runs and
 * empties the loader's pending tasks. A null result raises NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class ChipsProviderFactory implements Factory<CarouselData> {
  private Provider<CarouselInfoLoader> loaderProvider;

  public ChipsProviderFactory(Provider<CarouselInfoLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public final CarouselData get() {
    CarouselData data = CarouselModule.provideChips(loaderProvider.get());
    if (data == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return data;
  }
}
