// Stand-in for Guava's Multiset: the members this app calls.
package unnamed;

import java.util.Set;

public interface Multiset<E> {
  /** Adds one occurrence of the element. */
  boolean add(E element);

  /** Each distinct element with its count. */
  Set<Entry<E>> entrySet();

  /** An element and how many times it occurs. */
  interface Entry<E> {
    E getElement();

    int getCount();
  }
}
