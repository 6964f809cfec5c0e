// Stand-in for Guava's SortedIterables: the members this app calls.
package unnamed;

import java.util.Comparator;
import java.util.SortedSet;

/** Helpers for iterables whose order comes from a comparator. */
public final class SortedIterables {
  private SortedIterables() {
  }

  /**
   * Whether the elements are already in a sorted collection ordered by the given comparator
   * (a null comparator of the collection stands for natural order).
   */
  public static boolean hasSameComparator(Comparator<?> comparator, Iterable<?> elements) {
    if (comparator == null || elements == null) {
      throw new NullPointerException();
    }
    Comparator<?> own;
    if (elements instanceof ImmutableSortedSet) {
      own = ((ImmutableSortedSet<?>) elements).comparator();
    } else if (elements instanceof SortedSet) {
      own = ((SortedSet<?>) elements).comparator();
      if (own == null) {
        own = Comparator.naturalOrder();
      }
    } else {
      return false;
    }
    return comparator.equals(own);
  }
}
