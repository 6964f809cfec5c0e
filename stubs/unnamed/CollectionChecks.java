// Stand-in for Guava's CollectPreconditions (relocated): the argument checks its collections make.
package unnamed;

/** Checks on sizes and counts passed to collection code. */
public final class CollectionChecks {
  private CollectionChecks() {
  }

  /** Returns value when it is zero or more; otherwise fails naming the argument. */
  public static int checkNonnegative(int value, String name) {
    if (value < 0) {
      throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }
    return value;
  }
}
