package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A growable list, as the search parser uses for tokens, parsers and parsed terms: the first
 * {@code size} slots of {@code elements} hold the items in the order they were added.
 */
public class ParseResult<T> implements Iterable<T> {

  public Object[] elements;
  public int size;

  public ParseResult() {
    this.elements = new Object[4];
  }

  @SafeVarargs
  public ParseResult(T... items) {
    this.elements = Arrays.copyOf(items, Math.max(items.length, 4), Object[].class);
    this.size = items.length;
  }

  /** Takes the array as it is; its first {@code size} slots are the items. */
  public ParseResult(Object[] elements, int size) {
    this.elements = elements;
    this.size = size;
  }

  public final void add(T item) {
    if (size == elements.length) {
      elements = Arrays.copyOf(elements, Math.max(4, size * 2));
    }
    elements[size++] = item;
  }

  @SuppressWarnings("unchecked")
  public final T get(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(String.format("index %d, size %d", index, size));
    }
    return (T) elements[index];
  }

  @Override
  public final Iterator<T> iterator() {
    return new Iterator<T>() {
      private int next;

      @Override
      public boolean hasNext() {
        return next < size;
      }

      @Override
      public T next() {
        if (next >= size) {
          throw new NoSuchElementException();
        }
        return get(next++);
      }
    };
  }

  @Override
  public String toString() {
    return Arrays.toString(Arrays.copyOf(elements, size));
  }

  /** Collects items in {@code chain}; {@link #build} gives a list of them in that order. */
  public static final class Builder<T> {
    public final ParseResult<T> chain = new ParseResult<>();

    public final ParseResult<T> build() {
      return new ParseResult<>(Arrays.copyOf(chain.elements, chain.size), chain.size);
    }
  }
}
