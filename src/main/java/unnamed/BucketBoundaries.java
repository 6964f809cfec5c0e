/*
 * Checks that the boundaries are strictly increasing and wraps an unmodifiable copy of them in a
 * DistributionAggregation, so later changes to the caller's list do not reach it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BucketBoundaries {

  public static BucketBoundaries create(List<Double> bucketBoundaries) {
    if (bucketBoundaries == null) {
      throw new NullPointerException("bucketBoundaries list should not be null.");
    }
    List<Double> bucketBoundariesCopy = new ArrayList<Double>(bucketBoundaries);
    if (bucketBoundariesCopy.size() > 1) {
      double prev = bucketBoundariesCopy.get(0);
      for (int i = 1; i < bucketBoundariesCopy.size(); i++) {
        double next = bucketBoundariesCopy.get(i);
        // Equal neighbours fail too: [1.0, 2.0, 2.0] throws, while [0.0, 1.0, 5.0], a single value
        // or an empty list pass. With two or more values, unboxing a null element throws
        // NullPointerException.
        boolean sorted = prev < next;
        if (!sorted) {
          throw new IllegalArgumentException("Bucket boundaries not sorted.");
        }
        prev = next;
      }
    }
    return new DistributionAggregation(
        new BucketBoundariesImpl(Collections.unmodifiableList(bucketBoundariesCopy)));
  }

  abstract BucketBounds getBounds();
}
