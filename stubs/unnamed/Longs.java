// Stand-in for Guava's Longs: the members this app calls.
package unnamed;

import java.util.Collection;

/** Helpers for long values. */
public final class Longs {
  private Longs() {
  }

  /**
   * The decimal number in the string (an optional leading '-', then digits), or null when the
   * string is not one or does not fit in a long.
   */
  public static Long tryParse(String string) {
    if (string.isEmpty()) {
      return null;
    }
    boolean negative = string.charAt(0) == '-';
    int index = negative ? 1 : 0;
    if (index == string.length()) {
      return null;
    }
    long accum = 0;
    for (; index < string.length(); index++) {
      int digit = Character.digit(string.charAt(index), 10);
      if (digit < 0 || string.charAt(index) > '9') {
        return null;
      }
      if (accum < (Long.MIN_VALUE + digit) / 10) {
        return null;
      }
      accum = accum * 10 - digit;
    }
    if (negative) {
      return accum;
    }
    if (accum == Long.MIN_VALUE) {
      return null;
    }
    return -accum;
  }

  /** The numbers of the collection, in its order, as an array. */
  public static long[] toArray(Collection<? extends Number> collection) {
    Object[] boxed = collection.toArray();
    long[] array = new long[boxed.length];
    for (int i = 0; i < boxed.length; i++) {
      if (boxed[i] == null) {
        throw new NullPointerException();
      }
      array[i] = ((Number) boxed[i]).longValue();
    }
    return array;
  }
}
