package unnamed;

import java.util.Objects;

/**
 * A correction offered for a search query: the query as typed and as suggested, both marked up for
 * display, the suggested query as plain text, and its type (1 a spelling correction, 2 a suggested
 * query).
 */
public final class SpellCorrection {
  public final String originalQueryFormatted;
  public final String suggestedQueryFormatted;
  public final String suggestedQueryRaw;
  public final int type;

  SpellCorrection(String originalQueryFormatted, String suggestedQueryFormatted,
      String suggestedQueryRaw, int type) {
    this.originalQueryFormatted = originalQueryFormatted;
    this.suggestedQueryFormatted = suggestedQueryFormatted;
    this.suggestedQueryRaw = suggestedQueryRaw;
    this.type = type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SpellCorrection)) {
      return false;
    }
    SpellCorrection that = (SpellCorrection) o;
    return originalQueryFormatted.equals(that.originalQueryFormatted)
        && suggestedQueryFormatted.equals(that.suggestedQueryFormatted)
        && suggestedQueryRaw.equals(that.suggestedQueryRaw)
        && type == that.type;
  }

  @Override
  public int hashCode() {
    return Objects.hash(originalQueryFormatted, suggestedQueryFormatted, suggestedQueryRaw, type);
  }

  @Override
  public String toString() {
    return "SpellCorrection{originalQueryFormatted=" + originalQueryFormatted
        + ", suggestedQueryFormatted=" + suggestedQueryFormatted
        + ", suggestedQueryRaw=" + suggestedQueryRaw + ", type=" + type + "}";
  }

  /** Collects the values; each must be set before {@link #build}. */
  public static final class Builder {
    public String originalQueryFormatted;
    public String suggestedQueryFormatted;
    public String suggestedQueryRaw;
    public Integer type;

    /** The argument only marks this as the builder's own constructor. */
    public Builder(byte unused) {
    }

    public SpellCorrection build() {
      String missing = "";
      if (originalQueryFormatted == null) {
        missing += " originalQueryFormatted";
      }
      if (suggestedQueryFormatted == null) {
        missing += " suggestedQueryFormatted";
      }
      if (suggestedQueryRaw == null) {
        missing += " suggestedQueryRaw";
      }
      if (type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new SpellCorrection(originalQueryFormatted, suggestedQueryFormatted, suggestedQueryRaw,
          type.intValue());
    }
  }
}
