/*
 * Identifies a content entry by exactly one of two forms, a numeric id or a string id, with that
 * rule enforced at construction.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

/** The id of a content entry, given either as a number or as a string. */
public final class ContentId {
  public final Long numericId;

  public final String stringId;

  public ContentId(Long numericId, String stringId) {
    // Comparing the two null tests rejects both-null and both-set at once: (5, null) passes, while
    // (null, null) and (5, "a") throw.
    if ((numericId == null) == (stringId == null)) {
      throw new IllegalArgumentException("Exactly one of the ids must be non-null");
    }

    this.numericId = numericId;
    this.stringId = stringId;
  }

  /**
   * Creates a content id with a numeric id.
   */
  public static ContentId forNumericId(long numericId) {
    // Negative numbers are refused here, though the public constructor itself accepts them.
    if (numericId < 0L) {
      throw new IllegalArgumentException();
    }
    return new ContentId(numericId, null);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof ContentId) {
      ContentId that = (ContentId) o;
      // Objects.equals handles the null field on each side, so two ids match only when the same
      // form holds the same value.
      return Objects.equals(that.numericId, this.numericId)
          && Objects.equals(that.stringId, this.stringId);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {numericId, stringId});
  }

  @Override
  public final String toString() {
    return String.format(Locale.US, "ContentId[%s=%s]",
        (stringId != null) ? "shinyContent" : "documentContent",
        (stringId != null) ? stringId : numericId);
  }
}
