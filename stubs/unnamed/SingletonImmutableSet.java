// Stand-in for Guava's SingletonImmutableSet: the members this app calls.
package unnamed;

/** An ImmutableSet of exactly one element. */
public class SingletonImmutableSet<E> extends ImmutableSet<E> {
  private final E element;

  /**
   * Public here, unlike Guava, where this class is package-private and is made through
   * ImmutableSet.of.
   */
  public SingletonImmutableSet(E element) {
    if (element == null) {
      throw new NullPointerException();
    }
    this.element = element;
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public boolean contains(Object target) {
    return element.equals(target);
  }

  @Override
  public UnmodifiableIterator<E> iterator() {
    return new UnmodifiableIterator<E>() {
      private boolean done;

      @Override
      public boolean hasNext() {
        return !done;
      }

      @Override
      public E next() {
        if (done) {
          throw new java.util.NoSuchElementException();
        }
        done = true;
        return element;
      }
    };
  }

  @Override
  public String toString() {
    return "[" + element + "]";
  }
}
