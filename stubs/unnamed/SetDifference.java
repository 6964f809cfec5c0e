// Stand-in for Guava's set-difference view (Sets.difference): the members this app calls.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/** A live, unmodifiable view of the elements of the first set that the second lacks. */
public class SetDifference<E> extends AbstractSet<E> {
  private final Set<E> first;
  private final Set<?> second;

  /**
   * Public here, unlike Guava, which exposes this view only through Sets.difference as a SetView
   * that also offers immutableCopy and copyInto, which this class lacks.
   */
  public SetDifference(Set<E> first, Set<?> second) {
    if (first == null || second == null) {
      throw new NullPointerException();
    }
    this.first = first;
    this.second = second;
  }

  @Override
  public Iterator<E> iterator() {
    final Iterator<E> it = first.iterator();
    return new Iterator<E>() {
      private E next;
      private boolean ready;

      @Override
      public boolean hasNext() {
        while (!ready && it.hasNext()) {
          E candidate = it.next();
          if (!second.contains(candidate)) {
            next = candidate;
            ready = true;
          }
        }
        return ready;
      }

      @Override
      public E next() {
        if (!hasNext()) {
          throw new NoSuchElementException();
        }
        ready = false;
        E result = next;
        next = null;
        return result;
      }
    };
  }

  @Override
  public int size() {
    int size = 0;
    for (E e : first) {
      if (!second.contains(e)) {
        size++;
      }
    }
    return size;
  }

  @Override
  public boolean isEmpty() {
    return second.containsAll(first);
  }

  @Override
  public boolean contains(Object o) {
    return first.contains(o) && !second.contains(o);
  }
}
