/*
 * Encodes and parses a message with an optional string label (field 1), an optional float score
 * (field 2, four fixed bytes) and two enum-style ints: status, limited to 0 to 3 (field 3), and
 * level, limited to 0 to 7 (field 4). mergeFrom stops at tag 0 or when the superclass declines a
 * tag, and it keeps out-of-range enum values as unknown data. Batch holds these messages in its
 * repeated samples field.
 */
package unnamed;

public final class Sample extends ExtendableMessage<Sample>
{
  private java.lang.String label = null;
  private java.lang.Float score = null;
  private java.lang.Integer status = null;
  private java.lang.Integer level = null;

  public Sample()
  {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * Shared zero-length array used as Batch's initial samples, built once under double-checked
   * locking.
   */
  private volatile static Sample[] cache;

  public static Sample[] emptyArray() {
    if (cache == null) {
      synchronized (Internal2.LAZY_INIT_LOCK) {
        if (cache == null) {
          cache = new Sample[0];
        }
      }
    }

    return cache;
  }

  @Override
  protected final int computeSerializedSize()
  {
    int result = super.computeSerializedSize();

    if (label != null) {
      final java.lang.String value = label;
      final int fieldSize = OutputWriter.computeRawVarint32Size(8);
      final int messageSize = OutputWriter.encodedLength((CharSequence) value);
      // The label costs its tag, a varint length and its encoded bytes. A label encoding to 3
      // bytes adds 1 + 1 + 3 = 5.
      result += fieldSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }

    if (score != null) {
      final float value = score;
      // A float always costs four bytes plus its tag, whatever its value.
      result += 4 + OutputWriter.computeRawVarint32Size(16);
    }

    if (status != null) {
      final int n = status;
      result += OutputWriter.computeRawVarint32Size(24) +
        (n >= 0 ? OutputWriter.computeRawVarint32Size(n) : 10);
    }

    if (level != null) {
      final int n = level;
      result += OutputWriter.computeRawVarint32Size(32) +
        (n >= 0 ? OutputWriter.computeRawVarint32Size(n) : 10);
    }

    return result;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) throws ParseException2
  {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;

        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;

        case 10:
          label = input.readString();
          break;

        // Tag 21 is field 2 with wire type 5, a fixed 32-bit value whose bits are reinterpreted as
        // a float.
        case 21:
          score = Float.intBitsToFloat(input.readRawLittleEndian32());
          break;

        case 24:
          // The offset before the value is kept so that an out-of-range status can be rewound and
          // stored as unknown, leaving any earlier status in place.
          final int statusPosition = input.bufferPos - input.bufferStart;
          final int rawStatus = input.readInt32();
          switch (rawStatus) {
            case 0:
            case 1:
            case 2:
            case 3:
              status = rawStatus;
              break;
            default:
              // unknown enum value: rewind and keep it as an unknown field
              input.rewindToPositionAndTag(statusPosition, input.lastTag);
              storeUnknownField(input, tag);
              break;
          }
          break;

        case 32:
          // Level accepts 0 to 7 and otherwise takes the same rewind-and-store path.
          final int levelPosition = input.bufferPos - input.bufferStart;
          final int rawLevel = input.readInt32();
          switch (rawLevel) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
              level = rawLevel;
              break;
            default:
              input.rewindToPositionAndTag(levelPosition, input.lastTag);
              storeUnknownField(input, tag);
              break;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException
  {
    if (label != null) {
      final java.lang.String value = label;
      output.writeRawVarint32(10);
      output.writeString(value);
    }

    if (score != null) {
      final float value = score;
      output.writeRawVarint32(21);
      // a float is written as its four raw bytes
      final int bits = Float.floatToIntBits(value);
      // The four bytes go straight into the buffer, so room is checked first. A short buffer is
      // then reported with the writer's overflow exception rather than the buffer's own.
      if (output.buffer.remaining() < 4) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.putInt(bits);
    }

    if (status != null) {
      final int n = status;
      output.writeRawVarint32(24);
      // Negative values go out as sign-extended 64-bit varints, matching the 10 bytes counted in
      // computeSerializedSize.
      if (n >= 0) output.writeRawVarint32(n);
      else output.writeRawVarint64((long) n);
    }

    if (level != null) {
      final int n = level;
      output.writeRawVarint32(32);
      if (n >= 0) output.writeRawVarint32(n);
      else output.writeRawVarint64((long) n);
    }

    super.writeTo(output);
  }

}
