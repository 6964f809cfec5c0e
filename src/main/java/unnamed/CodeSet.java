/*
 * Reads and writes a message with a string name (field 1), a repeated list of codes (field 2) and
 * an optional count (field 3). Codes are accepted only in the range 1 to 7, whether each value
 * comes with its own tag or in a packed length-delimited run. writeTo always emits codes one tag
 * per value, and computeSerializedSize adds up the same fields in the same order.
 */
package unnamed;

public final class CodeSet extends ExtendableMessage<CodeSet> {
  public int[] codes;
  public String name;
  /**
   * Null means the count is unset, so it is neither sized nor written.
   */
  private Integer count;

  public CodeSet() {
    name = null;
    codes = FieldUtil.EMPTY_INT_ARRAY;
    count = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    if (name != null) {
      int j = OutputWriter.encodedLength((CharSequence) name);
      i += OutputWriter.computeRawVarint32Size(8) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    if (codes != null && codes.length > 0) {
      int k = 0;
      for (int m = 0; m < codes.length; m++) {
        int n = codes[m];
        // Negative ints are sign-extended to ten-byte varints, which matches the writeRawVarint64
        // call in writeTo; for example, -1 costs 10 bytes.
        if (n >= 0)
          k += OutputWriter.computeRawVarint32Size(n);
        else
          k += 10;
      }
      // Each element adds one tag byte, so three codes of value 5 add 3 + 3 = 6 bytes.
      i = i + k + 1 * codes.length;
    }
    if (count != null) {
      int j = count;
      int l = OutputWriter.computeRawVarint32Size(24);
      int n;
      if (j >= 0)
        n = OutputWriter.computeRawVarint32Size(j);
      else
        n = 10;
      i += l + n;
    }
    return i;
  }

  @Override
  public final Message2 mergeFrom(InputReader input)
      throws ParseException2 {
    while (true) {
      int m = input.readTag();
      switch (m) {
      default:
        // When storeUnknownField returns false, the case falls through to case 0 and parsing ends.
        if (super.storeUnknownField(input, m))
          break;
      case 0:
        return this;
      case 10:
        name = input.readString();
        break;
      case 16: {
        // n is the number of consecutive tag-16 entries; each entry after the first begins with a
        // tag that the readTag below consumes.
        int n = FieldUtil.getRepeatedFieldArrayLength(input, 16);
        int[] array = new int[n];
        int i = 0;
        for (int i2 = 0; i2 < n; i2++) {
          if (i2 != 0)
            input.readTag();
          // The offset saved before each value lets a rejected value be rewound and stored
          // together with its tag.
          int i3 = input.bufferPos - input.bufferStart;
          int value = input.readInt32();
          switch (value) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
            array[i++] = value;
            break;
          default:
            // unknown values are kept as unknown fields
            input.rewindToPositionAndTag(i3, input.lastTag);
            storeUnknownField(input, m);
            break;
          }
        }
        // Only the first i slots of array hold accepted values. For example, if codes already has
        // 2 entries and 3 are read, one of them 9, then i is 2 and merged has 4 entries.
        if (i != 0) {
          int i4;
          if (codes == null)
            i4 = 0;
          else
            i4 = codes.length;
          // With no earlier codes and no rejected values, array is used directly without a copy.
          if ((i4 == 0) && (i == array.length)) {
            codes = array;
          } else {
            int[] merged = new int[i4 + i];
            if (i4 != 0)
              System.arraycopy(codes, 0, merged, 0, i4);
            System.arraycopy(array, 0, merged, i4, i);
            codes = merged;
          }
        }
        break;
      }
      case 18: {
        // packed form: count the known values first, then read them
        int n = input.pushLimit(input.readInt32());
        // The start offset is saved so the second pass can rewind to it and read the packed run
        // again once merged has been sized.
        int i5 = input.bufferPos - input.bufferStart;
        int i6 = 0;
        while (true) {
          int i7;
          // A limit of Integer.MAX_VALUE means no limit is set and ends the loop; otherwise the
          // bytes left before the limit decide whether more values remain.
          if (input.currentLimit == Integer.MAX_VALUE)
            i7 = -1;
          else
            i7 = input.currentLimit - input.bufferPos;
          if (i7 <= 0)
            break;
          switch (input.readInt32()) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
            i6++;
            break;
          default:
            break;
          }
        }
        if (i6 != 0) {
          input.rewindToPositionAndTag(i5, input.lastTag);
          int i4;
          if (codes == null)
            i4 = 0;
          else
            i4 = codes.length;
          int[] merged = new int[i6 + i4];
          if (i4 != 0)
            System.arraycopy(codes, 0, merged, 0, i4);
          while (true) {
            int i9;
            if (input.currentLimit == Integer.MAX_VALUE)
              i9 = -1;
            else
              i9 = input.currentLimit - input.bufferPos;
            if (i9 <= 0)
              break;
            int i10 = input.bufferPos - input.bufferStart;
            int value = input.readInt32();
            switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
              merged[i4++] = value;
              break;
            default:
              input.rewindToPositionAndTag(i10, input.lastTag);
              // Rejected packed values are stored under the unpacked tag 16, not the packed tag
              // 18.
              storeUnknownField(input, 16);
              break;
            }
          }
          codes = merged;
        }
        // Restoring the saved limit lets parsing continue past the packed run.
        input.currentLimit = n;
        input.recomputeBufferSizeAfterLimit();
        break;
      }
      case 24:
        count = Integer.valueOf(input.readInt32());
        break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (name != null) {
      output.writeRawVarint32(10);
      output.writeString(name);
    }
    if (codes != null && codes.length > 0)
      for (int i = 0; i < codes.length; i++) {
        int j = codes[i];
        output.writeRawVarint32(16);
        if (j >= 0)
          output.writeRawVarint32(j);
        else
          output.writeRawVarint64((long) j);
      }
    if (count != null) {
      int k = count.intValue();
      output.writeRawVarint32(24);
      // Negative counts are written as 64-bit varints, matching the 10 bytes counted in
      // computeSerializedSize.
      if (k >= 0)
        output.writeRawVarint32(k);
      else
        output.writeRawVarint64((long) k);
    }
    super.writeTo(output);
  }
}
