package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;
import unnamed.MoreExecutors;

/**
 * Transforms the output of a {@link KeyedLoader} to a different type.
 *
 * @param <K> key type
 * @param <E> source type
 * @param <V> value type
 */
public abstract class TransformingFetcher<K, E, V> implements KeyedLoader<K, V> {
  /**
   * Source values that are not passed on to the computation are released through onSourceReady.
   */
  private FutureDependentValueGuard.Listener<E> sourceListener = new SourceReadyListener(this);
  private FutureDependentValueGuard.Listener<V> valueListener = new ResultListener(this);
  private KeyedLoader<K, ? extends E> source;
  private TaskSubmitter<? super K> loader;

  public TransformingFetcher(TaskSubmitter<? super K> loader, KeyedLoader<K, ? extends E> valueLoader) {
    if (valueLoader == null) {
      throw new NullPointerException();
    }
    this.source = valueLoader;
    if (loader == null) {
      throw new NullPointerException();
    }
    this.loader = loader;
  }

  /**
   * Builds the result from the source value.
   */
  public abstract V compute(K k, E e) throws InterruptedException, TransformException, KindAwareThumbnailLoader.UnexpectedKindException, FetchFailedException;

  /**
   * Called by the value guard of {@link #load} with a computed value. Does nothing by default.
   */
  public void onResult(V result) {
  }

  /**
   * Loads the source value and computes the result from it.
   */
  @Override
  public final ListenableFuture<V> load(K key) {
    FutureDependentValueGuard<E> sourceGuard = new FutureDependentValueGuard<>(sourceListener);
    FutureDependentValueGuard<V> valueGuard = new FutureDependentValueGuard<>(valueListener);
    ListenableFuture<? extends E> sourceFuture = this.source.load(key);
    Futures.addCallback(sourceFuture, sourceGuard.callback, MoreExecutors.DirectExecutor.INSTANCE);
    // The computation is submitted through loader once the source completes.
    ListenableFuture<V> intermediate = Futures.transformAsync(sourceFuture, new GuardedLoader(this, loader, key, sourceGuard, valueGuard), MoreExecutors.DirectExecutor.INSTANCE);
    // A failure is turned into a failed future that the value guard also observes.
    ListenableFuture<V> result = FutureUtils.catching(intermediate, new FailureFallback<>(valueGuard));
    // Both guards watch the final future. If it is cancelled, any source value or result produced
    // later goes to the release hooks.
    sourceGuard.setFuture(result);
    valueGuard.setFuture(result);
    return result;
  }


  /**
   * Called by the source value guard of {@link #load} with a source value. Does nothing by default.
   */
  public void onSourceReady(E sourceValue) {
  }
}
