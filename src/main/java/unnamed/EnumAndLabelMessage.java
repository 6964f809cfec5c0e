/*
 * Encodes and decodes a message with an optional enum-like integer in field 1 and an optional
 * string in field 2, using the protocol-buffer wire format where each tag is the field number
 * shifted left three bits plus a wire type. A null field is absent, so it is neither sized nor
 * written. computeSerializedSize must agree byte for byte with what writeTo emits, and mergeFrom
 * fills the fields from an InputReader until a tag of 0 or the base class stops it.
 */
package unnamed;

public final class EnumAndLabelMessage extends ExtendableMessage<EnumAndLabelMessage> {
  /**
   * mergeFrom stores only the values 0 to 4 here; any other value read from input goes to the
   * unknown-field data instead.
   */
  private Integer mode = null;
  private String label = null;

  public EnumAndLabelMessage() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (mode != null) {
      int intValue = mode;
      // A negative int is written as a sign-extended 64-bit varint, which always takes 10 bytes;
      // mode 3, for example, costs 1 tag byte plus 1 value byte.
      size += OutputWriter.computeRawVarint32Size(8) + ((intValue >= 0) ? OutputWriter.computeRawVarint32Size(intValue) : 10);
    }
    if (label != null) {
      String fieldValue = label;
      int tagSize = OutputWriter.computeRawVarint32Size(16);
      int dataSize = OutputWriter.encodedLength(fieldValue);
      size += tagSize + dataSize + OutputWriter.computeRawVarint32Size(dataSize);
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
          // Offset of the value in the buffer, saved so an out-of-range value can be read again as
          // an unknown field.
          int startPosition = input.bufferPos - input.bufferStart;
          int tempValue = input.readUInt32();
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
        case 18: {
          label = input.readString();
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
    if (mode != null) {
      int fieldValue = mode;
      output.writeRawVarint32(8);
      if (fieldValue >= 0) {
        output.writeRawVarint32(fieldValue);
      } else {
        output.writeRawVarint64(fieldValue);
      }
    }
    if (label != null) {
      String fieldValue = label;
      output.writeRawVarint32(18);
      output.writeString(fieldValue);
    }
    super.writeTo(output);
  }
}
