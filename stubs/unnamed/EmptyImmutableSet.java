// Stand-in for Guava's empty ImmutableSet: the members this app calls.
package unnamed;

/** The ImmutableSet with no element. */
@SuppressWarnings("rawtypes")
public final class EmptyImmutableSet extends ImmutableSet {
  /** The one empty set. */
  public static final EmptyImmutableSet INSTANCE = new EmptyImmutableSet();

  private EmptyImmutableSet() {
  }

  @Override
  public int size() {
    return 0;
  }

  @Override
  public boolean contains(Object target) {
    return false;
  }

  @Override
  public UnmodifiableIterator iterator() {
    return new UnmodifiableIterator() {
      @Override
      public boolean hasNext() {
        return false;
      }

      @Override
      public Object next() {
        throw new java.util.NoSuchElementException();
      }
    };
  }

  @Override
  public String toString() {
    return "[]";
  }
}
