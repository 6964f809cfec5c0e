/*
 * A read-only tracker event; the Builder collects its fields and build makes a
 * ViewerTrackingEvent, with eventCode as the only required field.
 */
package unnamed;

import com.google.android.apps.viewer.tracker.Category;

public abstract class ViewerTrackerEvent {
  public abstract String getAction();

  public abstract Category getCategory();

  public abstract Integer getDimension();

  public abstract Integer getEventCode();

  public abstract Integer getIndex();

  public abstract String getLabel();

  public abstract byte[] getPayload();

  public abstract Long getValue();

  public final static class Builder {
    public Builder() {
    }

    /**
     * The byte is ignored; this does the same as the no-argument constructor.
     */
    public Builder(byte b) {
      this();
    }

    /**
     * Only a null eventCode fails: extra becomes " eventCode" and the IllegalStateException reads
     * "Missing required properties: eventCode". Otherwise every field passes as set, nulls
     * included, with null in the sixth slot.
     */
    public final ViewerTrackerEvent build() {
      String extra = "";
      if (this.eventCode == null) {
        extra = String.valueOf(extra).concat(" eventCode");
      }

      if (extra.isEmpty()) {
        return new ViewerTrackingEvent(this.category, this.action, this.label, this.value, this.payload, null, this.eventCode, this.dimension);
      }
      else {
        extra = String.valueOf(extra);
        throw new IllegalStateException((extra.length() != 0) ? "Missing required properties:".concat(extra) : new String("Missing required properties:"));
      }
    }

    public final Builder setEventCode(Integer eventCode) {
      this.eventCode = eventCode;
      return this;
    }

    public final Builder setCategory(Category category) {
      this.category = category;
      return this;
    }

    public final Builder setAction(String action) {
      this.action = action;
      return this;
    }

    /**
     * Label, value, payload and dimension have no setters in this builder, so callers assign these
     * public fields directly.
     */
    public Category category;
    public String action;
    public String label;
    public Long value;
    public byte[] payload;
    public Integer eventCode;
    public Integer dimension;
  }
}
