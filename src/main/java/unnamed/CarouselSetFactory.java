/*
 * Supplies the CarouselController entry for the controller set binding and rejects a null result
 * with NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class CarouselSetFactory implements Factory<CarouselController> {
  private Provider<CarouselController> carouselProvider;

  public CarouselSetFactory(Provider<CarouselController> carouselProvider) {
    this.carouselProvider = carouselProvider;
  }

  @Override
  public final CarouselController get() {
    // provideControllerSet returns its argument unchanged.
    CarouselController controller = CarouselModule.provideControllerSet(carouselProvider.get());
    if (controller == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return controller;
  }
}
