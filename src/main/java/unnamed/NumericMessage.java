/*
 * Holds two optional floats and three optional 64-bit integers and converts them to and from the
 * tagged stream. Floats travel as four-byte fixed values under tags 13 and 21 (fields 1 and 2,
 * wire type 5), the longs as 64-bit varints under tags 24, 32 and 40. computeSerializedSize sizes
 * exactly the non-null fields that writeTo emits, in the same order.
 */
package unnamed;

public final class NumericMessage extends ExtendableMessage<NumericMessage> {

public NumericMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

@Override
protected final int computeSerializedSize() {
    int result = super.computeSerializedSize();
    if (ratio != null) {
      // A float is always one tag byte plus four data bytes.
      result += (4 + // 32 bit float field of field need 4 bytes
            OutputWriter.computeRawVarint32Size(8));
    }
    if (offset != null) {
      result += (4 + // 32 bit float field of field need 4 bytes
            OutputWriter.computeRawVarint32Size(16));
    }
    if (startTime != null) {
      Object refValue = startTime;
      // Longs are sized by their 64-bit varint length, so a negative long takes 10 bytes and 0
      // takes 1.
      long longValue = ((Long) refValue).longValue();
      result += OutputWriter.computeRawVarint32Size(24)
      + OutputWriter.computeRawVarint64Size(longValue);
    }
    if (endTime != null) {
      Object refValue = endTime;
      long longValue = ((Long) refValue).longValue();
      result += OutputWriter.computeRawVarint32Size(32)
      + OutputWriter.computeRawVarint64Size(longValue);
    }
    if (duration != null) {
      Object refValue = duration;
      long longValue = ((Long) refValue).longValue();
      result += OutputWriter.computeRawVarint32Size(40)
      + OutputWriter.computeRawVarint64Size(longValue);
    }
    
        return result;
  }

/** Optional float field. */
private Float ratio = null;
/** Optional float field. */
private Float offset = null;
/** Optional int64 field. */
private Long startTime = null;
/** Optional int64 field. */
private Long endTime = null;
/** Optional int64 field. */
private Long duration = null;

@Override
public final Message2 mergeFrom(InputReader input)
        throws ParseException2 {

  while (true) {
    int tag = input.readTag();

    switch (tag) {
      case 0:
        return this;
      default:
        {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      
      case 13:
      {
        // The four bytes are read as a little-endian int and reinterpreted as the float's bit
        // pattern.
        this.ratio = Float.intBitsToFloat(input.readRawLittleEndian32());
        break;
      }

      case 21:
      {
        this.offset = Float.intBitsToFloat(input.readRawLittleEndian32());
        break;
      }

        case 24:
        {
          // A repeated tag overwrites the earlier value; scalars are not combined.
          this.startTime = input.readRawVarint64();
          break;
        }

        case 32:
        {
          this.endTime = input.readRawVarint64();
          break;
        }

        case 40:
        {
          this.duration = input.readRawVarint64();
          break;
        }

    }
  }
}

@Override
public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
    if (ratio != null) {
    Float refValue = ratio;
    output.writeRawVarint32(13);
    {
      float floatValue = (float) refValue;
      // Room for all four bytes is checked first so nothing is written when the buffer is short;
      // the exception reports position and limit.
      if (output.buffer.remaining() >= 4) {
        output.buffer.putInt(Float.floatToIntBits(floatValue));
      } else {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
    }
    }
    if (offset != null) {
    Float refValue = offset;
    output.writeRawVarint32(21);
    {
      float floatValue = (float) refValue;
      if (output.buffer.remaining() >= 4) {
        output.buffer.putInt(Float.floatToIntBits(floatValue));
      } else {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
    }
    }
    if (startTime != null) {
    Long refValue = startTime;
    output.writeRawVarint32(24);
    long longValue = refValue.longValue();
    // Longs need no sign branch: writeRawVarint64 covers every value.
    output.writeRawVarint64(longValue);
    }
    if (endTime != null) {
    Long refValue = endTime;
    output.writeRawVarint32(32);
    long longValue = refValue.longValue();
    output.writeRawVarint64(longValue);
    }
    if (duration != null) {
    Long refValue = duration;
    output.writeRawVarint32(40);
    long longValue = refValue.longValue();
    output.writeRawVarint64(longValue);
    }
    // The base class output follows the five known fields.
    super.writeTo(output);
  }

}
