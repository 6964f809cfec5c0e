package unnamed;

/**
 * Message holding an int32 count (field 1) and a string (field 2).
 */
public final class IntText extends ExtendableMessage<IntText> {

  private int count;

  private String text;

  public IntText() {
    this.count = 0;
    this.text = "";
    unknownFields = null;
    memoizedSize = -1;
  }

  @Override
  protected final int getSerializedSize() {
    int size = super.getSerializedSize();
    if (this.count != 0) {
      int value = this.count;
      size += OutputWriter.varintSize(1 << 3)
              + (value >= 0 ? OutputWriter.varintSize(value) : 10);
    }
    if (this.text != null && !this.text.equals("")) {
      String value = this.text;
      int length = OutputWriter.encodedLength(value);
      size += OutputWriter.varintSize(2 << 3)
          + (length + OutputWriter.varintSize(length));
    }
    return size;
  }

  @Override
  public final Message mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;

        // 8 is field 1 with wire type 0 (varint).
        case 8: {
          this.count = input.readInt32();
          break;
        }
        case 18: {
          this.text = input.readString();
          break;
        }
        default: {
          boolean parsedUnknownField = super.mergeFieldFrom(input, tag);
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
    if (this.count != 0) {
      int value = this.count;
      output.writeVarint32(1 << 3);
      if (value >= 0) {
        output.writeVarint32(value);
      } else {
        // Writes the value sign-extended to 64 bits, matching the ten bytes counted for negatives.
        output.writeVarint64(value);
      }
    }
    if (this.text != null && !this.text.equals("")) {
      String value = this.text;
      output.writeVarint32(2 << 3);
      output.writeString(value);
    }
    super.writeTo(output);
  }
}
