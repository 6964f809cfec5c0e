/*
 * Serialises an optional enum-like integer in field 1 and an optional float in field 2, reading
 * and writing the protocol-buffer wire format through InputReader and OutputWriter. Tag 21 marks
 * field 2 with the fixed 32-bit wire type, so the float always takes four bytes after its tag.
 * Unknown tags and out-of-range enum values go to the base class's unknown-field handling.
 */
package unnamed;

public final class EnumAndRatioMessage extends ExtendableMessage<EnumAndRatioMessage> {
  private Integer kind = null;
  private Float ratio = null;

  public EnumAndRatioMessage() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (kind != null) {
      int intValue = kind;
      size += OutputWriter.computeRawVarint32Size(8) + ((intValue >= 0) ? OutputWriter.computeRawVarint32Size(intValue) : 10);
    }
    if (ratio != null) {
      // The float is fixed width: 4 data bytes plus a 1-byte tag, 5 bytes in all, whatever its
      // value.
      size += 4 + OutputWriter.computeRawVarint32Size(16);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) throws ParseException2 {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0: {
          return this;
        }
        case 8: {
          // Offset of the value within the buffer, saved so an unrecognised value can be rewound
          // and re-read as an unknown field.
          int startPosition = input.bufferPos - input.bufferStart;
          int tempValue = input.readUInt32();
          // Only 0, 1 and 2 are stored; any other value leaves kind unchanged.
          switch (tempValue) {
            case 0:
            case 1:
            case 2: {
              kind = tempValue;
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
        case 21: {
          ratio = Float.intBitsToFloat(input.readFixed32());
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
    if (kind != null) {
      int fieldValue = kind;
      output.writeRawVarint32(8);
      if (fieldValue >= 0) {
        output.writeRawVarint32(fieldValue);
      } else {
        output.writeRawVarint64(fieldValue);
      }
    }
    if (ratio != null) {
      float fieldValue = ratio;
      output.writeRawVarint32(21);
      int bits = Float.floatToIntBits(fieldValue);
      // putInt writes directly into the ByteBuffer, so room for all four bytes is checked first
      // and reported as the writer's own overflow exception.
      if (output.buffer.remaining() < 4) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.putInt(bits);
    }
    super.writeTo(output);
  }
}
