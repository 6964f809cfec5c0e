// Stand-in for Guava's Maps: the members this app calls.
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/** Helpers over maps. */
public final class Maps {
  private Maps() {
  }

  /** A HashMap capacity that holds the expected number of entries without growing. */
  public static int capacity(int expectedSize) {
    if (expectedSize < 3) {
      Preconditions2.checkNonNegative(expectedSize, "expectedSize");
      return expectedSize + 1;
    }
    if (expectedSize < (1 << 30)) {
      return (int) (expectedSize / 0.75F + 1.0F);
    }
    return Integer.MAX_VALUE;
  }

  /** An immutable copy of an enum-keyed map, in key order. */
  public static <K extends Enum<K>, V> ImmutableMap<K, V> immutableEnumMap(Map<K, ? extends V> map) {
    if (map.isEmpty()) {
      return ImmutableMap.of();
    }
    EnumMap<K, V> sorted = new EnumMap<K, V>(map);
    return ImmutableMap.copyOf(sorted);
  }
}
