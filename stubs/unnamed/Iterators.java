// Stand-in for Guava's Iterators: the members this app calls.
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Helpers over iterators. */
public final class Iterators {
  private Iterators() {
  }

  /** A view of the iterator that refuses remove(); an UnmodifiableIterator is returned as it is. */
  @SuppressWarnings("unchecked")
  public static <T> UnmodifiableIterator<T> unmodifiableIterator(final Iterator<? extends T> iterator) {
    if (iterator == null) {
      throw new NullPointerException();
    }
    if (iterator instanceof UnmodifiableIterator) {
      return (UnmodifiableIterator<T>) iterator;
    }
    return new UnmodifiableIterator<T>() {
      @Override
      public boolean hasNext() {
        return iterator.hasNext();
      }

      @Override
      public T next() {
        return iterator.next();
      }
    };
  }

  /** Adds every remaining element to the collection; true if it changed. */
  public static <T> boolean addAll(Collection<T> addTo, Iterator<? extends T> iterator) {
    boolean changed = false;
    while (iterator.hasNext()) {
      changed |= addTo.add(iterator.next());
    }
    return changed;
  }

  /** The one remaining element; fails when there is none or more than one. */
  public static <T> T getOnlyElement(Iterator<T> iterator) {
    T first = iterator.next();
    if (!iterator.hasNext()) {
      return first;
    }
    StringBuilder message = new StringBuilder("expected one element but was: <").append(first);
    for (int i = 0; i < 4 && iterator.hasNext(); i++) {
      message.append(", ").append(iterator.next());
    }
    if (iterator.hasNext()) {
      message.append(", ...");
    }
    throw new IllegalArgumentException(message.append('>').toString());
  }

  /** The one remaining element, or the default when there is none; fails when there are more. */
  public static <T> T getOnlyElement(Iterator<? extends T> iterator, T defaultValue) {
    return iterator.hasNext() ? getOnlyElement((Iterator<T>) iterator) : defaultValue;
  }

  /** The next element, or the default when there is none. */
  public static <T> T getNext(Iterator<? extends T> iterator, T defaultValue) {
    return iterator.hasNext() ? iterator.next() : defaultValue;
  }

  /** The last element; fails when there is none. */
  public static <T> T getLast(Iterator<T> iterator) {
    T current;
    do {
      current = iterator.next();
    } while (iterator.hasNext());
    return current;
  }

  /** The element at the position, counting from the iterator's current place. */
  public static <T> T get(Iterator<T> iterator, int position) {
    if (position < 0) {
      throw new IndexOutOfBoundsException("position (" + position + ") must not be negative");
    }
    int skipped = advance(iterator, position);
    if (!iterator.hasNext()) {
      throw new IndexOutOfBoundsException("position (" + position
          + ") must be less than the number of elements that remained (" + skipped + ")");
    }
    return iterator.next();
  }

  /** Skips up to the given number of elements; returns how many were skipped. */
  public static int advance(Iterator<?> iterator, int numberToAdvance) {
    if (numberToAdvance < 0) {
      throw new IllegalArgumentException("numberToAdvance must be nonnegative");
    }
    int i;
    for (i = 0; i < numberToAdvance && iterator.hasNext(); i++) {
      iterator.next();
    }
    return i;
  }

  /** The number of remaining elements; the iterator is used up. */
  public static int size(Iterator<?> iterator) {
    long count = 0L;
    while (iterator.hasNext()) {
      iterator.next();
      count++;
    }
    return count > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) count;
  }

  /** The index of the first element that the predicate accepts, or -1. */
  public static <T> int indexOf(Iterator<T> iterator, Predicate<? super T> predicate) {
    if (predicate == null) {
      throw new NullPointerException("predicate");
    }
    for (int i = 0; iterator.hasNext(); i++) {
      if (predicate.apply(iterator.next())) {
        return i;
      }
    }
    return -1;
  }

  /** The first element that the predicate accepts, or absent. */
  public static <T> Optional<T> tryFind(Iterator<T> iterator, Predicate<? super T> predicate) {
    while (iterator.hasNext()) {
      T element = iterator.next();
      if (predicate.apply(element)) {
        return Optional.of(element);
      }
    }
    return Optional.absent();
  }

  /** The remaining elements that the predicate accepts, lazily. */
  public static <T> UnmodifiableIterator<T> filter(final Iterator<T> unfiltered,
      final Predicate<? super T> predicate) {
    if (unfiltered == null || predicate == null) {
      throw new NullPointerException();
    }
    return new UnmodifiableIterator<T>() {
      private T next;
      private boolean ready;

      @Override
      public boolean hasNext() {
        while (!ready && unfiltered.hasNext()) {
          T candidate = unfiltered.next();
          if (predicate.apply(candidate)) {
            next = candidate;
            ready = true;
          }
        }
        return ready;
      }

      @Override
      public T next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        ready = false;
        T result = next;
        next = null;
        return result;
      }
    };
  }

  /** True when both give equal elements in the same order and run out together. */
  public static boolean elementsEqual(Iterator<?> iterator1, Iterator<?> iterator2) {
    while (iterator1.hasNext()) {
      if (!iterator2.hasNext()) {
        return false;
      }
      Object o1 = iterator1.next();
      Object o2 = iterator2.next();
      if (o1 == null ? o2 != null : !o1.equals(o2)) {
        return false;
      }
    }
    return !iterator2.hasNext();
  }
}
