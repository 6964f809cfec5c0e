package unnamed;

/**
 * Load task to install a new published fetch result.
 */
final class InfoUpdateTask implements Runnable {

  /**
   * The parent loader.
   */
  private CarouselInfoLoader loader;

  /**
   * The current request timestamp.
   */
  private long timestamp;

  /**
   * The fetch result.
   */
  private FetchResult result;

  InfoUpdateTask(CarouselInfoLoader loader, long timestamp, FetchResult param) {
    this.loader = loader;
    this.timestamp = timestamp;
    this.result = param;
  }

  @Override
  public void run() {
    CacheSlot<FetchResult> slot = loader.infoSlot;
    // Only a result from the current load is stored, and only once per load.
    if (!slot.valid && (timestamp == slot.timestamp)) {
      slot.value = result;
      slot.valid = true;
    }

    loader.publish();
  }

}
