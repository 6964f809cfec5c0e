/*
 * Encodes and decodes a message of eleven optional fields in a tag-and-varint wire format:
 * booleans, varint integers and embedded messages, each left null when absent.
 * computeSerializedSize adds up every present field and stores each child's body size in that
 * child's cachedSize. writeTo then reuses that size as the length prefix, sizing a child itself
 * only while its cachedSize is still negative. mergeFrom reads tags until tag 0 or until the base
 * class declines one, overwriting scalars and merging into existing child messages. Unrecognized
 * tags and out-of-range mode codes go to the base class; base-class content is counted first in
 * the size and written after the known fields.
 */
package unnamed;

public final class ConfigMessage extends ExtendableMessage<ConfigMessage> {

  // 1: bool
  public Boolean enabled = null;
  // 2: CacheStatus
  public CacheStatus header = null;
  // 3: int32 nullable
  public Integer version = null;
  // 4: Catalog
  public Catalog details = null;
  // 5: Bounds nullable
  private Bounds notes = null;
  // 6: SearchActionItemStats
  public SearchActionItemStats section;
  // 7: bool nullable
  private Boolean flagged;
  // 8: enum nullable
  public Integer mode;
  // 9: BoolValue
  private BoolValue meta;
  // 10: Bounds nullable
  private Bounds aliases = null;
  // 11: Bounds nullable
  private Bounds extras = null;

