// Stand-in for Guava's Doubles: the members this app calls.
package unnamed;

import java.util.regex.Pattern;

/** Helpers for double values. */
public final class Doubles {
  private Doubles() {
  }

  private static final Pattern FLOATING_POINT = Pattern.compile(
      "[+-]?(?:NaN|Infinity|(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][+-]?\\d+)?[fFdD]?"
          + "|0[xX](?:[0-9a-fA-F]+\\.?[0-9a-fA-F]*|\\.[0-9a-fA-F]+)[pP][+-]?\\d+[fFdD]?)");

  /** The number written in the string, or null when the string is not a number. */
  public static Double tryParse(String string) {
    if (FLOATING_POINT.matcher(string).matches()) {
      try {
        return Double.parseDouble(string);
      } catch (NumberFormatException e) {
        return null;
      }
    }
    return null;
  }
}
