// Stand-in for Guava's ImmutableSortedSet: the members this app calls.
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A set that never changes, held in the order of its comparator; elements the comparator ranks
 * equal are kept once (the first one given).
 */
public class ImmutableSortedSet<E> extends ImmutableSet<E> {
  private final Comparator<? super E> comparator;
  private final Object[] elements;

  private ImmutableSortedSet(Comparator<? super E> comparator, Object[] elements) {
    this.comparator = comparator;
    this.elements = elements;
  }

  /** A sorted set of the first {@code n} elements of the array, none of which may be null. */
  @SuppressWarnings("unchecked")
  public static <E> ImmutableSortedSet<E> construct(Comparator<? super E> comparator, int n,
      Object... elements) {
    if (n < 0 || n > elements.length) {
      throw new IndexOutOfBoundsException("n " + n + " for " + elements.length + " elements");
    }
    Object[] sorted = new Object[n];
    for (int i = 0; i < n; i++) {
      sorted[i] = ArrayUtils2.checkElementNotNull(elements[i], i);
    }
    // A stable sort keeps the first of each run of equal elements in front.
    Arrays.sort(sorted, (Comparator<Object>) comparator);
    int size = 0;
    for (int i = 0; i < n; i++) {
      if (size == 0 || ((Comparator<Object>) comparator).compare(sorted[size - 1], sorted[i]) != 0) {
        sorted[size++] = sorted[i];
      }
    }
    return new ImmutableSortedSet<E>(comparator, Arrays.copyOf(sorted, size));
  }

  public Comparator<? super E> comparator() {
    return comparator;
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public int size() {
    return elements.length;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean contains(Object object) {
    if (object == null) {
      return false;
    }
    try {
      return Arrays.binarySearch(elements, object, (Comparator<Object>) comparator) >= 0;
    } catch (ClassCastException e) {
      return false;
    }
  }

  @Override
  public UnmodifiableIterator<E> iterator() {
    return new UnmodifiableIterator<E>() {
      private int index;

      @Override
      public boolean hasNext() {
        return index < elements.length;
      }

      @Override
      @SuppressWarnings("unchecked")
      public E next() {
        if (index >= elements.length) {
          throw new java.util.NoSuchElementException();
        }
        return (E) elements[index++];
      }
    };
  }

  @Override
  public ImmutableList<E> asList() {
    return new RegularImmutableList<E>(elements, elements.length);
  }

  /** Collects elements for a new ImmutableSortedSet, kept in the order of its comparator. */
  public static final class Builder<E> extends ImmutableSet.Builder<E> {
    private final Comparator<? super E> comparator;

    public Builder(Comparator<? super E> comparator) {
      this.comparator = comparator;
    }

    @Override
    public ImmutableSortedSet<E> build() {
      return construct(comparator, size, contents);
    }
  }
}
