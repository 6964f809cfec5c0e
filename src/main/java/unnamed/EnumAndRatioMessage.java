package unnamed;

/**
 * Message with an enum field 1 (values 0 to 2) and a float field 2.
 */
public final class EnumAndRatioMessage extends ExtendableMessage<EnumAndRatioMessage> {
  private Integer kind = null;
  private Float ratio = null;

  public EnumAndRatioMessage() {
    unknownFields = null;
    cachedSize = -1;
  }

  @Override
  protected final int getSerializedSize() {
    int size = super.getSerializedSize();
    if (kind != null) {
      int intValue = kind;
      size += OutputWriter.computeUInt32Size(8) + ((intValue >= 0) ? OutputWriter.computeUInt32Size(intValue) : 10);
    }
    if (ratio != null) {
      // A float is a fixed 4-byte little-endian value, whatever it is.
      size += 4 + OutputWriter.computeUInt32Size(16);
    }
    return size;
  }

  @Override
  public final Message mergeFrom(InputReader input) throws ParseException {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0: {
          return this;
        }
        case 8: {
          int startPosition = input.bufferPos - input.bufferStart;
          // Values outside 0 to 2 are rewound and stored as unknown fields, leaving kind as it
          // was.
          int tempValue = input.readUInt32();
          switch (tempValue) {
            case 0:
            case 1:
            case 2: {
              kind = tempValue;
              break;
            }
            default: {
              // unrecognised enum value: rewind and keep it as an unknown field
              input.rewindTo(startPosition, input.lastTag);
              parseUnknownField(input, tag);
            }
          }
          continue;
        }
        case 21: {
          // Tag 21 is field 2 with wire type 5 (32-bit), read as raw IEEE bits.
          ratio = Float.intBitsToFloat(input.readFixed32());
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
    if (kind != null) {
      int fieldValue = kind;
      output.writeUInt32(8);
      if (fieldValue >= 0) {
        output.writeUInt32(fieldValue);
      } else {
        output.writeUInt64(fieldValue);
      }
    }
    if (ratio != null) {
      float fieldValue = ratio;
      output.writeUInt32(21);
      int bits = Float.floatToIntBits(fieldValue);
      // The bounds check comes before putInt, so an overflow raises the writer's own exception
      // instead of the buffer's.
      if (output.buffer.remaining() < 4) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.putInt(bits);
    }
    super.writeTo(output);
  }
}
