/*
 * Sizes, parses and writes three optional int32 fields, rank, weight and mode, as fields 1, 2 and
 * 3 with keys 8, 16 and 24. When parsing, mode is kept only for values 0 through 6.
 */
package unnamed;

public final class RankOption extends ExtendableMessage<RankOption> {
  private Integer rank;
  private Integer weight;
  private Integer mode;

  public RankOption() {
    rank = null;
    weight = null;
    mode = null;
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    int i;
    if (rank != null) {
      int value = rank;
      i = value;
      // A negative value counts as 10 bytes because writeTo sign-extends it to a 64-bit varint;
      // for example -1 takes ten bytes, while 300 takes two.
      size += OutputWriter.computeRawVarint32Size(8) + (i >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (weight != null) {
      int value = weight;
      i = value;
      size += OutputWriter.computeRawVarint32Size(16) + (i >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (mode != null) {
      int value = mode;
      i = value;
      size += OutputWriter.computeRawVarint32Size(24) + (i >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      default:
        // When the unknown field cannot be stored, break leaves the switch and the break after it
        // ends the loop, returning this; otherwise continue reads the next key.
        if (!super.storeUnknownField(input, tag)) break;
        continue;
        
      case 0: // '\0'
        // Key 0 marks the end of input.
        break;
        
      case 8: // '\b'
        rank = input.readInt32();
        continue;
        
      case 16: // '\020'
        weight = input.readInt32();
        continue;
        
      case 24: // '\030'
        // Records the offset before the value, so an out-of-range mode can be re-read as an
        // unknown field.
        int oldLimit = input.bufferPos - input.bufferStart;
        int value = input.readInt32();
        switch (value) {
        case 0: // '\0'
        case 1: // '\001'
        case 2: // '\002'
        case 3: // '\003'
        case 4: // '\004'
        case 5: // '\005'
        case 6: // '\006'
          mode = value;
          continue;
        }
        // Unknown enum value: rewind and keep it as an unknown field
        input.rewindToPositionAndTag(oldLimit, input.lastTag);
        storeUnknownField(input, tag);
        continue;
      }
      break;
    }
    return this;
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (rank != null) {
      int value = rank;
      output.writeRawVarint32(8);
      // Non-negative values use the 32-bit varint and negative ones the 64-bit form, matching the
      // size counted above.
      if (value >= 0)
        output.writeRawVarint32(value);
      else
        output.writeRawVarint64(value);
    }
    if (weight != null) {
      int value = weight;
      output.writeRawVarint32(16);
      if (value >= 0)
        output.writeRawVarint32(value);
      else
        output.writeRawVarint64(value);
    }
    if (mode != null) {
      int value = mode;
      output.writeRawVarint32(24);
      if (value >= 0)
        output.writeRawVarint32(value);
      else
        output.writeRawVarint64(value);
    }
    super.writeTo(output);
  }
}
