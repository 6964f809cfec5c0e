/*
 * Given the recent items from the first stage of a request, submits a WrappedFetchTask for the
 * stored fetcher, account and query on the fetcher's executor and returns that task's future.
 */
package unnamed;

final class ChainedFetchFunction implements AsyncFunction<ImmutableList<RecentItem>, FetchResult> {
  private QuickAccessFetcher fetcher;
  private AccountId account;
  private String query;

  ChainedFetchFunction(final QuickAccessFetcher fetcher, final AccountId account,
                       final String query) {
    this.fetcher = fetcher;
    this.account = account;
    this.query = query;
  }

  @Override
  public final ListenableFuture<FetchResult> apply(ImmutableList<RecentItem> items) {
    return fetcher.executor.submit(new WrappedFetchTask(fetcher, account, query, items));
  }
}
