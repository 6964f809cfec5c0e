/*
 * Wraps one BucketBounds and bases equals, hashCode and toString on it alone, so any
 * BucketBoundaries whose getBounds is equal compares equal.
 */
package unnamed;

/** The {@link BucketBoundaries} that {@link BucketBoundaries#create} makes: its bounds, by value. */
final class DistributionAggregation extends BucketBoundaries {
  private final BucketBounds bounds;

  DistributionAggregation(BucketBounds bounds) {
    // Rejecting null here lets equals and hashCode call bounds without checks.
    if (bounds == null) {
      throw new NullPointerException("Null bounds");
    }
    this.bounds = bounds;
  }

  @Override
  BucketBounds getBounds() {
    return bounds;
  }

  @Override
  public boolean equals(Object o) {
    return o == this
        || (o instanceof BucketBoundaries && bounds.equals(((BucketBoundaries) o).getBounds()));
  }

  @Override
  public int hashCode() {
    // Equal bounds give equal hashes, matching equals.
    return bounds.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "BucketBoundaries{bounds=" + bounds + "}";
  }
}
