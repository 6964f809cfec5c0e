/*
 * Holds one enum-like int in field 1. Integer.MIN_VALUE marks it as unset, and only 0 to 3 are
 * taken from input. Any other value is rewound and stored as unknown field data, so it is kept
 * rather than assigned to kind.
 */
package unnamed;

public final class Mode extends ExtendableMessage<Mode> {

  private int kind;

  public Mode() {
    // MIN_VALUE is the unset marker, so 0 counts as a real value and is written.
    this.kind = Integer.MIN_VALUE;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.kind != Integer.MIN_VALUE) {
      int value = this.kind;
      size += OutputWriter.computeRawVarint32Size(1 << 3)
              + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;

        case 8: {
          // The value's offset within the buffer is saved before reading, so the reader can be
          // rewound to it if the value is rejected.
          final int i = input.bufferPos - input.bufferStart;
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              this.kind = value;
              break;
            default:
              // Unrecognized value: step back and keep it as an unknown field.
              input.rewindToPositionAndTag(i, input.lastTag);
              // With the reader back at the value, storeUnknownField records the tag and value.
              // For example, an input of 7 leaves kind unchanged.
              storeUnknownField(input, tag);
              break;
          }
          break;
        }
        default: {
          boolean parsedUnknownField = super.storeUnknownField(input, tag);
          if (!parsedUnknownField) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (this.kind != Integer.MIN_VALUE) {
      int value = this.kind;
      output.writeRawVarint32(1 << 3);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
    }
    super.writeTo(output);
  }
}
