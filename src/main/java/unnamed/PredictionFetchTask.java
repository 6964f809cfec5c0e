/*
 * Wraps the fetcher's loadRecentEntries for one query as a Callable, so the load runs on an
 * executor and an EntryFetchException fails the returned future.
 */
package unnamed;

import java.util.concurrent.Callable;

final class PredictionFetchTask implements Callable<ImmutableList<RecentItem>> {
  private QuickAccessFetcher fetcher;
  private String query;

  PredictionFetchTask(final QuickAccessFetcher fetcher, final String query) {
    this.fetcher = fetcher;
    this.query = query;
  }

  @Override
  public final ImmutableList<RecentItem> call() throws EntryFetchException {
    return fetcher.loadRecentEntries(query);
  }
}
