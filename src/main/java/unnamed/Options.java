/*
 * Encodes and decodes eleven optional fields in a tag-and-varint wire format: three enum codes,
 * one plain int32, three booleans and four embedded messages, each null when absent. mergeFrom
 * overwrites scalars, merges a repeated embedded message into the instance already held, and sends
 * unrecognized tags and out-of-range enum codes to the base class. computeSerializedSize stores
 * each child's body size in its cachedSize so writeTo can write length prefixes without sizing the
 * children again. Detail, SizedCounters and FetchOptions are nested message types that declare no
 * fields of their own, so all their content goes through the base class.
 */
package unnamed;

public final class Options extends ExtendableMessage<Options> {

  // 1: enum nullable
  public Integer level = null;
  // 2: bool
  private Boolean active = null;
  // 3: bool
  private Boolean visible = null;
  // 4: enum
  private Integer priority = null;
  // 5: Detail
  private Detail detail = null;
  // 6: bool nullable
  private Boolean locked = null;
  // 7: enum nullable
  private Integer weight = null;
  // 8: int32 nullable
  private Integer rank = null;
  // 9: Toggle
  private Toggle toggle = null;
  // 10: SizedCounters
  private SizedCounters link = null;
  // 11: FetchOptions
  private FetchOptions reference = null;

