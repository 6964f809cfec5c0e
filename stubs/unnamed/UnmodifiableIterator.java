// Stand-in for Guava's UnmodifiableIterator: the members this app calls.
package unnamed;

import java.util.Iterator;

/** An iterator that refuses remove(). */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
  protected UnmodifiableIterator() {
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
