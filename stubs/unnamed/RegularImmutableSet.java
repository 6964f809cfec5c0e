// Stand-in for Guava's RegularImmutableSet: the set behind ImmutableSet with two or more elements.
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** An ImmutableSet over an array of distinct, non-null elements, kept in the array's order. */
final class RegularImmutableSet<E> extends ImmutableSet<E> {
  private final Object[] elements;
  private final Set<Object> index;

  RegularImmutableSet(Object[] elements) {
    this.elements = elements;
    this.index = new HashSet<>(java.util.Arrays.asList(elements));
  }

  @Override
  public boolean contains(Object target) {
    return target != null && index.contains(target);
  }

  @Override
  public int size() {
    return elements.length;
  }

  @Override
  public UnmodifiableIterator<E> iterator() {
    return new UnmodifiableIterator<E>() {
      private int next;

      @Override
      public boolean hasNext() {
        return next < elements.length;
      }

      @Override
      @SuppressWarnings("unchecked")
      public E next() {
        if (!hasNext()) {
          throw new java.util.NoSuchElementException();
        }
        return (E) elements[next++];
      }
    };
  }

  @Override
  public Object[] toArray() {
    return elements.clone();
  }
}
