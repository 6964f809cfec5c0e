/*
 * Holds an int32 count in field 1 (varint) and a string in field 2 (length-delimited), and reads
 * and writes them in a tagged wire format. A count of 0 and a null or empty text are left off the
 * wire, so both read back as their defaults.
 */
package unnamed;

public final class IntText extends ExtendableMessage<IntText> {

  private int count;

  private String text;

  public IntText() {
    this.count = 0;
    this.text = "";
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.count != 0) {
      int value = this.count;
      size += OutputWriter.computeRawVarint32Size(1 << 3)
              + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.text != null && !this.text.equals("")) {
      String value = this.text;
      int length = OutputWriter.encodedLength(value);
      size += OutputWriter.computeRawVarint32Size(2 << 3)
          + (length + OutputWriter.computeRawVarint32Size(length));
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

        // Tag 8 is field 1 with the varint wire type (wire type 0).
        case 8: {
          this.count = input.readInt32();
          break;
        }
        case 18: {
          this.text = input.readString();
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
    if (this.count != 0) {
      int value = this.count;
      output.writeRawVarint32(1 << 3);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        // Writing a negative value as a 64-bit varint matches the 10 bytes counted when sizing.
        output.writeRawVarint64(value);
      }
    }
    if (this.text != null && !this.text.equals("")) {
      String value = this.text;
      output.writeRawVarint32((2 << 3) | 2);
      output.writeString(value);
    }
    super.writeTo(output);
  }
}
