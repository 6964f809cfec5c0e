package unnamed;

/**
 * A compute thread callback that installs an empty top item list on fetch failure.
 */
final class LoadErrorCallback implements Callbacks.Consumer<Throwable> {

  /**
   * A handle onto the parent loader that this callback works on.
   */
  private CarouselInfoLoader loader;

  /**
   * The current request timestamp.
   */
  private long timestamp;

  LoadErrorCallback(CarouselInfoLoader loader, long timestamp) {
    this.loader = loader;
    this.timestamp = timestamp;
  }

  /**
   * A failed top-items fetch behaves like an empty list, so publishing is not held up waiting for
   * it.
   */
  @Override
  public void accept(Throwable param) {
    loader.runOnMain(new EmptyLoadTask(loader, timestamp));
  }

}