  /**
   * cachedSize -1 marks this message as not yet sized, so a parent's writeTo sizes it before
   * writing its length prefix.
   */
  public Options() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    // The base class's content is counted first and written last by writeTo.
    int size = super.computeSerializedSize();
    if (level != null) {
      final int value = level.intValue();
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0008);
      // Level codes from mergeFrom are 0 to 3 and take one byte each; a negative value set
      // directly would cost 10 bytes as a 64-bit varint.
      size += tagSize + (
          value >= 0
              ? OutputWriter.computeRawVarint32Size(value)
              : 10);
    }
    if (active != null) {
      active.booleanValue();
      // A boolean is always one byte, so only the tag decides the size: 1 + 1 = 2 bytes.
      size += 1 + OutputWriter.computeRawVarint32Size(0x0010);
    }
    if (visible != null) {
      visible.booleanValue();
      size += 1 + OutputWriter.computeRawVarint32Size(0x0018);
    }
    if (priority != null) {
      final int value = priority.intValue();
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0020);
      // Priority codes 0 to 5 each fit in one byte, so a decoded priority costs 2 bytes.
      size += ((value >= 0
          ? OutputWriter.computeRawVarint32Size(value)
          : 10))
          + tagSize;
    }
    if (detail != null) {
      final Detail value = detail;
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0028);
      // Tag, varint length prefix and body: a 130-byte detail costs 1 + 2 + 130 = 133 bytes.
      final int valueSize = value.getSerializedSize();
      // Saved on the child so writeTo reuses it as the length prefix instead of sizing the child
      // again.
      value.cachedSize = valueSize;
      size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (locked != null) {
      locked.booleanValue();
      size += 1 + OutputWriter.computeRawVarint32Size(0x0030);
    }
    if (weight != null) {
      final int value = weight.intValue();
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0038);
      size += ((value >= 0
          ? OutputWriter.computeRawVarint32Size(value)
          : 10))
          + tagSize;
    }
    if (rank != null) {
      final int value = rank.intValue();
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0040);
      // Unlike the enum fields, rank takes any int32: -5 costs 1 + 10 = 11 bytes, 5 costs 2.
      size += tagSize + (
          value >= 0
              ? OutputWriter.computeRawVarint32Size(value)
              : 10);
    }
    if (toggle != null) {
      final Toggle value = toggle;
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0048);
      final int valueSize = value.getSerializedSize();
      value.cachedSize = valueSize;
      size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (link != null) {
      final SizedCounters value = link;
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0050);
      final int valueSize = value.getSerializedSize();
      value.cachedSize = valueSize;
      size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (reference != null) {
      final FetchOptions value = reference;
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0058);
      final int valueSize = value.getSerializedSize();
      value.cachedSize = valueSize;
      size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(
      final InputReader input) {
    // Each pass reads one tag and its case consumes the value, so the next readTag lands on the
    // next field.
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        default: {
          // Unknown tags are kept by the base class; a false return stops the merge with what has
          // been read.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 0 ends the merge.
        case 0: {
          return this;
        }
        case 8: {
          // Records the value's start relative to the buffer start so an unrecognized code can be
          // rewound and stored as a raw field.
          final int position = input.bufferPos - input.bufferStart;
          int value = input.readInt32();
          switch (value) {
            default: {
              // Unrecognized enum value: keep it as an unknown field
              input.rewindToPositionAndTag(position, input.lastTag);
              // Here the base class stores the rewound field, and level keeps its previous value.
              storeUnknownField(input, tag);
              break;
            }
            // Level accepts 0 to 3; a 4 would be kept as an unknown field instead.
            case 0:
            case 1:
            case 2:
            case 3:
            this.level = value;
            break;
          }
          break;
        }
        case 16: {
          // Any non-zero varint reads as true and is written back as 1.
          boolean value = input.readInt32() != 0;
          this.active = value;
          break;
        }
        case 24: {
          boolean value = input.readInt32() != 0;
          this.visible = value;
          break;
        }
        case 32: {
          final int position = input.bufferPos - input.bufferStart;
          int value = input.readInt32();
          switch (value) {
            default: {
              // Unrecognized enum value: keep it as an unknown field
              input.rewindToPositionAndTag(position, input.lastTag);
              storeUnknownField(input, tag);
              break;
            }
            // Priority accepts the six codes 0 to 5.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            this.priority = value;
            break;
          }
          break;
        }
        case 42: {
          // An existing detail is reused, so a second occurrence of field 5 merges into it rather
          // than replacing it.
          if (this.detail == null) {
            this.detail = new Detail();
          }
          input.readMessage(this.detail);
          break;
        }
        case 48: {
          boolean value = input.readInt32() != 0;
          this.locked = value;
          break;
        }
        case 56: {
          final int position = input.bufferPos - input.bufferStart;
          int value = input.readInt32();
          switch (value) {
            default: {
              // Unrecognized enum value: keep it as an unknown field
              input.rewindToPositionAndTag(position, input.lastTag);
              storeUnknownField(input, tag);
              break;
            }
            // Weight accepts 0 to 3, the same range as level.
            case 0:
            case 1:
            case 2:
            case 3:
            this.weight = value;
            break;
          }
          break;
        }
        case 64: {
          // No range check here: rank keeps any int32, and the last occurrence wins.
          this.rank = input.readInt32();
          break;
        }
        case 74: {
          if (this.toggle == null) {
            this.toggle = new Toggle();
          }
          input.readMessage(this.toggle);
          break;
        }
        case 82: {
          if (this.link == null) {
            this.link = new SizedCounters();
          }
          input.readMessage(this.link);
          break;
        }
        case 90: {
          if (this.reference == null) {
            this.reference = new FetchOptions();
          }
          input.readMessage(this.reference);
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(final OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (level != null) {
      final int value = level.intValue();
      output.writeRawVarint32(0x0008);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
    }
    if (active != null) {
      final boolean value = active.booleanValue();
      output.writeRawVarint32(0x0010);
      // The value is written as a single 0 or 1 byte after the tag varint.
      final byte byteValue = (byte)(value ? 1 : 0);
      // Checks for room first so a full buffer raises BufferOverflowException with its position
      // and limit.
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(
            output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(byteValue);
    }
    if (visible != null) {
      final boolean value = visible.booleanValue();
      output.writeRawVarint32(0x0018);
      final byte byteValue = (byte)(value ? 1 : 0);
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(
            output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(byteValue);
    }
    if (priority != null) {
      final int value = priority.intValue();
      output.writeRawVarint32(0x0020);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
    }
    if (detail != null) {
      final Message2 value = detail;
      // 0x2A is field 5 with the length-delimited wire type (5 × 8 + 2 = 42), then the length
      // prefix and the body.
      output.writeRawVarint32(0x002A);
      // Falls back to sizing the child here only if computeSerializedSize has not stored a size on
      // it.
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (locked != null) {
      final boolean value = locked.booleanValue();
      output.writeRawVarint32(0x0030);
      final byte byteValue = (byte)(value ? 1 : 0);
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(
            output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(byteValue);
    }
    if (weight != null) {
      final int value = weight.intValue();
      output.writeRawVarint32(0x0038);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
    }
    if (rank != null) {
      final int value = rank.intValue();
      output.writeRawVarint32(0x0040);
      // Negative ranks go out as 64-bit varints, the 10 bytes counted in computeSerializedSize.
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
    }
    if (toggle != null) {
      final Message2 value = toggle;
      output.writeRawVarint32(0x004A);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (link != null) {
      final Message2 value = link;
      output.writeRawVarint32(0x0052);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (reference != null) {
      final Message2 value = reference;
      output.writeRawVarint32(0x005A);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    // Base-class content goes after every known field.
    super.writeTo(output);
  }

  /**
   * Its fields are set by no caller here, so every field read is kept as it came and written back out unchanged.
   */
  public static final class Detail extends ExtendableMessage<Detail> {

    /**
     * cachedSize -1 tells Options.writeTo to size this message itself if computeSerializedSize has
     * not already stored a size on it.
     */
    public Detail() {
      unknownFieldData = null;
      cachedSize = -1;
    }
  }

  /**
   * Its fields are set by no caller here, so every field read is kept as it came and written back out unchanged.
   */
  public static final class SizedCounters extends ExtendableMessage<SizedCounters> {

    /**
     * Starts unsized (cachedSize -1), like the other nested types.
     */
    public SizedCounters() {
      unknownFieldData = null;
      cachedSize = -1;
    }
  }

  /**
   * Its fields are set by no caller here, so every field read is kept as it came and written back out unchanged.
   */
  public static final class FetchOptions extends ExtendableMessage<FetchOptions> {

    /**
     * Starts unsized (cachedSize -1), like the other nested types.
     */
    public FetchOptions() {
      unknownFieldData = null;
      cachedSize = -1;
    }
  }
}
