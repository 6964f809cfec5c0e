package unnamed;

import unnamed.ImmutableList;

import java.util.List;

/**
 * Load task to perform an update of the local recent item state.
 */
final class ItemListUpdateTask implements Runnable {

  /**
   * The parent loader.
   */
  private CarouselInfoLoader loader;

  /**
   * The current request timestamp.
   */
  private long timestamp;

  /**
   * The collected entry set.
   */
  private ImmutableList<CarouselItemEntry> items;

  ItemListUpdateTask(CarouselInfoLoader loader, long timestamp, ImmutableList<CarouselItemEntry> items) {
    this.loader = loader;
    this.timestamp = timestamp;
    this.items = items;
  }

  @Override
  public void run() {
    CacheSlot<List<CarouselItemEntry>> slot = loader.recentItemsSlot;
    // Results with an old timestamp are dropped, but publish is still called so earlier valid
    // slots can complete a round.
    if (!slot.valid && (timestamp == slot.timestamp)) {
      slot.value = items;
      slot.valid = true;
    }

    loader.publish();
  }

}
