/*
 * Checks a list of sub-interval durations for emptiness and returns a new descriptor, which keeps
 * no fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntervalAggregationDescriptor {

  private IntervalAggregationDescriptor() {}

  /**
   * A null list throws NullPointerException at isEmpty, and an empty list throws
   * IllegalArgumentException.
   */
  public static IntervalAggregationDescriptor create(List<Duration> subIntervals) {
    if (subIntervals.isEmpty()) {
      throw new IllegalArgumentException("There must be at least one interval size.");
    }
    Collections.unmodifiableList(new ArrayList<Duration>(subIntervals));
    return new IntervalAggregationDescriptor();
  }
}
