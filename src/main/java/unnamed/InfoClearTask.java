package unnamed;

/**
 * Load task to mark the information result as loaded without a value.
 */
final class InfoClearTask implements Runnable {

  /**
   * The parent loader.
   */
  private CarouselInfoLoader loader;

  /**
   * The current request timestamp.
   */
  private long timestamp;

  InfoClearTask(CarouselInfoLoader loader, long timestamp) {
    this.loader = loader;
    this.timestamp = timestamp;
  }


  @Override
  public void run() {
    CacheSlot<FetchResult> slot = loader.infoSlot;
    // A null value that is marked valid means the info request failed; it is not the same as still
    // loading.
    if (!slot.valid && (timestamp == slot.timestamp)) {
      slot.value = null;
      slot.valid = true;
    }

    loader.publish();
  }

}
