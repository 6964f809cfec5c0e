/*
 * Reads and writes a message holding one optional enum-like integer in field 1 as a
 * protocol-buffer varint, and passes every other tag to the base class.
 */
package unnamed;

public final class EnumOnlyMessage extends ExtendableMessage<EnumOnlyMessage> {
  private Integer mode = null;

  public EnumOnlyMessage() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (mode != null) {
      int intValue = mode;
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
          int startPosition = input.bufferPos - input.bufferStart;
          int tempValue = input.readUInt32();
          // Accepted values are 0 to 4. A value of 7, for example, rewinds the reader to the
          // value's start and hands tag 8 to storeUnknownField, leaving mode unchanged; that
          // call's result is ignored, so parsing continues either way.
          switch (tempValue) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
              mode = tempValue;
              break;
            }
            default: {
              // unrecognised enum value: rewind and keep it as an unknown field
              input.rewindToPositionAndTag(startPosition, input.lastTag);
              storeUnknownField(input, tag);
            }
          }
          continue;
        }
        default: {
          // A false return from the base class ends parsing early and returns whatever has been
          // merged so far.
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
    if (mode != null) {
      int fieldValue = mode;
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
