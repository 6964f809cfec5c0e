// Stand-in for Guava's Functions: the members this app calls.
package unnamed;

/** Ready-made functions. */
public final class Functions {
  private Functions() {
  }

  /** Returns its input. */
  @SuppressWarnings("rawtypes")
  public enum IdentityFunction implements Function {
    INSTANCE;

    @Override
    public Object apply(Object o) {
      return o;
    }

    @Override
    public String toString() {
      return "Functions.identity()";
    }
  }

  @SuppressWarnings("unchecked")
  public static <E> Function<E, E> identity() {
    return IdentityFunction.INSTANCE;
  }
}
