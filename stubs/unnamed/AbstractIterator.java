// Stand-in for Guava's AbstractIterator (relocated): an iterator built from a computeNext method.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractIterator<T> implements Iterator<T> {
  /** A computed value is waiting. */
  protected static final int READY = 1;
  /** Nothing is computed yet. */
  protected static final int NOT_READY = 2;
  /** The iteration has ended; subclasses set this from computeNext. */
  protected static final int DONE = 3;
  /** computeNext threw; the iterator can't be used further. */
  protected static final int FAILED = 4;

  protected int state = NOT_READY;
  private T next;

  protected AbstractIterator() {}

  /** The next element; set state to DONE (and return anything) when there is none. */
  protected abstract T computeNext();

  @Override
  public final boolean hasNext() {
    if (state == FAILED) {
      throw new IllegalStateException();
    }
    if (state == DONE) {
      return false;
    }
    if (state == READY) {
      return true;
    }
    state = FAILED;
    next = computeNext();
    if (state != DONE) {
      state = READY;
      return true;
    }
    return false;
  }

  @Override
  public final T next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    state = NOT_READY;
    T result = next;
    next = null;
    return result;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
