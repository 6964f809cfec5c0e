package unnamed;

/**
 * A compute thread callback that clears the information result on a fetcher error.
 */
final class InfoErrorCallback implements Callbacks.Consumer<Throwable> {

  /**
   * A handle onto the parent loader that this callback works on.
   */
  private CarouselInfoLoader loader;

  /**
   * The current request timestamp.
   */
  private long timestamp;

  InfoErrorCallback(CarouselInfoLoader loader, long timestamp) {
    this.loader = loader;
    this.timestamp = timestamp;
  }

  @Override
  public void accept(Throwable param) {
    // A failed info fetch leaves a valid null value, which makes publish fall back to the local
    // recent items.
    loader.runOnMain(new InfoClearTask(loader, timestamp));
  }

}
