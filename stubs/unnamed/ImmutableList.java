// Stand-in for Guava's ImmutableList: the members this app calls.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

/**
 * A list whose contents never change and hold no null; every mutator throws
 * UnsupportedOperationException. It keeps the order its elements were given in.
 */
public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
  ImmutableList() {
  }

  @SuppressWarnings("unchecked")
  public static <E> ImmutableList<E> of() {
    return (ImmutableList<E>) RegularImmutableList.EMPTY;
  }

  public static <E> ImmutableList<E> of(E e1) {
    return construct(e1);
  }

  public static <E> ImmutableList<E> of(E e1, E e2) {
    return construct(e1, e2);
  }

  public static <E> ImmutableList<E> of(E e1, E e2, E e3) {
    return construct(e1, e2, e3);
  }

  public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4) {
    return construct(e1, e2, e3, e4);
  }

  public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5) {
    return construct(e1, e2, e3, e4, e5);
  }

  public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5, E e6) {
    return construct(e1, e2, e3, e4, e5, e6);
  }

  public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7) {
    return construct(e1, e2, e3, e4, e5, e6, e7);
  }

  public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8) {
    return construct(e1, e2, e3, e4, e5, e6, e7, e8);
  }

  public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8, E e9) {
    return construct(e1, e2, e3, e4, e5, e6, e7, e8, e9);
  }

  public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8, E e9,
      E e10) {
    return construct(e1, e2, e3, e4, e5, e6, e7, e8, e9, e10);
  }

  public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8, E e9,
      E e10, E e11) {
    return construct(e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11);
  }

  /** Twelve elements and the rest given as an array (the array's elements, not the array). */
  @SafeVarargs
  public static <E> ImmutableList<E> of(E e1, E e2, E e3, E e4, E e5, E e6, E e7, E e8, E e9,
      E e10, E e11, E e12, E... others) {
    Object[] all = new Object[12 + others.length];
    Object[] first = {e1, e2, e3, e4, e5, e6, e7, e8, e9, e10, e11, e12};
    System.arraycopy(first, 0, all, 0, 12);
    System.arraycopy(others, 0, all, 12, others.length);
    return construct(all);
  }

  /** A list of the given elements, which must not be null; the array is copied. */
  public static <E> ImmutableList<E> copyOf(E[] elements) {
    return construct(elements.clone());
  }

  public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
    if (elements instanceof ImmutableList) {
      @SuppressWarnings("unchecked")
      ImmutableList<E> list = (ImmutableList<E>) elements;
      return list;
    }
    return construct(elements.toArray());
  }

  public static <E> ImmutableList<E> copyOf(Iterable<? extends E> elements) {
    if (elements instanceof Collection) {
      return copyOf((Collection<? extends E>) elements);
    }
    return copyOf(elements.iterator());
  }

  public static <E> ImmutableList<E> copyOf(Iterator<? extends E> elements) {
    Builder<E> builder = new Builder<>();
    builder.addAll(elements);
    return builder.build();
  }

  /** A list over the given array itself, after checking that no element is null. */
  @SuppressWarnings("unchecked")
  public static <E> ImmutableList<E> construct(Object... elements) {
    ArrayUtils2.checkElementsNotNull(elements, elements.length);
    return elements.length == 0 ? (ImmutableList<E>) RegularImmutableList.EMPTY
        : new RegularImmutableList<E>(elements, elements.length);
  }

  public static <E> Builder<E> builder() {
    return new Builder<>();
  }

  /** The elements sorted by the comparator; equal ones keep their order. */
  public static <E> ImmutableList<E> sortedCopyOf(Comparator<? super E> comparator,
      Iterable<? extends E> elements) {
    @SuppressWarnings("unchecked")
    E[] array = (E[]) copyOf(elements).toArray();
    java.util.Arrays.sort(array, comparator);
    return construct((Object[]) array);
  }

  @Override
  public abstract E get(int index);

  @Override
  public UnmodifiableIterator<E> iterator() {
    return new ListIteratorImpl(0);
  }

  @Override
  public ListIterator<E> listIterator() {
    return listIterator(0);
  }

  @Override
  public ListIterator<E> listIterator(int index) {
    if (index < 0 || index > size()) {
      throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size());
    }
    return new ListIteratorImpl(index);
  }

  /** Walks the list both ways; it refuses every change. */
  private final class ListIteratorImpl extends UnmodifiableIterator<E> implements ListIterator<E> {
    private int position;

    ListIteratorImpl(int position) {
      this.position = position;
    }

    @Override
    public boolean hasNext() {
      return position < size();
    }

    @Override
    public E next() {
      if (!hasNext()) {
        throw new NoSuchElementException();
      }
      return get(position++);
    }

    @Override
    public boolean hasPrevious() {
      return position > 0;
    }

    @Override
    public E previous() {
      if (!hasPrevious()) {
        throw new NoSuchElementException();
      }
      return get(--position);
    }

    @Override
    public int nextIndex() {
      return position;
    }

    @Override
    public int previousIndex() {
      return position - 1;
    }

    @Override
    public void set(E e) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void add(E e) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public int indexOf(Object object) {
    if (object == null) {
      return -1;
    }
    for (int i = 0, n = size(); i < n; i++) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public int lastIndexOf(Object object) {
    if (object == null) {
      return -1;
    }
    for (int i = size() - 1; i >= 0; i--) {
      if (object.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean contains(Object object) {
    return indexOf(object) >= 0;
  }

  @Override
  public ImmutableList<E> subList(int fromIndex, int toIndex) {
    if (fromIndex < 0 || toIndex > size() || fromIndex > toIndex) {
      throw new IndexOutOfBoundsException(
          "fromIndex " + fromIndex + ", toIndex " + toIndex + ", size " + size());
    }
    // The range is copied into a new list, whereas Guava's subList returns a view over this list.
    // Neither can change, so both show the same elements: subList(1, 3) of [a, b, c, d] is [b, c]
    // either way.
    Object[] part = new Object[toIndex - fromIndex];
    for (int i = fromIndex; i < toIndex; i++) {
      part[i - fromIndex] = get(i);
    }
    return construct(part);
  }

  /** The elements in reverse order. */
  public ImmutableList<E> reverse() {
    // The reversed elements are copied into a new array, whereas Guava returns this list itself
    // for zero or one element and a reversed view for more. The elements seen are the same: [a, b,
    // c] gives [c, b, a].
    Object[] reversed = new Object[size()];
    for (int i = 0, n = size(); i < n; i++) {
      reversed[n - 1 - i] = get(i);
    }
    return construct(reversed);
  }

  @Override
  public ImmutableList<E> asList() {
    return this;
  }

  @Override
  public final E set(int index, E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void add(int index, E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final E remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void replaceAll(UnaryOperator<E> operator) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void sort(Comparator<? super E> c) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof List)) {
      return false;
    }
    List<?> other = (List<?>) object;
    int size = size();
    if (size != other.size()) {
      return false;
    }
    Iterator<?> them = other.iterator();
    for (int i = 0; i < size; i++) {
      if (!get(i).equals(them.next())) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 1;
    for (int i = 0, n = size(); i < n; i++) {
      hash = 31 * hash + get(i).hashCode();
    }
    return hash;
  }

  /** Collects elements, in order, for a new ImmutableList. Nulls are refused. */
  public static final class Builder<E> extends ImmutableCollection.ArrayBasedBuilder<E> {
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
    @SuppressWarnings("unchecked")
    public ImmutableList<E> build() {
      if (size == 0) {
        return (ImmutableList<E>) RegularImmutableList.EMPTY;
      }
      return new RegularImmutableList<E>(java.util.Arrays.copyOf(contents, size), size);
    }
  }
}
