package unnamed;

/**
 * Holds the timestamp and pending results of a quick access request.
 */
public final class QuickAccessRequest {

  public final ListenableFuture<ImmutableList<RecentItem>> documents;
  public final ListenableFuture<FetchResult> items;
  public final long timestamp;

  public QuickAccessRequest(
      long timestamp, ListenableFuture<ImmutableList<RecentItem>> documents, ListenableFuture<FetchResult> items
                            ) {
    this.timestamp = timestamp;
    this.documents = documents;
    this.items = items;
  }
}