  /**
   * Sets cachedSize to -1, which a parent's writeTo reads as "not yet sized" and then sizes this
   * message itself before writing its length prefix.
   */
  public ConfigMessage() {
    section = null;
    flagged = null;
    mode = null;
    meta = null;
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    // Starts from the base class's own size, matching super.writeTo emitting that content after
    // the fields below.
    int size = super.computeSerializedSize();
    if (enabled != null) {
      // A boolean always encodes as one byte, so the value itself does not change the size; with
      // its one-byte tag the field costs 2 bytes.
      enabled.booleanValue();
      size += 1 + OutputWriter.computeRawVarint32Size(0x0008);
    }
    if (header != null) {
      final CacheStatus value = header;
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0010);
      // An embedded message costs its tag, a varint length prefix and its body: a 200-byte body
      // gives 1 + 2 + 200 = 203 bytes, since 200 needs a two-byte varint.
      final int valueSize = value.getSerializedSize();
      // Storing the body size on the child lets writeTo emit the length prefix without sizing the
      // child again, so the prefix matches the size counted here.
      value.cachedSize = valueSize;
      size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (version != null) {
      final int value = version.intValue();
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0018);
      // A negative int32 goes out as a 64-bit varint, which always takes 10 bytes; a non-negative
      // value such as 300 takes 2 bytes, so version 300 costs 3 in all.
      size += ((value >= 0
          ? OutputWriter.computeRawVarint32Size(value)
          : 10))
          + tagSize;
    }
    if (details != null) {
      final Catalog value = details;
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0020);
      final int valueSize = value.getSerializedSize();
      value.cachedSize = valueSize;
      size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (notes != null) {
      final Bounds value = notes;
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0028);
      final int valueSize = value.getSerializedSize();
      value.cachedSize = valueSize;
      size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (section != null) {
      final SearchActionItemStats value = section;
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0030);
      final int valueSize = value.getSerializedSize();
      value.cachedSize = valueSize;
      size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (flagged != null) {
      flagged.booleanValue();
      size += 1 + OutputWriter.computeRawVarint32Size(0x0038);
    }
    if (mode != null) {
      final int value = mode.intValue();
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0040);
      // The codes 0 to 4 that mergeFrom accepts each fit in one byte, so a decoded mode costs 2
      // bytes with its tag.
      size += tagSize + (
          value >= 0
              ? OutputWriter.computeRawVarint32Size(value)
              : 10);
    }
    if (meta != null) {
      final BoolValue value = meta;
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0048);
      final int valueSize = value.getSerializedSize();
      value.cachedSize = valueSize;
      size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (aliases != null) {
      final Bounds value = aliases;
      final int tagSize = OutputWriter.computeRawVarint32Size(0x0050);
      final int valueSize = value.getSerializedSize();
      value.cachedSize = valueSize;
      size += tagSize + valueSize + OutputWriter.computeRawVarint32Size(valueSize);
    }
    if (extras != null) {
      final Bounds value = extras;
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
    // following field.
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        default: {
          // The base class keeps tags this message does not know; when it reports false the merge
          // stops and returns what has been read so far.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 0: {
          return this;
        }
        case 8: {
          // Any non-zero varint reads as true, so an incoming 2 becomes true and is written back
          // as 1.
          boolean value = input.readInt32() != 0;
          this.enabled = value;
          break;
        }
        case 18: {
          // Tag 18 is field 2 with the length-delimited wire type (2 × 8 + 2); an existing child
          // is reused, so a second occurrence merges into it instead of replacing it.
          if (this.header == null) {
            this.header = new CacheStatus();
          }
          input.readMessage(this.header);
          break;
        }
        case 24: {
          // Scalars are overwritten, so when a field appears twice the last value wins.
          this.version = input.readInt32();
          break;
        }
        case 34: {
          if (this.details == null) {
            this.details = new Catalog();
          }
          input.readMessage(this.details);
          break;
        }
        case 42: {
          if (this.notes == null) {
            this.notes = new Bounds();
          }
          input.readMessage(this.notes);
          break;
        }
        case 50: {
          if (this.section == null) {
            this.section = new SearchActionItemStats();
          }
          input.readMessage(this.section);
          break;
        }
        case 56: {
          boolean value = input.readInt32() != 0;
          this.flagged = value;
          break;
        }
        case 64: {
          // Remembers where the value starts, relative to the buffer start, so an unrecognized
          // code can be rewound and read again as a raw field.
          final int position = input.bufferPos - input.bufferStart;
          int value = input.readInt32();
          switch (value) {
            default: {
              // Unrecognized enum value: keep it as an unknown field
              input.rewindToPositionAndTag(position, input.lastTag);
              // Here the base class stores the rewound tag and value, and mode keeps whatever it
              // held before.
              storeUnknownField(input, tag);
              break;
            }
            // Only codes 0 to 4 are taken into mode; 5 or -1 would go to the unknown fields.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            this.mode = value;
            break;
          }
          break;
        }
        case 74: {
          if (this.meta == null) {
            this.meta = new BoolValue();
          }
          input.readMessage(this.meta);
          break;
        }
        case 82: {
          if (this.aliases == null) {
            this.aliases = new Bounds();
          }
          input.readMessage(this.aliases);
          break;
        }
        case 90: {
          if (this.extras == null) {
            this.extras = new Bounds();
          }
          input.readMessage(this.extras);
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(final OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    // Booleans are written by hand: the tag varint, then a single 0 or 1 byte put straight into
    // the buffer.
    if (enabled != null) {
      final boolean value = enabled.booleanValue();
      output.writeRawVarint32(0x0008);
      final byte byteValue = (byte)(value ? 1 : 0);
      // Checks for room before the put so a full buffer raises BufferOverflowException carrying
      // the buffer's position and limit.
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(
            output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(byteValue);
    }
    if (header != null) {
      final Message2 value = header;
      // 0x12 is field 2, length-delimited; the varint length prefix follows, then the body.
      output.writeRawVarint32(0x0012);
      // Uses the size stored by computeSerializedSize; only a child that was never sized
      // (cachedSize still -1) is sized here.
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (version != null) {
      final int value = version.intValue();
      output.writeRawVarint32(0x0018);
      // Negative values go out as 64-bit varints, the 10 bytes counted in computeSerializedSize.
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
    }
    if (details != null) {
      final Message2 value = details;
      output.writeRawVarint32(0x0022);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (notes != null) {
      final Message2 value = notes;
      output.writeRawVarint32(0x002A);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (section != null) {
      final Message2 value = section;
      output.writeRawVarint32(0x0032);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (flagged != null) {
      final boolean value = flagged.booleanValue();
      output.writeRawVarint32(0x0038);
      final byte byteValue = (byte)(value ? 1 : 0);
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(
            output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(byteValue);
    }
    if (mode != null) {
      final int value = mode.intValue();
      output.writeRawVarint32(0x0040);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
    }
    if (meta != null) {
      final Message2 value = meta;
      output.writeRawVarint32(0x004A);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (aliases != null) {
      final Message2 value = aliases;
      output.writeRawVarint32(0x0052);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (extras != null) {
      final Message2 value = extras;
      output.writeRawVarint32(0x005A);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    // Whatever the base class holds is written after all known fields, the same order its size was
    // counted in.
    super.writeTo(output);
  }

}
