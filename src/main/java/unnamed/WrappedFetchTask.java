package unnamed;

import java.util.concurrent.Callable;

/**
 * Fetches the server's predictions for the query, given the recent entries already loaded, on the
 * fetcher's executor.
 */
final class WrappedFetchTask implements Callable<FetchResult> {
  private QuickAccessFetcher fetcher;
  private AccountId account;
  private String query;
  private ImmutableList<RecentItem> items;

  WrappedFetchTask(QuickAccessFetcher fetcher, AccountId account, String query,
      ImmutableList<RecentItem> items) {
    this.fetcher = fetcher;
    this.account = account;
    this.query = query;
    this.items = items;
  }

  @Override
  public final FetchResult call() throws QuickAccessException {
    return fetcher.fetchPredictions(account, query, items);
  }
}
