package unnamed;

/**
 * Runs on the loader's worker thread: finds the recent documents for the query in the local store
 * and hands them to the main thread, tagged with the load's timestamp so a newer load wins.
 */
final class QueryLoadTask implements Runnable {
  private CarouselInfoLoader loader;
  private String query;
  private long timestamp;

  QueryLoadTask(CarouselInfoLoader loader, String query, long timestamp) {
    this.loader = loader;
    this.query = query;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    ImmutableList<CarouselItemEntry> items =
        loader.recentDocumentFinder.findRecentDocuments(loader.maxResults, query);
    loader.runOnMain(new ItemListUpdateTask(loader, timestamp, items));
  }
}
