/*
 * Wraps one optional unsigned 32-bit integer in field 1, encoded as a protocol-buffer varint, and
 * leaves unknown tags to the base class.
 */
package unnamed;

public final class IntValueMessage extends ExtendableMessage<IntValueMessage> {
  private Integer value = null;

  public IntValueMessage() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (value != null) {
      int intValue = value;
      // A varint byte holds seven bits, so 127 needs 1 value byte and 128 needs 2; negative values
      // take the 10-byte 64-bit form.
      size += OutputWriter.computeRawVarint32Size(8) + ((intValue >= 0) ? OutputWriter.computeRawVarint32Size(intValue) : 10);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0: {
          return this;
        }
        case 8: {
          // Any value is accepted, and a later tag 8 overwrites an earlier one.
          value = input.readUInt32();
          continue;
        }
        default: {
          if (!super.storeUnknownField(input, tag)) {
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
      output.writeRawVarint32(8);
      if (fieldValue >= 0) {
        output.writeRawVarint32(fieldValue);
      } else {
        output.writeRawVarint64(fieldValue);
      }
    }
    super.writeTo(output);
  }
}
