package unnamed;

import unnamed.ImmutableList;

/**
 * Load task to install an empty top item list.
 */
final class EmptyLoadTask implements Runnable {

  /**
   * The parent loader.
   */
  private CarouselInfoLoader loader;

  /**
   * The current request timestamp.
   */
  private long timestamp;

  EmptyLoadTask(CarouselInfoLoader loader, long timestamp) {
    this.loader = loader;
    this.timestamp = timestamp;
  }

  @Override
  public void run() {
    // An empty top-items list still marks the slot valid, which lets publish go ahead without any
    // pinned items.
    loader.setTopItems(timestamp, ImmutableList.<RecentItem>of());
  }

}
