// Stand-in for protobuf-nano's wire-format helpers: repeated-field counting and shared empty arrays.
package unnamed;

public final class FieldUtil {

  /** MessageSet item layout: start group of field 1, type id (field 2), message (field 3), end group. */
  public static final int ITEM_START_TAG = 11;
  public static final int ITEM_END_TAG = 12;
  public static final int TYPE_ID_TAG = 16;
  public static final int MESSAGE_TAG = 26;

  public static final int[] EMPTY_INT_ARRAY = {};
  public static final long[] EMPTY_LONG_ARRAY = {};
  public static final float[] EMPTY_FLOAT_ARRAY = {};
  public static final String[] EMPTY_STRING_ARRAY = {};
  public static final byte[][] EMPTY_BYTES_ARRAY = {};
  public static final byte[] EMPTY_BYTES = {};

  private FieldUtil() {}

  /**
   * Counts how many fields with {@code tag} follow in a row, the one whose tag was just read
   * included, then goes back to where that one's value starts. Generated code sizes a repeated
   * field's array with it before reading the values.
   */
  public static int getRepeatedFieldArrayLength(InputReader input, int tag) {
    int arrayLength = 1;
    int startPos = input.getPosition();
    input.skipField(tag);
    while (input.readTag() == tag) {
      input.skipField(tag);
      arrayLength++;
    }
    input.rewindToPositionAndTag(startPos, tag);
    return arrayLength;
  }
}
