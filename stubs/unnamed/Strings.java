// Stand-in for Guava's Strings: the members this app calls.
package unnamed;

/** Small string helpers. */
public final class Strings {
  private Strings() {
  }

  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

  public static String nullToEmpty(String string) {
    return string == null ? "" : string;
  }

  public static String emptyToNull(String string) {
    return isNullOrEmpty(string) ? null : string;
  }
}
