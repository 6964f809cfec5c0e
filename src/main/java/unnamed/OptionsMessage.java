/*
 * Encodes a settings-style message of eleven optional fields: two enum-like integers with fixed
 * accepted ranges, an unsigned 64-bit number, two strings, three booleans and three plain unsigned
 * 32-bit integers. Each field is sized in computeSerializedSize and written in writeTo in the same
 * order and with the same encoding, so the two methods must be changed together. mergeFrom
 * dispatches on the full tag, which is the field number shifted left three bits plus the wire
 * type, and sends enum values outside their range to the unknown-field data. A null field produces
 * no bytes.
 */
package unnamed;

public final class OptionsMessage extends ExtendableMessage<OptionsMessage> {
  /**
   * mergeFrom stores only 0 to 3 here.
   */
  private Integer type = null;
  private Long timestampMillis = null;
  private String title = null;
  private String description = null;
  /**
   * mergeFrom stores only 0 to 2 here.
   */
  private Integer level = null;
  /**
   * Booleans are encoded as a single 0 or 1 byte after their tag.
   */
  private Boolean enabled = null;
  private Boolean visible = null;
  private Boolean locked = null;
  private Integer width = null;
  private Integer height = null;
  private Integer weight = null;

  public OptionsMessage() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (type != null) {
      int intValue = type;
      // Negative enum values are sized as 10 bytes because writeTo emits them through
      // writeRawVarint64.
      size += OutputWriter.computeRawVarint32Size(8) + ((intValue >= 0) ? OutputWriter.computeRawVarint32Size(intValue) : 10);
    }
    if (timestampMillis != null) {
      size += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(timestampMillis);
    }
    if (title != null) {
      String fieldValue = title;
      int tagSize = OutputWriter.computeRawVarint32Size(24);
      int dataSize = OutputWriter.encodedLength(fieldValue);
      // A string costs its tag, a length prefix and its encoded bytes; if encodedLength gives 5,
      // that is 1 + 1 + 5 = 7 bytes.
      size += tagSize + dataSize + OutputWriter.computeRawVarint32Size(dataSize);
    }
    if (description != null) {
      String fieldValue = description;
      int tagSize = OutputWriter.computeRawVarint32Size(32);
      int dataSize = OutputWriter.encodedLength(fieldValue);
      size += tagSize + dataSize + OutputWriter.computeRawVarint32Size(dataSize);
    }
    if (level != null) {
      int intValue = level;
      size += OutputWriter.computeRawVarint32Size(40) + ((intValue >= 0) ? OutputWriter.computeRawVarint32Size(intValue) : 10);
    }
    if (enabled != null) {
      // A boolean always costs 1 tag byte plus 1 data byte.
      size += 1 + OutputWriter.computeRawVarint32Size(48);
    }
    if (visible != null) {
      size += 1 + OutputWriter.computeRawVarint32Size(56);
    }
    if (locked != null) {
      size += 1 + OutputWriter.computeRawVarint32Size(64);
    }
    if (width != null) {
      int intValue = width;
      // Unlike type and level, width, height and weight have no separate path for negatives: every
      // value is sized with computeRawVarint32Size and written with writeRawVarint32.
      size += OutputWriter.computeRawVarint32Size(72) + OutputWriter.computeRawVarint32Size(intValue);
    }
    if (height != null) {
      int intValue = height;
      size += OutputWriter.computeRawVarint32Size(80) + OutputWriter.computeRawVarint32Size(intValue);
    }
    if (weight != null) {
      int intValue = weight;
      size += OutputWriter.computeRawVarint32Size(88) + OutputWriter.computeRawVarint32Size(intValue);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      // A tag of 0 ends parsing and returns this message.
      final int tag = input.readTag();
      switch (tag) {
        case 0: {
          return this;
        }
        case 8: {
          // The value's start is saved so an out-of-range enum can be rewound and recorded whole,
          // tag included, as unknown data.
          int startPosition = input.bufferPos - input.bufferStart;
          int tempValue = input.readUInt32();
          switch (tempValue) {
            case 0:
            case 1:
            case 2:
            case 3: {
              type = tempValue;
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
        case 16: {
          // The full unsigned 64-bit value is kept in a long, so values above Long.MAX_VALUE
          // appear negative.
          timestampMillis = input.readUInt64();
          continue;
        }
        case 26: {
          title = input.readString();
          continue;
        }
        case 34: {
          description = input.readString();
          continue;
        }
        case 40: {
          int startPosition = input.bufferPos - input.bufferStart;
          // Values of 3 and above take the rewind path below; level 5, for example, is kept as
          // unknown data and level stays unchanged.
          int tempValue = input.readUInt32();
          switch (tempValue) {
            case 0:
            case 1:
            case 2: {
              level = tempValue;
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
        case 48: {
          // Any nonzero varint reads as true, so an input of 2 becomes true and is written back as
          // 1.
          enabled = (input.readUInt32() != 0);
          continue;
        }
        case 56: {
          visible = (input.readUInt32() != 0);
          continue;
        }
        case 64: {
          locked = (input.readUInt32() != 0);
          continue;
        }
        case 72: {
          width = input.readUInt32();
          continue;
        }
        case 80: {
          height = input.readUInt32();
          continue;
        }
        case 88: {
          weight = input.readUInt32();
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
    if (type != null) {
      int fieldValue = type;
      output.writeRawVarint32(8);
      if (fieldValue >= 0) {
        output.writeRawVarint32(fieldValue);
      } else {
        output.writeRawVarint64(fieldValue);
      }
    }
    if (timestampMillis != null) {
      long fieldValue = timestampMillis;
      output.writeRawVarint32(16);
      output.writeRawVarint64(fieldValue);
    }
    if (title != null) {
      String fieldValue = title;
      output.writeRawVarint32(26);
      output.writeString(fieldValue);
    }
    if (description != null) {
      String fieldValue = description;
      output.writeRawVarint32(34);
      output.writeString(fieldValue);
    }
    if (level != null) {
      int fieldValue = level;
      output.writeRawVarint32(40);
      if (fieldValue >= 0) {
        output.writeRawVarint32(fieldValue);
      } else {
        output.writeRawVarint64(fieldValue);
      }
    }
    if (enabled != null) {
      boolean fieldValue = enabled;
      output.writeRawVarint32(48);
      // The byte goes straight into the ByteBuffer rather than through a varint call, so space is
      // checked by hand first, and a full buffer raises the writer's own overflow exception before
      // put is reached.
      byte flag = (byte) (fieldValue ? 1 : 0);
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(flag);
    }
    if (visible != null) {
      boolean fieldValue = visible;
      output.writeRawVarint32(56);
      byte flag = (byte) (fieldValue ? 1 : 0);
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(flag);
    }
    if (locked != null) {
      boolean fieldValue = locked;
      output.writeRawVarint32(64);
      byte flag = (byte) (fieldValue ? 1 : 0);
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(flag);
    }
    if (width != null) {
      int fieldValue = width;
      output.writeRawVarint32(72);
      output.writeRawVarint32(fieldValue);
    }
    if (height != null) {
      int fieldValue = height;
      output.writeRawVarint32(80);
      output.writeRawVarint32(fieldValue);
    }
    if (weight != null) {
      int fieldValue = weight;
      output.writeRawVarint32(88);
      output.writeRawVarint32(fieldValue);
    }
    // Runs after every known field, so base-class output comes last.
    super.writeTo(output);
  }
}
