/*
 * Reads one JSON object from a JsonReader into a spelling correction made of original text,
 * corrected text and a status. Fields collect in a mutable builder and unknown keys are skipped.
 * After the object closes, every missing required field is reported together in one
 * IllegalStateException before the result is built.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public final class CorrectionParser {

  interface CorrectionFields {
    String ORIGINAL = "original";
    String CORRECTION = "correction";
    String STATUS = "status";
  }

  /**
   * Whether a spelling was corrected or left as the original.
   */
  public interface SpellCorrectionStatus {

    int CORRECT = 1;
    int LEAVE = 2;
  }

  public abstract static class Correction {

    Correction() {}

    public abstract String getOriginal();

    public abstract String getCorrection();

    public abstract int getStatus();

    static final class CorrectionBuilder {
      public String original;
      public String correction;
      /**
       * Boxed so that null means the status key never appeared.
       */
      public Integer status;

      CorrectionBuilder() {}
    }
  }

  public static Correction parse(JsonReader reader) throws IOException {
    String fieldName;
    reader.beginObject();
    Correction.CorrectionBuilder spellFragmentBuilder = new Correction.CorrectionBuilder();
    // The empty-string default means an object without a correction key yields an empty correction
    // rather than an error.
    spellFragmentBuilder.correction = "";
    while (reader.hasNext()) {
      fieldName = reader.nextName();
      switch (fieldName) {
        case CorrectionFields.ORIGINAL: {
          String value = reader.nextString();
          if (value == null) {
            throw new NullPointerException("Null original");
          }
          spellFragmentBuilder.original = value;
          break;
        }
        case CorrectionFields.CORRECTION: {
          String value = reader.nextString();
          if (value == null) {
            throw new NullPointerException("Null correction");
          }
          spellFragmentBuilder.correction = value;
          break;
        }
        case CorrectionFields.STATUS:
          // Only the exact string "CORRECT" gives 1; "LEAVE", "correct" or any other text gives 2.
          boolean correct = reader.nextString().equals("CORRECT");
          spellFragmentBuilder.status = correct ? SpellCorrectionStatus.CORRECT
              : SpellCorrectionStatus.LEAVE;
          break;
        default:
          reader.skipValue();
          break;
      }
    }

    reader.endObject();
    // Example: an object holding only "correction" fails with "Missing required properties:
    // original status".
    String missing = "";
    if (spellFragmentBuilder.original == null) {
      missing = missing + " original";
    }
    if (spellFragmentBuilder.correction == null) {
      missing = missing + " correction";
    }
    if (spellFragmentBuilder.status == null) {
      missing = missing + " status";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The status unboxes here and cannot be null, because a null status has already thrown above.
    return new SpellFragment(spellFragmentBuilder.original, spellFragmentBuilder.correction,
        spellFragmentBuilder.status);
  }
}
