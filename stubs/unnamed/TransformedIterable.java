// Stand-in for Guava's transformed iterable (Iterables.transform): a live view mapping each element.
package unnamed;

import java.util.Iterator;

public final class TransformedIterable<F, T> implements Iterable<T> {
  private final Iterable<F> from;
  private final Function<? super F, ? extends T> function;

  public TransformedIterable(Iterable<F> from, Function<? super F, ? extends T> function) {
    if (from == null || function == null) {
      throw new NullPointerException();
    }
    this.from = from;
    this.function = function;
  }

  @Override
  public Iterator<T> iterator() {
    final Iterator<F> source = from.iterator();
    return new Iterator<T>() {
      @Override
      public boolean hasNext() {
        return source.hasNext();
      }

      @Override
      public T next() {
        return function.apply(source.next());
      }

      @Override
      public void remove() {
        source.remove();
      }
    };
  }

  @Override
  public String toString() {
    StringBuilder out = new StringBuilder("[");
    boolean first = true;
    for (T element : this) {
      if (!first) {
        out.append(", ");
      }
      out.append(element);
      first = false;
    }
    return out.append(']').toString();
  }
}
