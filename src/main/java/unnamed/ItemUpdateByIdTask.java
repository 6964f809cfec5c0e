package unnamed;

import java.util.List;

/**
 * Load task to populate the resource ID cache.
 */
final class ItemUpdateByIdTask implements Runnable {

  /**
   * The parent loader.
   */
  private CarouselInfoLoader loader;

  /**
   * The current resource ID.
   */
  private String id;

  /**
   * The current document chip.
   */
  private DocumentMetadata chip;

  ItemUpdateByIdTask(CarouselInfoLoader loader, String id, DocumentMetadata chip) {
    this.loader = loader;
    this.id = id;
    this.chip = chip;
  }

  @Override
  public void run() {
    // Attempt to find the entry index.
    CarouselInfoLoader.CarouselItem item = null;

    // For now, only update existing entries.
    for (List<CarouselInfoLoader.CarouselItem> section : loader.sections) {
      boolean terminate = false;
      for (CarouselInfoLoader.CarouselItem current : section) {
        // Only the first item with the id is found; placeholder items have no item and are
        // skipped.
        if ((current.item != null) && current.item.getId().equals(id)) {
          item = current;
          terminate = true;
          break;
        }
      }

      // Stop at the first match.
      if (terminate) {
        break;
      }
    }

    // Store the chip and refresh the row when the store accepts it.
    if (loader.predictionStore.storeResult(item, chip)) {
      loader.update(item);
    }
  }

}
