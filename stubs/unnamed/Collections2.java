// Stand-in for Guava's Collections2: the members this app calls.
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class Collections2 {
  private Collections2() {}

  /** A live view of the elements of the collection that the predicate accepts. */
  public static <E> Collection<E> filter(Collection<E> unfiltered, Predicate<? super E> predicate) {
    return new FilteredCollection<E>(unfiltered, predicate);
  }

  /** A live view of the collection with the function applied to each element. */
  public static <F, T> Collection<T> transform(
      final Collection<F> fromCollection, final Function<? super F, T> function) {
    if (fromCollection == null || function == null) {
      throw new NullPointerException();
    }
    return new AbstractCollection<T>() {
      @Override
      public Iterator<T> iterator() {
        final Iterator<F> source = fromCollection.iterator();
        return new Iterator<T>() {
          @Override
          public boolean hasNext() {
            return source.hasNext();
          }

          @Override
          public T next() {
            return function.apply(source.next());
          }

          @Override
          public void remove() {
            source.remove();
          }
        };
      }

      @Override
      public int size() {
        return fromCollection.size();
      }
    };
  }
}
