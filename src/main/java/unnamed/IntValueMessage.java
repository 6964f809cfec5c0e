package unnamed;

/**
 * Message with a single int field 1, with no range check on read.
 */
public final class IntValueMessage extends ExtendableMessage<IntValueMessage> {
  private Integer value = null;

  public IntValueMessage() {
    unknownFields = null;
    cachedSize = -1;
  }

  @Override
  protected final int getSerializedSize() {
    int size = super.getSerializedSize();
    if (value != null) {
      int intValue = value;
      // Negative values count as 10 bytes because writeTo sign-extends them to 64 bits.
      size += OutputWriter.computeUInt32Size(8) + ((intValue >= 0) ? OutputWriter.computeUInt32Size(intValue) : 10);
    }
    return size;
  }

  @Override
  public final Message mergeFrom(InputReader input) {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0: {
          return this;
        }
        case 8: {
          // The value is read as an unsigned varint into an int, so large values can appear
          // negative here.
          value = input.readUInt32();
          continue;
        }
        default: {
          if (!super.parseUnknownField(input, tag)) {
            return this; // done
          }
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (value != null) {
      int fieldValue = value;
      output.writeUInt32(8);
      if (fieldValue >= 0) {
        output.writeUInt32(fieldValue);
      } else {
        output.writeUInt64(fieldValue);
      }
    }
    super.writeTo(output);
  }
}
