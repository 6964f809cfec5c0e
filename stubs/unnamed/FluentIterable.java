// Stand-in for Guava's FluentIterable: the members this app calls.
package unnamed;

import java.util.Iterator;

public abstract class FluentIterable<E> implements Iterable<E> {
  /** The iterable this one wraps; absent when this is its own source. */
  public final Optional<Iterable<E>> iterableDelegate;

  protected FluentIterable() {
    this.iterableDelegate = Optional.absent();
  }

  FluentIterable(Iterable<E> iterable) {
    if (iterable == null) {
      throw new NullPointerException();
    }
    this.iterableDelegate = Optional.of(iterable);
  }

  /** The iterable itself when already fluent, else a fluent view of it. */
  public static <E> FluentIterable<E> from(final Iterable<E> iterable) {
    if (iterable instanceof FluentIterable) {
      return (FluentIterable<E>) iterable;
    }
    return new FluentIterable<E>(iterable) {
      @Override
      public Iterator<E> iterator() {
        return iterable.iterator();
      }
    };
  }
}
