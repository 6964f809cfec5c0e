/*
 * Holds a repeated list of strings as field 2 (tag 18), written one tag per string, with null
 * entries skipped in both sizing and writing. Parsing appends each run of consecutive entries to
 * the existing array.
 */
package unnamed;

public final class StringList extends ExtendableMessage<StringList> {
  private String[] items;

  public StringList() {
    items = FieldUtil.EMPTY_STRING_ARRAY;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    int j = 0;
    if (items != null) {
      int k = items.length;
      j = 0;
      if (k > 0) {
        int m = 0;
        for (int n = 0; n < items.length; n++) {
          String str = items[n];
          if (str != null) {
            m++;
            int i1 = OutputWriter.encodedLength((CharSequence) str);
            j += i1 + OutputWriter.computeRawVarint32Size(i1);
          }
        }
        // Each non-null string, counted in m, adds one tag byte.
        j = j + m * 1;
      }
    }
    return i + j;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int i = input.readTag();
      switch (i) {
      default:
        if (super.storeUnknownField(input, i))
          break;
      case 0:
        return this;
      case 18: {
        // j is the number of consecutive tag-18 entries in this run, and the array grows by j.
        int j = FieldUtil.getRepeatedFieldArrayLength(input, 18);
        int k;
        if (items == null)
          k = 0;
        else
          k = items.length;
        String[] values = new String[j + k];
        if (k != 0)
          System.arraycopy(items, 0, values, 0, k);
        // Every string except the last is followed by a readTag that consumes the next entry's
        // tag. The last one leaves the following tag for the outer loop; with 1 existing item and
        // j = 2, slot 1 is read along with the next tag, and slot 2 is read last.
        for (; k < -1 + values.length; k++) {
          values[k] = input.readString();
          input.readTag();
        }
        values[k] = input.readString();
        items = values;
        break;
      }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (items != null && items.length > 0)
      for (int i = 0; i < items.length; i++) {
        String str = items[i];
        if (str != null) {
          output.writeRawVarint32(18);
          output.writeString(str);
        }
      }
    super.writeTo(output);
  }
}
