package unnamed;

import com.google.android.apps.docs.driveintelligence.quickaccess.fetching.NextDocListApi;
import unnamed.MoreExecutors;

import lombok.SneakyThrows;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

public final class NextDocFetcher {
  /** Max number of items to fetch from service. */
  public final int maxResults;

  public final NextDocListApi api;

  private ListenableExecutor executor;
  private Clock clock;

  public final String teamDriveId;

  public static final class FetcherParams {
    public final Predictor predictor;
    public final Clock clock;
    public final ListenableExecutor executor;

    @Inject
    public FetcherParams(Predictor predictor, Clock clock) {
      // Every FetcherParams creates its own unbounded cached thread pool, and nothing here shuts
      // it down.
      this.executor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
      this.predictor = predictor;
      this.clock = clock;
    }
  }

  /**
   * @param item max number of items to query.
   * @param teamDriveId If not null, a teamDriveId to get predictions from.
   */
  NextDocFetcher(NextDocListApi api, int item, String teamDriveId, ListenableExecutor executor, Clock clock) {
    this.maxResults = item;
    this.teamDriveId = teamDriveId;
    this.api = api;
    this.executor = executor;
    this.clock = clock;
  }

  /**
   * Fetches next doc items from the server within the given time limit.
   */
  @SneakyThrows
  public final FetchResult fetch(Duration timeout) throws IOException, TimeoutException {
    // Taken before the request is submitted, so the result's timestamp marks when the fetch began.
    long now = clock.read();
    ListenableFuture<NextDocListApi.QuickAccessDocumentHolder> future = executor.submit(new FetchCallable(this));

    NextDocListApi.QuickAccessDocumentHolder actual;
    try {
      // A negative amount means wait with no limit; zero still goes through the timed wait.
      if (timeout.amount < 0) {
        // No timeout
        actual = Futures.getChecked(future, ExecutionException.class);
      } else {
        // Use given timeout to wait.
        actual = Futures.getChecked(future, ExecutionException.class, timeout.amount, timeout.unit);
      }
    } catch (ExecutionException e) {
      Throwable thrown = e.getCause();
      if (thrown instanceof IOException) {
        // Unwraps the task's IOException so callers see the original type; SneakyThrows lets it
        // escape without a throws clause.
        throw (IOException) e.getCause();
      } else if (thrown instanceof TimeoutException) {
        throw (TimeoutException) e.getCause();
      } else {
        // Any other cause, including an unchecked one, is rethrown wrapped in a RuntimeException.
        throw new RuntimeException(thrown);
      }
    }

    return new FetchResult(actual, now);
  }
}
