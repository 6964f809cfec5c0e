/*
 * Holds one carousel prediction as an immutable six-field value seen as a CarouselItem. Unlike
 * ChipSpecImpl, the constructor checks nothing. teamDriveId is the one field handled as nullable,
 * and it is exposed through getLabel. equals and hashCode cover the same six fields in the same
 * order.
 */
package unnamed;

/**
 * Value implementation of {@link CarouselItem}.
 */
final class DocumentSpecImpl extends CarouselItem {
  private String id;
  /** May be null. */
  private String teamDriveId;
  private String reason;
  private long fetchTimeMs;
  private int predictionIndex;
  private QuickAccessServerInfo serverInfo;

  DocumentSpecImpl(String id, String teamDriveId, String reason, long fetchTimeMs,
      int predictionIndex, QuickAccessServerInfo serverInfo) {
    this.id = id;
    this.teamDriveId = teamDriveId;
    this.reason = reason;
    this.fetchTimeMs = fetchTimeMs;
    this.predictionIndex = predictionIndex;
    this.serverInfo = serverInfo;
  }

  @Override
  public final String getId() {
    return id;
  }

  /**
   * Returns the team drive id under the CarouselItem label getter. It may be null.
   */
  @Override
  public final String getLabel() {
    return teamDriveId;
  }

  @Override
  public final String getReason() {
    return reason;
  }

  @Override
  public final long getFetchTimeMs() {
    return fetchTimeMs;
  }

  @Override
  public final int getPredictionIndex() {
    return predictionIndex;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CarouselItem through its getters, not only instances of this class.
    if (o instanceof CarouselItem) {
      CarouselItem that = (CarouselItem) o;
      // teamDriveId compares null-tolerantly, so two null labels are equal, while a null and a
      // non-null label are not.
      return id.equals(that.getId())
          && (teamDriveId == null ? that.getLabel() == null : teamDriveId.equals(that.getLabel()))
          && reason.equals(that.getReason())
          && fetchTimeMs == that.getFetchTimeMs()
          && predictionIndex == that.getPredictionIndex()
          && serverInfo.equals(that.getServerInfo());
    }
    return false;
  }

  @Override
  public final QuickAccessServerInfo getServerInfo() {
    return serverInfo;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    // A null teamDriveId contributes 0, which keeps hashCode consistent with the null-tolerant
    // equals.
    h ^= (teamDriveId == null) ? 0 : teamDriveId.hashCode();
    h *= 1000003;
    h ^= reason.hashCode();
    h *= 1000003;
    // Folds the 64-bit fetch time into 32 bits by XOR-ing its two halves, as Long.hashCode does.
    h ^= (int) ((fetchTimeMs >>> 32) ^ fetchTimeMs);
    h *= 1000003;
    h ^= predictionIndex;
    h *= 1000003;
    h ^= serverInfo.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // Prints the label under its field name, teamDriveId, and prints nulls as "null".
    return "DocumentSpec{id=" + id
        + ", teamDriveId=" + teamDriveId
        + ", reason=" + reason
        + ", fetchTimeMs=" + fetchTimeMs
        + ", predictionIndex=" + predictionIndex
        + ", serverInfo=" + serverInfo
        + "}";
  }
}
