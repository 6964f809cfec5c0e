package unnamed;

/**
 * The model for a quick access item.
 */
public abstract class CarouselItem {

  /**
   * Builder for {@link CarouselItem}.
   */
  public static final class Builder {
    public String id;
    public String label;
    public String reason;
    public Long fetchTimeMs;
    public Integer predictionIndex;
    public QuickAccessServerInfo serverInfo;

    public Builder() {}

    public Builder(byte unused) {
      this();
    }

    /**
     * Requires id, reason, fetchTimeMs, predictionIndex and serverInfo; label may be null. Every
     * missing name is listed, e.g. "Missing required properties: id reason".
     */
    public final CarouselItem build() {
      String str = "";
      if (this.id == null) {
        str = String.valueOf(str).concat(" id");
      }
      if (this.reason == null) {
        str = String.valueOf(str).concat(" reason");
      }
      if (this.fetchTimeMs == null) {
        str = String.valueOf(str).concat(" fetchTimeMs");
      }
      if (this.predictionIndex == null) {
        str = String.valueOf(str).concat(" predictionIndex");
      }
      if (this.serverInfo == null) {
        str = String.valueOf(str).concat(" serverInfo");
      }
      if (str.isEmpty()) {
        return new DocumentSpecImpl(this.id, this.label, this.reason, this.fetchTimeMs, this.predictionIndex, this.serverInfo);
      } else {
        String valueOf = String.valueOf(str);
        // The list always holds at least one name here, so the else branch gives the bare message.
        if (valueOf.length() != 0) {
          str = "Missing required properties:".concat(valueOf);
        } else {
          str = new String("Missing required properties:");
        }
        throw new IllegalStateException(str);
      }
    }

  }

  /** Returns the document ID of this quick access item. */
  public abstract String getId();

  /** Returns the document label of this quick access item. */
  public abstract String getLabel();

  /** Returns the reason for showing this item. */
  public abstract String getReason();

  /** Returns the time in millis at which this item was fetched. */
  public abstract long getFetchTimeMs();

  /** Returns the prediction index for this item. */
  public abstract int getPredictionIndex();

  /** Returns the server info for this item. */
  public abstract QuickAccessServerInfo getServerInfo();

}
