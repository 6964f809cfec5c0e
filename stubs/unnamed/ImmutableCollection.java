// Stand-in for Guava's ImmutableCollection: the members this app calls.
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

/**
 * A collection whose contents never change and hold no null. Every mutator throws
 * UnsupportedOperationException. Iteration follows the order the elements were given in.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
  ImmutableCollection() {
  }

  @Override
  public abstract UnmodifiableIterator<E> iterator();

  /** The elements as a list, in iteration order. */
  public ImmutableList<E> asList() {
    return ImmutableList.copyOf(this);
  }

  /** Whether this is a view onto part of a larger collection; the ones made here never are. */
  public boolean isPartialView() {
    return false;
  }

  @Override
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeAll(Collection<?> oldElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeIf(Predicate<? super E> filter) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean retainAll(Collection<?> elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  /** Collects elements for a new immutable collection. */
  public abstract static class Builder<E> {
    Builder() {
    }

    public abstract Builder<E> add(E element);

    public Builder<E> add(E... elements) {
      for (E element : elements) {
        add(element);
      }
      return this;
    }

    public Builder<E> addAll(Iterable<? extends E> elements) {
      for (E element : elements) {
        add(element);
      }
      return this;
    }

    public Builder<E> addAll(Iterator<? extends E> elements) {
      while (elements.hasNext()) {
        add(elements.next());
      }
      return this;
    }

    public abstract ImmutableCollection<E> build();
  }

  /** A builder that keeps its elements in a growing array. */
  public abstract static class ArrayBasedBuilder<E> extends Builder<E> {
    public Object[] contents;
    public int size;
    /** Set when a built collection shares the array: the next change copies it first. */
    public boolean forceCopy;

    ArrayBasedBuilder(int initialCapacity) {
      if (initialCapacity < 0) {
        throw new IllegalArgumentException("initialCapacity cannot be negative but was: " + initialCapacity);
      }
      this.contents = new Object[initialCapacity];
      this.size = 0;
    }

    private void ensureRoom(int more) {
      int needed = size + more;
      if (contents.length < needed) {
        int grown = contents.length + (contents.length >> 1) + 1;
        contents = Arrays.copyOf(contents, Math.max(grown, needed));
        forceCopy = false;
      } else if (forceCopy) {
        contents = contents.clone();
        forceCopy = false;
      }
    }

    @Override
    public ArrayBasedBuilder<E> add(E element) {
      if (element == null) {
        throw new NullPointerException("at index " + size);
      }
      ensureRoom(1);
      contents[size++] = element;
      return this;
    }

    @Override
    public ArrayBasedBuilder<E> add(E... elements) {
      ensureRoom(elements.length);
      for (E element : elements) {
        add(element);
      }
      return this;
    }

    @Override
    public ArrayBasedBuilder<E> addAll(Iterable<? extends E> elements) {
      if (elements instanceof Collection) {
        ensureRoom(((Collection<?>) elements).size());
      }
      super.addAll(elements);
      return this;
    }

    @Override
    public ArrayBasedBuilder<E> addAll(Iterator<? extends E> elements) {
      super.addAll(elements);
      return this;
    }
  }
}
