/*
 * Declares the abstract shape of a view: a name, description, measurement descriptor and tag keys.
 * One subtype adds bucket boundaries for distributions, and another adds an interval aggregation
 * descriptor for intervals.
 */
package unnamed;

import com.google.instrumentation.stats.MeasurementDescriptor;

import java.util.List;

public abstract class ViewDescriptor {
  public abstract static class ViewName {

    /**
     * The package-private constructor limits ViewName subclasses to this package.
     */
    ViewName() {
    }

    public abstract String asString();
  }

  public abstract ViewName getViewName();

  public abstract String getDescription();

  public abstract MeasurementDescriptor getMeasurementDescriptor();

  public abstract List<TagKey> getTagKeys();

  public abstract static class DistributionViewDescriptor extends ViewDescriptor {
    public abstract BucketBoundaries getBucketBoundaries();
  }

  public abstract static class IntervalViewDescriptor extends ViewDescriptor {
    public abstract IntervalAggregationDescriptor getIntervalAggregationDescriptor();
  }
}
