package unnamed;

import unnamed.ImmutableList;

/**
 * Main thread task that installs the top items fetched by a load into the loader.
 */
final class TopItemsUpdateTask implements Runnable {

  /** The parent loader. */
  private CarouselInfoLoader loader;

  /** The timestamp of the request that fetched the items. */
  private long timestamp;

  /** The fetched top items. */
  private ImmutableList<RecentItem> items;

  TopItemsUpdateTask(CarouselInfoLoader loader, long timestamp, ImmutableList<RecentItem> items) {
    this.loader = loader;
    this.timestamp = timestamp;
    this.items = items;
  }

  @Override
  public void run() {
    loader.setTopItems(timestamp, items);
  }

}
