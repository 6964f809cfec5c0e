/*
 * Immutable holder for a list of boundary values. It is equal to any BucketBounds whose values
 * list is equal, whatever the concrete class.
 */
package unnamed;

import java.util.List;

/** The bucket boundary values, compared by value. */
final class BucketBoundariesImpl extends BucketBounds {
  private final List<Double> values;

  BucketBoundariesImpl(List<Double> values) {
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  public List<Double> getValues() {
    return values;
  }

  @Override
  public boolean equals(Object o) {
    return o == this
        || (o instanceof BucketBounds && values.equals(((BucketBounds) o).getValues()));
  }

  @Override
  public int hashCode() {
    // The list hash XOR 1000003, so objects that are equal by list get equal hashes.
    return values.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "BucketBounds{values=" + values + "}";
  }
}
