// Stand-in for Guava's Iterables: the members this app calls.
package unnamed;

import java.util.Iterator;

/** Helpers over iterables. */
public final class Iterables {
  private Iterables() {
  }

  /** A live view of the elements that the predicate accepts. */
  public static <T> Iterable<T> filter(final Iterable<T> unfiltered, final Predicate<? super T> predicate) {
    if (unfiltered == null || predicate == null) {
      throw new NullPointerException();
    }
    return new Iterable<T>() {
      @Override
      public Iterator<T> iterator() {
        return Iterators.filter(unfiltered.iterator(), predicate);
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder("[");
        Iterator<T> it = iterator();
        while (it.hasNext()) {
          builder.append(it.next());
          if (it.hasNext()) {
            builder.append(", ");
          }
        }
        return builder.append(']').toString();
      }
    };
  }

  /** Adds every element to the collection; true if it changed. */
  public static <T> boolean addAll(java.util.Collection<T> addTo, Iterable<? extends T> elements) {
    if (elements instanceof java.util.Collection) {
      return addTo.addAll((java.util.Collection<? extends T>) elements);
    }
    if (elements == null) {
      throw new NullPointerException();
    }
    return Iterators.addAll(addTo, elements.iterator());
  }

  /** Removes every element the predicate accepts; whether any was removed. */
  public static <T> boolean removeIf(Iterable<T> removeFrom, Predicate<? super T> predicate) {
    boolean removed = false;
    for (Iterator<T> it = removeFrom.iterator(); it.hasNext(); ) {
      if (predicate.apply(it.next())) {
        it.remove();
        removed = true;
      }
    }
    return removed;
  }

  /** Whether the predicate accepts at least one element. */
  public static <T> boolean any(Iterable<T> iterable, Predicate<? super T> predicate) {
    if (predicate == null) {
      throw new NullPointerException();
    }
    for (T element : iterable) {
      if (predicate.apply(element)) {
        return true;
      }
    }
    return false;
  }

  /** A live view of the elements of each iterable of {@code inputs} in turn; it refuses remove(). */
  public static <T> Iterable<T> concat(final Iterable<? extends Iterable<? extends T>> inputs) {
    if (inputs == null) {
      throw new NullPointerException();
    }
    return new Iterable<T>() {
      @Override
      public java.util.Iterator<T> iterator() {
        return new UnmodifiableIterator<T>() {
          private final java.util.Iterator<? extends Iterable<? extends T>> rest = inputs.iterator();
          private java.util.Iterator<? extends T> current = java.util.Collections.<T>emptyList().iterator();

          @Override
          public boolean hasNext() {
            while (!current.hasNext() && rest.hasNext()) {
              current = rest.next().iterator();
            }
            return current.hasNext();
          }

          @Override
          public T next() {
            if (!hasNext()) {
              throw new java.util.NoSuchElementException();
            }
            return current.next();
          }
        };
      }
    };
  }

  /** A live view of the elements of {@code a} followed by those of {@code b}; it refuses remove(). */
  public static <T> Iterable<T> concat(final Iterable<? extends T> a, final Iterable<? extends T> b) {
    if (a == null || b == null) {
      throw new NullPointerException();
    }
    return new Iterable<T>() {
      @Override
      public java.util.Iterator<T> iterator() {
        return new UnmodifiableIterator<T>() {
          private java.util.Iterator<? extends T> current = a.iterator();
          private boolean second;

          @Override
          public boolean hasNext() {
            if (!current.hasNext() && !second) {
              current = b.iterator();
              second = true;
            }
            return current.hasNext();
          }

          @Override
          public T next() {
            if (!hasNext()) {
              throw new java.util.NoSuchElementException();
            }
            return current.next();
          }
        };
      }

      @Override
      public String toString() {
        StringBuilder text = new StringBuilder("[");
        for (T element : this) {
          if (text.length() > 1) {
            text.append(", ");
          }
          text.append(element);
        }
        return text.append(']').toString();
      }
    };
  }

  public static <T> T getOnlyElement(Iterable<T> iterable) {
    return Iterators.getOnlyElement(iterable.iterator());
  }

  public static <T> T getFirst(Iterable<? extends T> iterable, T defaultValue) {
    return Iterators.getNext(iterable.iterator(), defaultValue);
  }

  public static int size(Iterable<?> iterable) {
    return iterable instanceof java.util.Collection
        ? ((java.util.Collection<?>) iterable).size() : Iterators.size(iterable.iterator());
  }

  public static boolean isEmpty(Iterable<?> iterable) {
    return iterable instanceof java.util.Collection
        ? ((java.util.Collection<?>) iterable).isEmpty() : !iterable.iterator().hasNext();
  }

  /** The last element; a list is read by index, other iterables are walked to the end. */
  public static <T> T getLast(Iterable<T> iterable) {
    if (iterable instanceof java.util.List) {
      java.util.List<T> list = (java.util.List<T>) iterable;
      if (list.isEmpty()) {
        throw new java.util.NoSuchElementException();
      }
      return list.get(list.size() - 1);
    }
    return Iterators.getLast(iterable.iterator());
  }

  /** The last element, or defaultValue when the iterable is empty. */
  public static <T> T getLast(Iterable<? extends T> iterable, T defaultValue) {
    if (iterable instanceof java.util.Collection && ((java.util.Collection<?>) iterable).isEmpty()) {
      return defaultValue;
    }
    Iterator<? extends T> it = iterable.iterator();
    return it.hasNext() ? Iterators.getLast(it) : defaultValue;
  }
}
