// Stand-in for Guava's filtered iterable (relocated): a live view of the elements of an iterable that a predicate accepts.
package unnamed;

import java.util.Iterator;

public final class FilteredIterable<T> extends FluentIterable<T> {
  private final Iterable<T> unfiltered;
  private final Predicate<? super T> predicate;

  public FilteredIterable(Iterable<T> unfiltered, Predicate<? super T> predicate) {
    if (unfiltered == null || predicate == null) {
      throw new NullPointerException();
    }
    this.unfiltered = unfiltered;
    this.predicate = predicate;
  }

  @Override
  public Iterator<T> iterator() {
    return Iterators.filter(unfiltered.iterator(), predicate);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("[");
    boolean first = true;
    for (T element : this) {
      if (!first) {
        sb.append(", ");
      }
      sb.append(element);
      first = false;
    }
    return sb.append(']').toString();
  }
}
