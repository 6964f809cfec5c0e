package unnamed;

/**
 * A compute thread callback that accepts the result of the information fetch RPC and write it
 * into the loader on the main thread. This callback also starts a background resolution task to
 * populate document metadata where possible.
 */
final class InfoLoadCallback implements Callbacks.Consumer<FetchResult> {

  /**
   * A handle onto the parent loader that this callback works on.
   */
  private CarouselInfoLoader loader;

  /**
   * The current request timestamp.
   */
  private long timestamp;

  InfoLoadCallback(CarouselInfoLoader loader, long timestamp) {
    this.loader = loader;
    this.timestamp = timestamp;
  }

  @Override
  public void accept(FetchResult param) {
    // The info result goes to the main thread, while entry resolution runs on the loader's
    // background executor.
    loader.runOnMain(new InfoUpdateTask(loader, timestamp, param));
    loader.executor.execute(new ResolveEntriesTask(loader, param));
  }

}
