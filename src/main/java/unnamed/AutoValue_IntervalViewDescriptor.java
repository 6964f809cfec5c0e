/*
 * Value class holding a view's name, description, measurement descriptor, tag keys and interval
 * aggregation descriptor, with equals, hashCode and toString built from those values. The
 * constructor rejects null for the last three but accepts a null name and description. That is why
 * equals and hashCode guard only those two against null. Getters return the stored references,
 * including the given tag key list itself.
 */
package unnamed;

import com.google.instrumentation.stats.MeasurementDescriptor;

import java.util.List;

final class AutoValue_IntervalViewDescriptor extends ViewDescriptor.IntervalViewDescriptor {

  private ViewName viewName;
  private String description;
  private MeasurementDescriptor measurementDescriptor;
  private List<TagKey> tagKeys;
  private IntervalAggregationDescriptor intervalAggregationDescriptor;

  /**
   * The checks run after name and description are stored. A null in a later argument throws
   * NullPointerException naming that field, and no object is returned.
   */
  AutoValue_IntervalViewDescriptor(
      ViewName viewName,
      String description,
      MeasurementDescriptor measurementDescriptor,
      List<TagKey> tagKeys,
      IntervalAggregationDescriptor intervalAggregationDescriptor) {
    this.viewName = viewName;
    this.description = description;
    if (measurementDescriptor == null) {
      throw new NullPointerException("Null measurementDescriptor");
    }
    this.measurementDescriptor = measurementDescriptor;
    if (tagKeys == null) {
      throw new NullPointerException("Null tagKeys");
    }
    this.tagKeys = tagKeys;
    if (intervalAggregationDescriptor == null) {
      throw new NullPointerException("Null intervalAggregationDescriptor");
    }
    this.intervalAggregationDescriptor = intervalAggregationDescriptor;
  }

  @Override
  public final ViewName getViewName() {
    return viewName;
  }

  @Override
  public final String getDescription() {
    return description;
  }

  @Override
  public final MeasurementDescriptor getMeasurementDescriptor() {
    return measurementDescriptor;
  }

  @Override
  public final List<TagKey> getTagKeys() {
    return tagKeys;
  }

  @Override
  public final IntervalAggregationDescriptor getIntervalAggregationDescriptor() {
    return intervalAggregationDescriptor;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any IntervalViewDescriptor through its getters, not only this class, so
    // another implementation holding equal values is equal. Tag keys must be equal as lists, which
    // means in the same order.
    if (o instanceof IntervalViewDescriptor) {
      IntervalViewDescriptor that = (IntervalViewDescriptor) o;
      return (this.viewName == null
              ? that.getViewName() == null
              : this.viewName.equals(that.getViewName()))
          && (this.description == null
              ? that.getDescription() == null
              : this.description.equals(that.getDescription()))
          && (this.measurementDescriptor.equals(that.getMeasurementDescriptor()))
          && (this.tagKeys.equals(that.getTagKeys()))
          && (this.intervalAggregationDescriptor.equals(
              that.getIntervalAggregationDescriptor()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-XOR over the fields in declaration order, and int overflow wraps. After the
    // first field, h = 1000003 ^ viewName.hashCode() (0 when viewName is null).
    int h = 1;
    h *= 1000003;
    h ^= (this.viewName == null) ? 0 : this.viewName.hashCode();
    h *= 1000003;
    h ^= (this.description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= this.measurementDescriptor.hashCode();
    h *= 1000003;
    h ^= this.tagKeys.hashCode();
    h *= 1000003;
    h ^= this.intervalAggregationDescriptor.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // The view name is printed under the label viewDescriptorName.
    return "IntervalViewDescriptor{"
        + "viewDescriptorName=" + viewName + ", "
        + "description=" + description + ", "
        + "measurementDescriptor=" + measurementDescriptor + ", "
        + "tagKeys=" + tagKeys + ", "
        + "intervalAggregationDescriptor=" + intervalAggregationDescriptor
        + "}";
  }
}
