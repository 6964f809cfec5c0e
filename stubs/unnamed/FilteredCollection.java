// Stand-in for Guava's filtered collection (relocated): a live view of the elements of a collection that a predicate accepts.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class FilteredCollection<E> extends AbstractCollection<E> {
  private final Collection<E> unfiltered;
  private final Predicate<? super E> predicate;

  public FilteredCollection(Collection<E> unfiltered, Predicate<? super E> predicate) {
    if (unfiltered == null || predicate == null) {
      throw new NullPointerException();
    }
    this.unfiltered = unfiltered;
    this.predicate = predicate;
  }

  @Override
  public Iterator<E> iterator() {
    return Iterators.filter(unfiltered.iterator(), predicate);
  }

  @Override
  public int size() {
    int size = 0;
    for (E element : unfiltered) {
      if (predicate.apply(element)) {
        size++;
      }
    }
    return size;
  }

  @Override
  public boolean isEmpty() {
    return !iterator().hasNext();
  }
}
