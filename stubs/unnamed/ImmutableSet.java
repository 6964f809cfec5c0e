// Stand-in for Guava's ImmutableSet: the members this app calls.
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A set whose contents never change and hold no null; every mutator throws
 * UnsupportedOperationException. It keeps the order in which each element was first given.
 */
public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
  ImmutableSet() {
  }

  @SuppressWarnings("unchecked")
  public static <E> ImmutableSet<E> of() {
    return (ImmutableSet<E>) EmptyImmutableSet.INSTANCE;
  }

  public static <E> ImmutableSet<E> of(E e1) {
    return new SingletonImmutableSet<E>(e1);
  }

  public static <E> ImmutableSet<E> of(E e1, E e2) {
    return construct(2, e1, e2);
  }

  public static <E> ImmutableSet<E> of(E e1, E e2, E e3) {
    return construct(3, e1, e2, e3);
  }

  public static <E> ImmutableSet<E> of(E e1, E e2, E e3, E e4) {
    return construct(4, e1, e2, e3, e4);
  }

  public static <E> ImmutableSet<E> of(E e1, E e2, E e3, E e4, E e5) {
    return construct(5, e1, e2, e3, e4, e5);
  }

  @SafeVarargs
  public static <E> ImmutableSet<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E... others) {
    Object[] all = new Object[6 + others.length];
    Object[] first = {e1, e2, e3, e4, e5, e6};
    System.arraycopy(first, 0, all, 0, 6);
    System.arraycopy(others, 0, all, 6, others.length);
    return construct(all.length, all);
  }

  /**
   * A set of the first {@code n} elements of the array, which must not be null; repeats are
   * dropped and the first place of each element is kept.
   */
  @SuppressWarnings("unchecked")
  public static <E> ImmutableSet<E> construct(int n, Object... elements) {
    // Here construct is public and callable from anywhere, while Guava's ImmutableSet keeps its
    // construct method private, so callers outside this stub should not expect it to exist in the
    // library.
    if (n < 0 || n > elements.length) {
      throw new IndexOutOfBoundsException("n " + n + " for " + elements.length + " elements");
    }
    switch (n) {
      case 0:
        return of();
      case 1:
        return of((E) ArrayUtils2.checkElementNotNull(elements[0], 0));
      default:
        LinkedHashSet<Object> unique = new LinkedHashSet<>();
        for (int i = 0; i < n; i++) {
          unique.add(ArrayUtils2.checkElementNotNull(elements[i], i));
        }
        if (unique.size() == 1) {
          return of((E) unique.iterator().next());
        }
        return new RegularImmutableSet<E>(unique.toArray());
    }
  }

  public static <E> ImmutableSet<E> copyOf(E[] elements) {
    return construct(elements.length, elements.clone());
  }

  public static <E> ImmutableSet<E> copyOf(Collection<? extends E> elements) {
    if (elements instanceof ImmutableSet) {
      @SuppressWarnings("unchecked")
      ImmutableSet<E> set = (ImmutableSet<E>) elements;
      return set;
    }
    Object[] array = elements.toArray();
    return construct(array.length, array);
  }

  public static <E> ImmutableSet<E> copyOf(Iterable<? extends E> elements) {
    if (elements instanceof Collection) {
      return copyOf((Collection<? extends E>) elements);
    }
    return copyOf(elements.iterator());
  }

  public static <E> ImmutableSet<E> copyOf(Iterator<? extends E> elements) {
    Builder<E> builder = new Builder<>();
    builder.addAll(elements);
    return builder.build();
  }

  public static <E> Builder<E> builder() {
    return new Builder<>();
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof Set)) {
      return false;
    }
    Set<?> other = (Set<?>) object;
    return other.size() == size() && containsAll(other);
  }

  @Override
  public int hashCode() {
    int hash = 0;
    for (E element : this) {
      hash += element.hashCode();
    }
    return hash;
  }

  /** Collects elements for a new ImmutableSet; repeats are dropped, nulls refused. */
  public static class Builder<E> extends ImmutableCollection.ArrayBasedBuilder<E> {
    public Builder() {
      this(4);
    }

    public Builder(int capacity) {
      super(capacity);
    }

    @Override
    public Builder<E> add(E element) {
      super.add(element);
      return this;
    }

    @Override
    @SafeVarargs
    public final Builder<E> add(E... elements) {
      super.add(elements);
      return this;
    }

    @Override
    public Builder<E> addAll(Iterable<? extends E> elements) {
      super.addAll(elements);
      return this;
    }

    @Override
    public Builder<E> addAll(Iterator<? extends E> elements) {
      super.addAll(elements);
      return this;
    }

    @Override
    public ImmutableSet<E> build() {
      return construct(size, java.util.Arrays.copyOf(contents, size));
    }
  }
}
