/*
 * Bounded blocking queue that stores Keyed elements in a TreeMap of FIFO buckets, one bucket per
 * key, and always takes from the bucket whose key is nearest the target. When the queue is full,
 * swap evicts one element from the farthest bucket, but only if the new key is strictly nearer;
 * otherwise it rejects the new element. A single ReentrantLock guards all state. Because the lock
 * is reentrant, public methods can call helpers that lock again. notEmpty wakes blocked takers
 * after each insert, and modCount lets BucketIterator detect outside changes. Keys are cast to
 * Long when the comparator is built, so construction and setTarget only succeed with Long keys.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A bounded blocking queue that hands out the element whose key is nearest to
 * a target key first. When the queue is full, a new element replaces the
 * element farthest from the target if the new one is nearer.
 *
 * @param <K> key type
 * @param <E> element type
 *
 */
public final class DistanceQueue<K extends Comparable<K>,
    E extends DistanceQueue.Keyed<K>> extends AbstractQueue implements
    SwappingQueue {

  /**
   * Reentrant, so helpers such as pollBucket and nearestKey can lock again while a caller already
   * holds it.
   */
  public final ReentrantLock lock = new ReentrantLock();
  /**
   * Signalled after each insert in swap; awaited by take and the timed poll.
   */
  private Condition notEmpty = lock.newCondition();
  private int capacity;
  private Marker<K> marker;
  /**
   * Elements grouped into buckets by key, in key order.
   */
  public final SortedMap<K, Queue<E>> buckets;
  /**
   * Total number of elements across all buckets, not the number of buckets.
   */
  public int size;
  /**
   * Incremented on every insert and removal; BucketIterator compares it against its snapshot.
   */
  public long modCount;
  private K target;
  /**
   * Always rebuilt together with target, so distances are measured from the current target.
   */
  private Comparator<K> comparator;

  /**
   * Capacity must be at least 1 and target non-null; the Long cast means a target of any other
   * type throws ClassCastException here.
   */
  public DistanceQueue(K target, int capacity, Marker<K> marker) {
    buckets = new TreeMap();
    size = 0;
    modCount = 0L;
    boolean validCapacity = false;
    if (capacity > 0) validCapacity = true;
    if (! validCapacity) throw new IllegalArgumentException();
    K localInput = target;
    if (localInput == null) throw new NullPointerException();
    this.target = localInput;
    this.marker = marker;
    Long targetValue = (Long) target;
    if (targetValue == null) throw new NullPointerException();
    comparator = (Comparator<K>) new DistanceComparator(targetValue);
    this.capacity = capacity;
  }

  /**
   * Returns the first-inserted element of the nearest bucket without removing it, or null when the
   * queue is empty.
   */
  private final E peekHead() {
    E otherwise = null;
    lock.lock();
    try {
      K nearestKey = nearestKey(target);
      if (nearestKey == null) return otherwise;
      Queue<E> bucket = buckets.get(nearestKey);
      if (bucket != null) {
        otherwise = bucket.peek();
      }
    } finally {
      lock.unlock();
    }

    return otherwise;
  }

  private final E pollTimed(long timeout, TimeUnit unit)
      throws InterruptedException {
    // awaitNanos returns the time still left, so the loop survives spurious wakeups; a zero or
    // negative timeout on an empty queue returns null at once.
    long nanos = unit.toNanos(timeout);
    lock.lock();
    try {
      for (;;) {
        if (size != 0) break;
        if (nanos <= 0L) return (E) null;
        nanos = notEmpty.awaitNanos(nanos);
      }
      return (E) poll();
    } finally {
      lock.unlock();
    }
  }

  /**
   * The element is added whenever replaceIfCloser returns something other than the element itself:
   * null when there was room, or the evicted element. Example: capacity 2, target 10, keys 9 and
   * 20 queued; swapping in key 12 evicts from bucket 20 and adds 12, leaving size at 2.
   */
  private final E swap(E element) {
    lock.lock();
    E swapped;
    try {
      swapped = replaceIfCloser(element);
      if (! element.equals(swapped)) {
        Queue<E> bucket;
        Comparable<K> key = (Comparable) element.key();
        boolean hasBucket = buckets.containsKey(key);
        if (hasBucket) {
          bucket = buckets.get(key);
        } else {
          Queue<E> value = new LinkedList();
          bucket = value;
          ((SortedMap) buckets).put(key, value);
        }
        bucket.add(element);
        size = size + 1;
        modCount = modCount + 1L;
        notEmpty.signalAll();
      }
    } finally {
      lock.unlock();
    }

    return swapped;
  }

  /**
   * headMap holds keys strictly below key and tailMap keys at or above it, so the nearest key is
   * head.lastKey or tail.firstKey. Distances come from the comparator's target, so callers pass
   * target. Ties go to the tail: with target 10 and keys 8 and 12, the result is 12.
   */
  private final K nearestKey(K key) {
    if (key == null) throw new NullPointerException();
    lock.lock();
    try {
      SortedMap<K, Queue<E>> head = buckets.headMap(key);
      SortedMap<K, Queue<E>> tail = buckets.tailMap(key);
      boolean otherwise = head.isEmpty();
      if (otherwise) {
        if (tail.isEmpty()) return (K) null;
        return tail.firstKey();
      }
      boolean tailNonEmpty = !tail.isEmpty();
      if (tailNonEmpty) {
        int comparison = comparator.compare(head.lastKey(), tail.firstKey());
        if (comparison < 0) {
          return head.lastKey();
        }
        return tail.firstKey();
      } else return head.lastKey();
    } finally {
      lock.unlock();
    }
  }

  /**
   * Null when no bucket exists; otherwise removes one element from the nearest bucket.
   */
  private final E pollNearest() {
    lock.lock();
    try {
      K nearestKey = nearestKey(target);
      if (nearestKey != null) {
        return pollBucket(nearestKey);
      }
    } finally {
      lock.unlock();
    }

    return (E) null;
  }

  /**
   * Returns null if there is room for the element, the evicted element if the
   * new one is nearer than the farthest queued one, or else the element itself.
   */
  private final E replaceIfCloser(E element) {
    // The size-versus-capacity precondition is checked before locking. When full, equal distance
    // counts as not closer, so the element itself is returned as rejected.
    E evicted = element;
    boolean withinCapacity = size <= capacity;
    if (! withinCapacity) throw new IllegalStateException();
    lock.lock();
    try {
      if (size == capacity) {
        K newKey = element.key();
        K currentFarthest = farthestKey(target);
        boolean closer = false;
        if (currentFarthest != null) {
          int comparison =
              comparator.compare(newKey, currentFarthest);
          if (comparison < 0) {
            closer = true;
          }
        }
        if (closer) {
          evicted = pollBucket(currentFarthest);
        }
      } else {
        evicted = null;
      }
    } finally {
      lock.unlock();
    }

    return evicted;
  }

  /**
   * Distance from a point is largest at an end of a sorted range, so only the first and last keys
   * are compared. Ties go to the last key: target 10 with keys 4 and 16 gives 16.
   */
  private final K farthestKey(K key) {
    if (key == null) throw new NullPointerException();
    lock.lock();
    try {
      boolean empty = buckets.isEmpty();
      if (empty) return (K) null;
      K firstKey = buckets.firstKey();
      int comparison = comparator.compare(firstKey, buckets.lastKey());
      if (comparison <= 0) {
        return buckets.lastKey();
      }
      return firstKey;
    } finally {
      lock.unlock();
    }
  }

  /**
   * Once size is nonzero and the lock is held, poll finds an element; the null check guards that
   * assumption.
   */
  private final E takeBlocking() throws InterruptedException {
    lock.lock();
    try {
      for (;;) {
        if (size != 0) break;
        notEmpty.await();
      }
      E value = (E) poll();
      if (value == null) throw new NullPointerException();
      return value;
    } finally {
      lock.unlock();
    }
  }

  /**
   * The key must have a bucket. A bucket emptied here is removed, so the map never holds an empty
   * queue, which BucketIterator.advanceBucket asserts.
   */
  private final E pollBucket(K key) {
    lock.lock();
    try {
      Queue<E> bucket = buckets.get(key);
      if (bucket == null) throw new NullPointerException();
      E element = bucket.poll();
      if (bucket.isEmpty()) buckets.remove(key);
      size = size - 1;
      modCount = modCount + 1L;
      return element;
    } finally {
      lock.unlock();
    }
  }

  /**
   * Bridges the raw SwappingQueue signature to the typed swap.
   */
  @Override
  public final Object swap(Object element) {
    return swap((E) (Keyed) element);
  }

  /**
   * Existing buckets stay ordered by key, so only the target and comparator change; the next poll,
   * peek or eviction measures from the new target.
   */
  public final void setTarget(K target) {
    if (target == null) throw new NullPointerException();
    lock.lock();
    try {
      this.target = target;
      Long targetValue = (Long) this.target;
      if (targetValue == null) throw new NullPointerException();
      comparator = new DistanceComparator(targetValue);
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final int drainTo(Collection collection) {
    return drainTo(collection, Integer.MAX_VALUE);
  }

  @Override
  public final int drainTo(Collection collection, int maxElements) {
    if (collection == null) throw new NullPointerException();
    boolean validMax = maxElements >= 0;
    if (! validMax) throw new IllegalArgumentException();
    if (this == collection) throw new IllegalArgumentException();
    lock.lock();
    try {
      int min = Math.min(maxElements, size);
      for (int i = 0; i < min; i++) {
        E element = (E) this.poll();
        if (element == null) throw new NullPointerException();
        collection.add(element);
      }
      return min;
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final Iterator<E> iterator() {
    lock.lock();
    try {
      return new BucketIterator();
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final boolean offer(Object element) {
    E e = (E) element;
    if (e == null) throw new NullPointerException();
    boolean offered = !e.equals(swap(e));

    return offered;
  }

  @Override
  public final boolean offer(Object element, long timeout, TimeUnit unit) {
    E e = (E) element;
    if (e == null) throw new NullPointerException();
    boolean offered = !e.equals(swap(e));

    return offered;
  }

  @Override
  public final Object peek() {
    return peekHead();
  }

  @Override
  public final Object poll() {
    return pollNearest();
  }

  @Override
  public final Object poll(long timeout, TimeUnit unit)
      throws InterruptedException {
    return pollTimed(timeout, unit);
  }

  /**
   * Does not block when full; a rejected element is discarded.
   */
  @Override
  public final void put(Object element) {
    E e = (E) element;
    if (e == null) throw new NullPointerException();
    e.equals(swap(e));
  }

  @Override
  public final int remainingCapacity() {
    int capacity = Integer.MAX_VALUE;
    if (this.capacity != capacity) {
      capacity = this.capacity - size();
    }

    return capacity;
  }

  @Override
  public final int size() {
    lock.lock();
    try {
      return size;
    } finally {
      lock.unlock();
    }
  }

  @Override
  public final Object take() throws InterruptedException {
    return takeBlocking();
  }

  public static final class Marker<K> {
  }

  /**
   * Supplies the key that decides an element's bucket and its distance from the target.
   */
  public interface Keyed<K> {
    K key();
  }

  /**
   * Fail-fast iterator: walks buckets in key order and each bucket in insertion order, throwing
   * ConcurrentModificationException if modCount moves except through its own remove.
   */
  final class BucketIterator implements Iterator<E> {
    private long expectedModCount;
    private Iterator<K> keyIterator;
    private K currentKey;
    private Iterator<E> bucketIterator;
    private DistanceQueue owner;

    /**
     * Positions on the first bucket, or on an empty iterator when there are no buckets.
     */
    public BucketIterator() {
      owner = DistanceQueue.this;
      DistanceQueue.this.lock.lock();
      try {
        expectedModCount = DistanceQueue.this.modCount;
        keyIterator = DistanceQueue.this.buckets.keySet().iterator();
        if (keyIterator.hasNext()) {
          advanceBucket();
        } else {
          bucketIterator = Collections.<E>emptyList().iterator();
        }
      } finally {
        DistanceQueue.this.lock.unlock();
      }
    }

    /**
     * Buckets are never empty, so after advanceBucket the new bucket iterator has an element; past
     * the last key, keyIterator.next throws NoSuchElementException.
     */
    private final E nextElement() {
      owner.lock.lock();
      try {
        checkModCount();
        if (! bucketIterator.hasNext()) advanceBucket();
        return bucketIterator.next();
      } finally {
        owner.lock.unlock();
      }
    }

    private final void checkModCount() {
      owner.lock.lock();
      try {
        if (expectedModCount != owner.modCount) {
          throw new ConcurrentModificationException();
        }
      } finally {
        owner.lock.unlock();
      }
    }

    /** Moves to the next bucket; the caller must hold the queue's lock. */
    private final void advanceBucket() {
      // Reads the map without locking, so the caller must already hold the lock.
      boolean held = this.owner.lock.isHeldByCurrentThread();
      if (! held) throw new IllegalStateException();
      currentKey = keyIterator.next();
      Queue<E> bucket = (Queue<E>) owner.buckets.get(currentKey);
      if (bucket == null) throw new NullPointerException();
      bucketIterator = bucket.iterator();
      if (! bucketIterator.hasNext()) {
        throw new AssertionError("Empty bucket for " + currentKey);
      }
    }

    @Override
    public final boolean hasNext() {
      this.owner.lock.lock();
      try {
        checkModCount();
        // Any remaining key means another element, because every bucket in the map is non-empty.
        if (keyIterator.hasNext()) return true;
        boolean otherwise = bucketIterator.hasNext();
        boolean hasMore = otherwise;
        return hasMore;
      } finally {
        this.owner.lock.unlock();
      }
    }

    @Override
    public final E next() {
      return nextElement();
    }

    @Override
    public final void remove() {
      this.owner.lock.lock();
      try {
        checkModCount();
        bucketIterator.remove();
        Queue bucket = (Queue) owner.buckets.get(currentKey);
        boolean hasBucket = bucket != null;
        if (hasBucket && bucket.isEmpty()) keyIterator.remove();
        owner.size = owner.size - 1;
        owner.modCount = owner.modCount + 1L;
        expectedModCount = owner.modCount;
      } finally {
        this.owner.lock.unlock();
      }
    }
  }
}
