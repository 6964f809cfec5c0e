/*
 * Immutable value for one spell-check fragment: the original text, its correction and a status
 * code. Equality and hashing cover all three fields.
 */
package unnamed;

/**
 * Value holder for one spell-check fragment.
 */
final class SpellFragment extends CorrectionParser.Correction {

  private final String original;
  private final String correction;
  private final int status;

  SpellFragment(String original, String correction, int status) {
    this.original = original;
    this.correction = correction;
    this.status = status;
  }

  @Override
  public final String getOriginal() {
    return original;
  }

  @Override
  public final String getCorrection() {
    return correction;
  }

  @Override
  public final int getStatus() {
    return status;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Correction through its getters, so a different implementation with the
    // same three values counts as equal. original and correction must not be null.
    if (o instanceof CorrectionParser.Correction) {
      CorrectionParser.Correction that = (CorrectionParser.Correction) o;
      return original.equals(that.getOriginal())
          && correction.equals(that.getCorrection())
          && status == that.getStatus();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and XORs in each field in turn, the same fields that equals compares,
    // so equal fragments get equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= original.hashCode();
    h *= 1000003;
    h ^= correction.hashCode();
    h *= 1000003;
    h ^= status;
    return h;
  }

  @Override
  public final String toString() {
    return "SpellFragment{original=" + original + ", correction=" + correction
        + ", status=" + status + "}";
  }
}
