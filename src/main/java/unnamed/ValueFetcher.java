package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

import java.io.IOException;

/**
 * An abstract {@link KeyedLoader} that fetches values through a {@link TaskSubmitter}.
 *
 */
public abstract class ValueFetcher<K, V> implements KeyedLoader<K, V> {
  /**
   * The guard hands a fetched value to onValueReady, through this listener, when the value is not
   * delivered to the future.
   */
  private FutureDependentValueGuard.Listener<V> guardListener = new FetcherValueListener(this);
  private TaskSubmitter<? super K> executor;

  public ValueFetcher(TaskSubmitter<? super K> executor) {
    if (executor == null) {
      throw new NullPointerException();
    }
    this.executor = executor;
  }

  public abstract V fetch(K key) throws IOException, InterruptedException;

  @Override
  public final ListenableFuture<V> load(K key) {
    FutureDependentValueGuard<V> futureDependentValueGuard = new FutureDependentValueGuard<>(guardListener);
    if (key == null) {
      throw new NullPointerException();
    }
    // The future is given to the guard only after submission. The callable can finish first, so it
    // writes the value into the guard itself.
    ListenableFuture<V> submitFuture = executor.submit(key, new GuardedFetchCallable<>(this, key, futureDependentValueGuard));
    futureDependentValueGuard.setFuture(submitFuture);
    return submitFuture;
  }

  /**
   * Called by the value guard of {@link #load} with a fetched value. Does nothing by default.
   */
  protected void onValueReady(V value) {
  }
}
