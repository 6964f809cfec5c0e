// Stand-in for Guava's Ordering: the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** A Comparator with helpers to reverse it, place nulls and sort copies. */
public abstract class Ordering<T> implements Comparator<T> {
  protected Ordering() {
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <C extends Comparable> Ordering<C> natural() {
    return (Ordering<C>) NATURAL;
  }

  public static <T> Ordering<T> from(final Comparator<T> comparator) {
    if (comparator instanceof Ordering) {
      return (Ordering<T>) comparator;
    }
    return new Ordering<T>() {
      @Override
      public int compare(T left, T right) {
        return comparator.compare(left, right);
      }
    };
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static final Ordering<Comparable> NATURAL = new Ordering<Comparable>() {
    @Override
    public int compare(Comparable left, Comparable right) {
      if (left == null || right == null) {
        throw new NullPointerException();
      }
      return left.compareTo(right);
    }
  };

  /** Orders values by this ordering applied to the function's results. */
  public <F> Ordering<F> onResultOf(final Function<F, ? extends T> function) {
    if (function == null) {
      throw new NullPointerException();
    }
    final Ordering<T> ordering = this;
    return new Ordering<F>() {
      @Override
      public int compare(F left, F right) {
        return ordering.compare(function.apply(left), function.apply(right));
      }
    };
  }

  public <S extends T> Ordering<S> reverse() {
    final Ordering<T> forward = this;
    return new Ordering<S>() {
      @Override
      public int compare(S left, S right) {
        return forward.compare(right, left);
      }
    };
  }

  public <S extends T> Ordering<S> nullsFirst() {
    final Ordering<T> base = this;
    return new Ordering<S>() {
      @Override
      public int compare(S left, S right) {
        if (left == right) {
          return 0;
        }
        if (left == null) {
          return -1;
        }
        if (right == null) {
          return 1;
        }
        return base.compare(left, right);
      }
    };
  }

  public <S extends T> Ordering<S> nullsLast() {
    final Ordering<T> base = this;
    return new Ordering<S>() {
      @Override
      public int compare(S left, S right) {
        if (left == right) {
          return 0;
        }
        if (left == null) {
          return 1;
        }
        if (right == null) {
          return -1;
        }
        return base.compare(left, right);
      }
    };
  }

  /** A sorted, mutable copy; equal elements keep their order. */
  public <E extends T> List<E> sortedCopy(Iterable<E> elements) {
    List<E> list = new ArrayList<>();
    for (E element : elements) {
      list.add(element);
    }
    Collections.sort(list, this);
    return list;
  }

  /** A sorted, immutable copy; equal elements keep their order. */
  public <E extends T> ImmutableList<E> immutableSortedCopy(Iterable<E> elements) {
    return ImmutableList.copyOf(sortedCopy(elements));
  }

  /** The least of the elements (the first of equals); the iterable must not be empty. */
  public <E extends T> E min(Iterable<E> elements) {
    java.util.Iterator<E> it = elements.iterator();
    E min = it.next();
    while (it.hasNext()) {
      E next = it.next();
      if (compare(next, min) < 0) {
        min = next;
      }
    }
    return min;
  }

  /** The greatest of the elements (the first of equals); the iterable must not be empty. */
  public <E extends T> E max(Iterable<E> elements) {
    java.util.Iterator<E> it = elements.iterator();
    E max = it.next();
    while (it.hasNext()) {
      E next = it.next();
      if (compare(next, max) > 0) {
        max = next;
      }
    }
    return max;
  }
}
