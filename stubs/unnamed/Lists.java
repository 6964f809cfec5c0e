// Stand-in for Guava's Lists: the members this app calls.
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.AbstractSequentialList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Helpers over lists. */
public final class Lists {
  private Lists() {
  }

  public static <E> ArrayList<E> newArrayList() {
    return new ArrayList<>();
  }

  @SafeVarargs
  public static <E> ArrayList<E> newArrayList(E... elements) {
    ArrayList<E> list = new ArrayList<>(elements.length + 5 + elements.length / 10);
    Collections.addAll(list, elements);
    return list;
  }

  public static <E> ArrayList<E> newArrayList(Iterable<? extends E> elements) {
    if (elements instanceof Collection) {
      return new ArrayList<>((Collection<? extends E>) elements);
    }
    return newArrayList(elements.iterator());
  }

  public static <E> ArrayList<E> newArrayList(Iterator<? extends E> elements) {
    ArrayList<E> list = new ArrayList<>();
    Iterators.addAll(list, elements);
    return list;
  }

  public static <E> ArrayList<E> newArrayListWithCapacity(int initialArraySize) {
    return new ArrayList<>(Preconditions2.checkNonNegative(initialArraySize, "initialArraySize"));
  }

  /** A live view of the list in reverse order. */
  public static <T> List<T> reverse(final List<T> list) {
    // This view is read-only, so set, add and remove throw UnsupportedOperationException here,
    // while Guava's reversed view writes through to the list.
    return new AbstractList<T>() {
      @Override
      public T get(int index) {
        return list.get(list.size() - 1 - index);
      }

      @Override
      public int size() {
        return list.size();
      }
    };
  }

  /** A live view of the list with the function applied to each element as it is read. */
  public static <F, T> List<T> transform(List<F> fromList, Function<? super F, ? extends T> function) {
    return fromList instanceof RandomAccess
        ? new TransformingRandomAccessList<>(fromList, function)
        : new TransformingSequentialList<>(fromList, function);
  }

  /** The view behind transform() for lists with fast indexed access. */
  public static class TransformingRandomAccessList<F, T> extends AbstractList<T>
      implements RandomAccess, Serializable {
    final List<F> fromList;
    final Function<? super F, ? extends T> function;

    public TransformingRandomAccessList(List<F> fromList, Function<? super F, ? extends T> function) {
      if (fromList == null || function == null) {
        throw new NullPointerException();
      }
      this.fromList = fromList;
      this.function = function;
    }

    @Override
    public T get(int index) {
      return function.apply(fromList.get(index));
    }

    @Override
    public int size() {
      return fromList.size();
    }

    @Override
    public T remove(int index) {
      return function.apply(fromList.remove(index));
    }

    @Override
    public void clear() {
      fromList.clear();
    }
  }

  /** The view behind transform() for lists read in sequence. */
  public static class TransformingSequentialList<F, T> extends AbstractSequentialList<T>
      implements Serializable {
    final List<F> fromList;
    final Function<? super F, ? extends T> function;

    public TransformingSequentialList(List<F> fromList, Function<? super F, ? extends T> function) {
      if (fromList == null || function == null) {
        throw new NullPointerException();
      }
      this.fromList = fromList;
      this.function = function;
    }

    @Override
    public int size() {
      return fromList.size();
    }

    @Override
    public void clear() {
      fromList.clear();
    }

    @Override
    public ListIterator<T> listIterator(final int index) {
      final ListIterator<F> from = fromList.listIterator(index);
      return new ListIterator<T>() {
        @Override
        public boolean hasNext() {
          return from.hasNext();
        }

        @Override
        public T next() {
          return function.apply(from.next());
        }

        @Override
        public boolean hasPrevious() {
          return from.hasPrevious();
        }

        @Override
        public T previous() {
          return function.apply(from.previous());
        }

        @Override
        public int nextIndex() {
          return from.nextIndex();
        }

        @Override
        public int previousIndex() {
          return from.previousIndex();
        }

        @Override
        public void remove() {
          from.remove();
        }

        @Override
        public void set(T element) {
          throw new UnsupportedOperationException("not supported");
        }

        @Override
        public void add(T element) {
          throw new UnsupportedOperationException("not supported");
        }
      };
    }
  }
}
