/*
 * Immutable tracker event holding analytics strings, an impression code, an entry-point code, an
 * optional value and a details writer. Getters expose each field under the TrackerEvent names,
 * equals and hashCode cover all eight fields, and toString lists them under their analytics names.
 */
package unnamed;

import java.util.Arrays;

final class TrackingEvent implements TrackerEvent {
    private String action;
    private String category;
    /**
     * Impression code, returned by getImpressionCode and shown as "impressionCode".
     */
    private int detC;
    /**
     * Entry-point code, returned by getViewCode.
     */
    private int details;
    /**
     * Writer the tracker receives through getModifier; it may be null.
     */
    private DetailsWriter detailsWriter;
    private String label;
    /**
     * Custom dimension, printed by toString under "analyticsException".
     */
    private String mKey;
    private Long value;

    /**
     * Arguments are stored as given; none are checked for null.
     */
    TrackingEvent(String eventCategory, String eventAction, int impressionId, int entryPointCode, DetailsWriter detailsWriter2, String eventLabel, Long eventValue, String customDimension) {
        this.category = eventCategory;
        this.action = eventAction;
        this.detC = impressionId;
        this.details = entryPointCode;
        this.detailsWriter = detailsWriter2;
        this.label = eventLabel;
        this.value = eventValue;
        this.mKey = customDimension;
    }

    @Override
    public final int getImpressionCode() {
        return this.detC;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackingEvent)) {
            return false;
        }
        TrackingEvent trackingEvent = (TrackingEvent) obj;
        // Each object field is equal when both references match, including both null, or when
        // equals holds; a null on one side only means not equal.
        if (this.action != trackingEvent.action && (this.action == null || !this.action.equals(trackingEvent.action))) {
            return false;
        }
        if (this.category != trackingEvent.category && (this.category == null || !this.category.equals(trackingEvent.category))) {
            return false;
        }
        if (this.label != trackingEvent.label && (this.label == null || !this.label.equals(trackingEvent.label))) {
            return false;
        }
        if (this.value != trackingEvent.value && (this.value == null || !this.value.equals(trackingEvent.value))) {
            return false;
        }
        if (this.mKey != trackingEvent.mKey && (this.mKey == null || !this.mKey.equals(trackingEvent.mKey))) {
            return false;
        }
        if (!(this.detC == trackingEvent.detC && this.details == trackingEvent.details)) {
            return false;
        }
        // The writer classes shown do not override equals, so two events built with separately
        // created writers of those classes compare unequal even when the writers hold the same
        // data.
        if (this.detailsWriter != trackingEvent.detailsWriter && (this.detailsWriter == null || !this.detailsWriter.equals(trackingEvent.detailsWriter))) {
            z = false;
        }
        if (!z) {
            return false;
        }
        return true;
    }

    @Override
    public final String getCategory() {
        return this.category;
    }

    @Override
    public final String getAction() {
        return this.action;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final Long getValue() {
        return this.value;
    }

    @Override
    public final String getCustomDimension() {
        return this.mKey;
    }

    @Override
    public final int getViewCode() {
        return this.details;
    }

    @Override
    public final DetailsWriter getModifier() {
        return this.detailsWriter;
    }

    @Override
    public final int hashCode() {
        // Hashes the same eight fields that equals compares, so equal events get equal hashes.
        return Arrays.hashCode(new Object[]{this.action, this.category, this.label, this.value, this.mKey, Integer.valueOf(this.detC), Integer.valueOf(this.details), this.detailsWriter});
    }

    @Override
    public final String toString() {
        // Appends one value holder per field to the helper's linked list by hand, in the fixed
        // order impression code, entry point, writer, then the analytics fields.
        MoreObjects.ToStringHelper dumpBuilder = new MoreObjects.ToStringHelper("SimpleTrackingEvent");
        // Both int codes are turned into strings before they are stored in the holders.
        String valueOf = String.valueOf(this.detC);
        MoreObjects.ToStringHelper.ValueHolder dumpNode = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode;
        dumpBuilder.holderTail = dumpNode;
        dumpNode.value = valueOf;
        dumpNode.name = "impressionCode";
        String valueOf2 = String.valueOf(this.details);
        MoreObjects.ToStringHelper.ValueHolder dumpNode2 = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode2;
        dumpBuilder.holderTail = dumpNode2;
        dumpNode2.value = valueOf2;
        dumpNode2.name = "entryPoint";
        DetailsWriter detailsWriter2 = this.detailsWriter;
        MoreObjects.ToStringHelper.ValueHolder dumpNode3 = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode3;
        dumpBuilder.holderTail = dumpNode3;
        dumpNode3.value = detailsWriter2;
        dumpNode3.name = "detailsWriter";
        String str = this.category;
        MoreObjects.ToStringHelper.ValueHolder dumpNode4 = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode4;
        dumpBuilder.holderTail = dumpNode4;
        dumpNode4.value = str;
        dumpNode4.name = "analyticCategory";
        String str2 = this.action;
        MoreObjects.ToStringHelper.ValueHolder dumpNode5 = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode5;
        dumpBuilder.holderTail = dumpNode5;
        dumpNode5.value = str2;
        dumpNode5.name = "analyticEvent";
        String str3 = this.label;
        MoreObjects.ToStringHelper.ValueHolder dumpNode6 = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode6;
        dumpBuilder.holderTail = dumpNode6;
        dumpNode6.value = str3;
        dumpNode6.name = "analyticsLabel";
        Long l = this.value;
        MoreObjects.ToStringHelper.ValueHolder dumpNode7 = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode7;
        dumpBuilder.holderTail = dumpNode7;
        dumpNode7.value = l;
        dumpNode7.name = "analyticsValue";
        String str4 = this.mKey;
        MoreObjects.ToStringHelper.ValueHolder dumpNode8 = new MoreObjects.ToStringHelper.ValueHolder();
        dumpBuilder.holderTail.next = dumpNode8;
        dumpBuilder.holderTail = dumpNode8;
        dumpNode8.value = str4;
        dumpNode8.name = "analyticsException";
        return dumpBuilder.toString();
    }
}
