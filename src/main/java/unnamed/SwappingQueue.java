package unnamed;

import java.util.concurrent.BlockingQueue;

/**
 * A {@link java.util.concurrent.BlockingQueue} which supports special handling
 * of elements based on some queue-defined criteria.
 *
 * @param <E> element type
 */
public interface SwappingQueue<E> extends BlockingQueue<E> {
  /**
   * Swaps the specified element into the queue based on some queue-dependent
   * criteria, returning the element itself if it was rejected, another element
   * that was evicted to make room, or null.
   */
  E swap(E element);
}
