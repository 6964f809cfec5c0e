/*
 * Holds one MeasurementDescriptor in a final field set by the constructor.
 */
package unnamed;

import com.google.instrumentation.stats.MeasurementDescriptor;

public final class MeasurementDescriptorItem {
    public final MeasurementDescriptor descriptor;

    public MeasurementDescriptorItem(MeasurementDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
