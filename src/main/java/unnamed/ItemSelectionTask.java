package unnamed;

/**
 * Load task to store item metadata and refresh the item's row.
 */
final class ItemSelectionTask implements Runnable {

  /**
   * The parent loader.
   */
  private CarouselInfoLoader loader;

  /**
   * The current document item row.
   */
  private CarouselInfoLoader.CarouselItem item;

  /**
   * The chip to install.
   */
  private DocumentMetadata chip;

  ItemSelectionTask(CarouselInfoLoader loader, CarouselInfoLoader.CarouselItem item,
      DocumentMetadata chip) {
    this.loader = loader;
    this.item = item;
    this.chip = chip;
  }

  @Override
  public void run() {
    // The row is refreshed only when the store reports that it accepted the new metadata.
    if (loader.predictionStore.storeResult(item, chip)) {
      loader.update(item);
    }
  }

}
