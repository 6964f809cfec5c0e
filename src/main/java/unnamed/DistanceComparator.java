/*
 * Orders Long values by absolute distance from a fixed target, nearer first; values at equal
 * distance compare as 0, whichever side of the target they lie on.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares {@code Long} values for closeness to a target value.
 *
 *
 */
final class DistanceComparator implements Comparator {

  private Long target;

  DistanceComparator(Long target) {
    this.target = target;
  }

  @Override
  public final int compare(Object lhs, Object rhs) {
    Long lhs2 = (Long) lhs;
    Long rhs2 = (Long) rhs;
    // Example: target 10, lhs 7 and rhs 14 give distances 3 and 4, so the result is -1.
    long lhsDiff = Math.abs(target - lhs2);
    long rhsDiff = Math.abs(target - rhs2);
    int result = 0;
    if (lhsDiff < rhsDiff) {
      result = -1;
    } else if (lhsDiff > rhsDiff) {
      result = 1;
    }

    return result;
  }

  @Override
  public final String toString() {
    return "DistanceComparator[" + target + "]";
  }
}
