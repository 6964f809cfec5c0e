package unnamed;

/**
 * Holds the builder for {@link TrackerEvent}s.
 */
public final class TrackerEventBuilder {
  public static final class Builder {
    /**
     * View code used when the builder is not copied from an event.
     */
    private static final int DEFAULT_VIEW_CODE = 21;

    public int impressionCode;
    public int viewCode;
    public DetailsWriter modifier;
    public String category;
    public String action;
    public String label;
    public Long value;
    public String customDimension;

    public Builder() {
      // -1 marks an impression code that was never set.
      impressionCode = -1;
      viewCode = DEFAULT_VIEW_CODE;
    }

    /**
     * Copies every field, including the modifier, so the copy keeps the same modifier chain.
     */
    public Builder(TrackerEvent event) {
      impressionCode = event.getImpressionCode();
      viewCode = event.getViewCode();
      modifier = event.getModifier();
      category = event.getCategory();
      action = event.getAction();
      label = event.getLabel();
      value = event.getValue();
      customDimension = event.getCustomDimension();
    }

    /**
     * Creates a new event with the parameters provided by this builder object.
     */
    public final TrackerEvent build() {
      return new TrackingEvent(category, action, impressionCode, viewCode, modifier, label, value,
          customDimension);
    }

    public final Builder setCategory(String category) {
      this.category = category;
      return this;
    }

    public final Builder setAction(String action) {
      this.action = action;
      return this;
    }

    public final Builder setLabel(String label) {
      this.label = label;
      return this;
    }

    /**
     * Adds a new modifier to the current chain. If the current modifier chain is empty, the
     * provided modifier becomes the first one. Otherwise, it is placed at the end of the current
     * modifier chain.
     */

    public final Builder addModifier(
        DetailsWriter modifier) {
      if (modifier != null) {
        if (this.modifier == null) {
          this.modifier = modifier;
        } else {
          // The chain captures the current modifier before this field is replaced, so earlier
          // modifiers still run first.
          this.modifier = new ModifierChain(this, modifier);
        }
      }
      return this;
    }
  }
}
