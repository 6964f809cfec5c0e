package unnamed;

import unnamed.ImmutableList;

/**
 * A compute thread callback that accepts the result of the top results RPC request and write it
 * into the loader on the main thread.
 */
final class LoadSuccessCallback implements Callbacks.Consumer<ImmutableList<RecentItem>> {

  /**
   * A handle onto the parent loader that this callback works on.
   */
  private CarouselInfoLoader loader;

  /**
   * The current request timestamp.
   */
  private long timestamp;

  LoadSuccessCallback(CarouselInfoLoader loader, long timestamp) {
    this.loader = loader;
    this.timestamp = timestamp;
  }

  /**
   * Callbacks can run on any thread, so the result is handed to the main thread, where the slots
   * are changed.
   */
  @Override
  public void accept(ImmutableList<RecentItem> param) {
    loader.runOnMain(new TopItemsUpdateTask(loader, timestamp, param));
  }

}
