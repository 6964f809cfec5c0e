/*
 * Holds six optional scalar values, four booleans and two ints, and converts them to and from a
 * tagged varint stream. computeSerializedSize predicts the byte count that writeTo will produce,
 * so the two must stay in step: a field is sized and written only when its reference is non-null.
 * mergeFrom loops over tags, storing each recognised field and passing any other tag to the base
 * class's storeUnknownField. writeTo emits the set fields in tag order and then lets the base
 * class append its own output.
 */
package unnamed;

public final class ExtendableOptions extends ExtendableMessage<ExtendableOptions> {

/**
 * A cachedSize of -1 marks the size as not yet computed, which is what nested-message writers test
 * with cachedSize < 0.
 */
public ExtendableOptions() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

@Override
protected final int computeSerializedSize() {
    int result = super.computeSerializedSize();
    // A negative int is written as a sign-extended 64-bit varint, which takes 10 bytes; for
    // example priority = -1 costs 1 tag byte plus 10.
    int entries = 10;
    if (priority != null) {
      Object refValue = priority;
      // Each tag is the field number shifted left three bits plus a wire type, so 8 is field 1 as
      // a varint and fits in one byte.
      int tagSize = OutputWriter.computeRawVarint32Size(8);
      int intValue = ((Integer) refValue).intValue();
      int valueSize = intValue >= 0
                ? OutputWriter.computeRawVarint32Size(intValue)
                : entries;
      result += tagSize + valueSize;
    }
    if (enabled != null) {
      // A boolean costs one tag byte plus the single 0 or 1 byte that writeTo puts directly into
      // the buffer.
      result += (1 + // boolean field of field needing 1 byte
            OutputWriter.computeRawVarint32Size(16));
    }
    if (visible != null) {
      result += (1 + // boolean field of field needing 1 byte
            OutputWriter.computeRawVarint32Size(24));
    }
    if (locked != null) {
      result += (1 + // boolean field of field needing 1 byte
            OutputWriter.computeRawVarint32Size(32));
    }
    if (level != null) {
      Object refValue = level;
      int tagSize = OutputWriter.computeRawVarint32Size(40);
      int intValue = ((Integer) refValue).intValue();
      int valueSize = intValue >= 0
                ? OutputWriter.computeRawVarint32Size(intValue)
                : entries;
      result += tagSize + valueSize;
    }
    if (hidden != null) {
      result += (1 + // boolean field of field needing 1 byte
            OutputWriter.computeRawVarint32Size(48));
    }
    
        return result;
  }

/** Optional int32 field. */
private Integer priority = null;
/** Optional boolean field. */
private Boolean enabled = null;
/** Optional boolean field. */
private Boolean visible = null;
/** Optional boolean field. */
private Boolean locked = null;
/** Optional int32 field. */
private Integer level = null;
/** Optional boolean field. */
private Boolean hidden = null;

@Override
public final Message2 mergeFrom(InputReader input) {

  // Reads until a tag of 0, or until storeUnknownField returns false; either way the message built
  // so far is returned.
  while (true) {
    int tag = input.readTag();

    switch (tag) {
      case 0:
        return this;
      // Java matches cases by value, so this default placed ahead of the numbered cases still only
      // handles tags with no case of their own.
      default:
        {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      
        case 8:
        {
          this.priority = input.readRawVarint32();
          break;
        }

        case 16:
        {
          // Any non-zero varint reads as true, not just 1.
          this.enabled = Boolean.valueOf(input.readRawVarint32() != 0);
          break;
        }

        case 24:
        {
          this.visible = Boolean.valueOf(input.readRawVarint32() != 0);
          break;
        }

        case 32:
        {
          this.locked = Boolean.valueOf(input.readRawVarint32() != 0);
          break;
        }

        case 40:
        {
          this.level = input.readRawVarint32();
          break;
        }

        case 48:
        {
          this.hidden = Boolean.valueOf(input.readRawVarint32() != 0);
          break;
        }
    }
  }
}

@Override
public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
    if (priority != null) {
    Integer refValue = priority;
    // Non-negative values go out as a 32-bit varint and negative ones as 64-bit, matching the
    // 10-byte allowance in computeSerializedSize.
    output.writeRawVarint32(8);
    int intValue = refValue.intValue();
    if (intValue >= 0) {
        output.writeRawVarint32(intValue);
    } else {
        output.writeRawVarint64(intValue);
    }
    
    }
    if (enabled != null) {
    Boolean refValue = enabled;
    output.writeRawVarint32(16);
        {
      boolean b = refValue;
      // The boolean byte bypasses the writer's varint routines, so room is checked here, and the
      // exception carries the buffer's position and limit when none is left.
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put((byte) (b ? 1 : 0));
    }
    
    }
    if (visible != null) {
    Boolean refValue = visible;
    output.writeRawVarint32(24);
        {
      boolean b = refValue;
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put((byte) (b ? 1 : 0));
    }
    
    }
    if (locked != null) {
    Boolean refValue = locked;
    output.writeRawVarint32(32);
        {
      boolean b = refValue;
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put((byte) (b ? 1 : 0));
    }
    
    }
    if (level != null) {
    Integer refValue = level;
    output.writeRawVarint32(40);
    int intValue = refValue.intValue();
    if (intValue >= 0) {
        output.writeRawVarint32(intValue);
    } else {
        output.writeRawVarint64(intValue);
    }
    
    }
    if (hidden != null) {
    Boolean refValue = hidden;
    output.writeRawVarint32(48);
        {
      boolean b = refValue;
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put((byte) (b ? 1 : 0));
    }
    
    }
    // The base class writes last, after all six known fields.
    super.writeTo(output);
  }
}
