// Stand-in for Guava's Sets: the members this app calls.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Sets {
  private Sets() {}

  /** A new mutable set holding the given elements. */
  @SafeVarargs
  public static <E> HashSet<E> newHashSet(E... elements) {
    HashSet<E> set = new HashSet<E>(Math.max(16, elements.length * 2));
    Collections.addAll(set, elements);
    return set;
  }

  /** A live, unmodifiable view of the elements in both sets, in the first set's order. */
  public static <E> Set<E> intersection(final Set<E> first, final Set<?> second) {
    if (first == null || second == null) {
      throw new NullPointerException();
    }
    // A plain Set, unlike Guava, whose intersection returns a SetView that also has immutableCopy
    // and copyInto.
    return new AbstractSet<E>() {
      @Override
      public Iterator<E> iterator() {
        final Iterator<E> source = first.iterator();
        return new UnmodifiableIterator<E>() {
          private E next;
          private boolean ready;

          @Override
          public boolean hasNext() {
            while (!ready && source.hasNext()) {
              E candidate = source.next();
              if (second.contains(candidate)) {
                next = candidate;
                ready = true;
              }
            }
            return ready;
          }

          @Override
          public E next() {
            if (!hasNext()) {
              throw new java.util.NoSuchElementException();
            }
            ready = false;
            return next;
          }
        };
      }

      @Override
      public int size() {
        int count = 0;
        for (E element : first) {
          if (second.contains(element)) {
            count++;
          }
        }
        return count;
      }

      @Override
      public boolean contains(Object object) {
        return first.contains(object) && second.contains(object);
      }
    };
  }
}
