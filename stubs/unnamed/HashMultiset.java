// Stand-in for Guava's HashMultiset: counts occurrences of each element.
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class HashMultiset<E> implements Multiset<E> {
  private final Map<E, Integer> counts = new LinkedHashMap<E, Integer>();

  public HashMultiset() {}

  @Override
  public boolean add(E element) {
    Integer count = counts.get(element);
    counts.put(element, count == null ? 1 : count + 1);
    return true;
  }

  @Override
  public Set<Multiset.Entry<E>> entrySet() {
    // A new set built on each call, in first-insertion order, not Guava's live view: elements
    // added later never appear in it.
    Set<Multiset.Entry<E>> entries = new LinkedHashSet<Multiset.Entry<E>>();
    for (final Map.Entry<E, Integer> entry : counts.entrySet()) {
      entries.add(new Multiset.Entry<E>() {
        @Override
        public E getElement() {
          return entry.getKey();
        }

        @Override
        public int getCount() {
          return entry.getValue();
        }
      });
    }
    return entries;
  }
}
