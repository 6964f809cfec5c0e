package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs work on behalf of a key, for example on a pool chosen by the key, and hands back its result
 * as a future.
 */
public interface TaskSubmitter<K> {
  <V> ListenableFuture<V> submit(K key, Callable<V> callable);
}
