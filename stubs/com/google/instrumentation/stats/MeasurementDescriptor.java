// Stand-in for the stats library's MeasurementDescriptor: names a measured quantity and its unit.
package com.google.instrumentation.stats;

/** Describes a measurement: its name, description and unit; equal when all three are. */
public final class MeasurementDescriptor {
  public final String name;
  public final String description;
  public final String unit;

  public MeasurementDescriptor(String name, String description, String unit) {
    this.name = name;
    this.description = description;
    this.unit = unit;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof MeasurementDescriptor)) {
      return false;
    }
    MeasurementDescriptor other = (MeasurementDescriptor) o;
    return name.equals(other.name) && description.equals(other.description) && unit.equals(other.unit);
  }

  @Override
  public int hashCode() {
    return (name.hashCode() * 31 + description.hashCode()) * 31 + unit.hashCode();
  }
}
