package unnamed;

/**
 * Background task to fill in local entries associated with the fetched suggestions.
 */
final class ResolveEntriesTask implements Runnable {

  /**
   * The parent loader.
   */
  private CarouselInfoLoader loader;

  /**
   * The fetch result.
   */
  private FetchResult result;

  ResolveEntriesTask(CarouselInfoLoader loader, FetchResult result) {
    this.loader = loader;
    this.result = result;
  }

  @Override
  public void run() {
    // Each suggestion is looked up one after another on the background thread and posts its own
    // update.
    CollectionUtils.forEach(result.result.getDocuments(), new ResourceLookupCallback(loader));
  }

}
