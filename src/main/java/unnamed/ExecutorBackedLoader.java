/*
 * Passes every load straight to a delegate. It also holds the submitters and distance queues that
 * sit behind that delegate, so that one object can shut down every executor and retarget every
 * queue.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ExecutorBackedLoader<K, V> implements KeyedLoader<K, V> {
    public final KeyedLoader<K, V> delegate;
    private List<SwappingQueueSubmitter<?>> executors;
    private List<DistanceQueue<Long, ?>> listeners;

    public ExecutorBackedLoader(KeyedLoader<K, V> delegate, List<SwappingQueueSubmitter<?>> executors, List<DistanceQueue<Long, ?>> listeners) {
        // The delegate and the executor list are null-checked up front. The listener list gets no
        // explicit check here.
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = (KeyedLoader) delegate;
        if (executors == null) {
            throw new NullPointerException();
        }
        this.executors = ImmutableList.copyOf((Collection) executors);
        this.listeners = ImmutableList.copyOf(listeners);
    }

    /**
     * Calls shutdown on the executor of each submitter, in list order.
     */
    public void shutdownExecutors() {
        Iterator<SwappingQueueSubmitter<?>> it = this.executors.iterator();
        while (it.hasNext()) {
            SwappingQueueSubmitter<?> submitter = it.next();
            submitter.executor.shutdown();
        }
    }

    /**
     * Sets the same distance, boxed as a Long, as the target of every queue.
     */
    public void notifyListeners(long distance) {
        Iterator<DistanceQueue<Long, ?>> it = this.listeners.iterator();
        while (it.hasNext()) {
            DistanceQueue<Long, ?> queue = it.next();
            queue.setTarget(Long.valueOf(distance));
        }
    }

    @Override
    public final ListenableFuture<V> load(K key) {
        return this.delegate.load(key);
    }
}
