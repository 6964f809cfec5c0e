// Stand-in for Guava's collection preconditions: the members this app calls.
package unnamed;

/** Checks used by the immutable collections and their builders. */
public final class Preconditions2 {
  private Preconditions2() {
  }

  /** Returns the value; throws IllegalArgumentException naming it when it is negative. */
  public static int checkNonNegative(int value, String name) {
    if (value < 0) {
      throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }
    return value;
  }

  /** Throws NullPointerException when the key or the value of a map entry is null. */
  public static void checkEntryNotNull(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException("null key in entry: null=" + value);
    }
    if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }
}
