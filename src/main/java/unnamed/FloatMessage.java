/*
 * Holds an enum-valued kind, two floats and a plain varint count, and converts them to and from
 * the same tagged stream. computeSerializedSize and writeTo walk the fields in the same order and
 * each skips null fields, so their byte counts agree. mergeFrom accepts kind only in the range 0
 * to 6, passing other values to storeUnknownField. A lazily created empty array is shared through
 * emptyArray.
 */
package unnamed;

public final class FloatMessage extends ExtendableMessage<FloatMessage> {

/**
   * Returns a shared empty array, created lazily on the first call.
   */
  public static FloatMessage[] emptyArray() {
    // Only lazily allocate this object here
    if (instances == null) {
      // Checks again under the shared lock so two threads racing past the first test create only
      // one array; the field is volatile so the assigned array is visible to other threads.
      synchronized (Internal2.LAZY_INIT_LOCK) {
        if (instances == null) {
          instances = new FloatMessage[0];
        }
      }
    }
    return instances;
  }
/**
     * Cached lazily initialized empty array.
     */
    private static volatile FloatMessage[] instances;

public FloatMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

@Override
protected final int computeSerializedSize() {
    int result = super.computeSerializedSize();
    int entries = 10;
    if (kind != null) {
      Object refValue = kind;
      int tagSize = OutputWriter.computeRawVarint32Size(8);
      int intValue = ((Integer) refValue).intValue();
      int valueSize = intValue >= 0
                ? OutputWriter.computeRawVarint32Size(intValue)
                : entries;
      result += tagSize + valueSize;
    }
    if (weight != null) {
      // Floats are fixed-width: one tag byte plus four data bytes, regardless of value.
      result += (4 + // 32 bit float field of field need 4 bytes
            OutputWriter.computeRawVarint32Size(24));
    }
    if (scale != null) {
      result += (4 + // 32 bit float field of field need 4 bytes
            OutputWriter.computeRawVarint32Size(32));
    }
    if (count != null) {
      Object refValue = count;
      int intValue = ((Integer) refValue).intValue();
      // count is sized as a 32-bit varint with no negative case, matching writeTo, which writes it
      // with writeRawVarint32 in every case.
      result += OutputWriter.computeRawVarint32Size(40)
      + OutputWriter.computeRawVarint32Size(intValue);
    }
    
        return result;
  }

/** Optional enum field. */
private Integer kind = null;
/** Optional float field. */
private Float weight = null;
/** Optional float field. */
private Float scale = null;
/** Optional varint field. */
private Integer count = null;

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
      
        case 8:
        {
      // The value's position, relative to bufferStart, is saved so an out-of-range kind can be
      // rewound and re-read whole by storeUnknownField.
      int sourcePosition = input.bufferPos - input.bufferStart;
          int value = input.readRawVarint32();
          switch (value) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
                this.kind = value;
                break;
              // A value like 9 leaves kind unchanged; the tag and value go to storeUnknownField
              // instead.
              default:
                  {
                    input.rewindToPositionAndTag(sourcePosition, input.lastTag);
                    storeUnknownField(input, tag);
                    break;
                  }
        }
          break;
        }

      // 29 is field 3 with wire type 5, a four-byte little-endian value turned back into a float
      // from its bit pattern.
      case 29:
      {
        this.weight = Float.intBitsToFloat(input.readRawLittleEndian32());
        break;
      }

      case 37:
      {
        this.scale = Float.intBitsToFloat(input.readRawLittleEndian32());
        break;
      }

        case 40:
        {
          this.count = input.readRawVarint32();
          break;
        }

    }
  }
}

@Override
public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
    if (kind != null) {
    Integer refValue = kind;
    output.writeRawVarint32(8);
    int intValue = refValue.intValue();
    if (intValue >= 0) {
        output.writeRawVarint32(intValue);
    } else {
        output.writeRawVarint64(intValue);
    }
    
    }
    if (weight != null) {
    Float refValue = weight;
    // putInt writes in the buffer's byte order, and mergeFrom reads these bytes with
    // readRawLittleEndian32, so the two agree only with a little-endian buffer.
    output.writeRawVarint32(29);
    {
      float floatValue = (float) refValue;
      if (output.buffer.remaining() >= 4) {
        output.buffer.putInt(Float.floatToIntBits(floatValue));
      } else {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
    }
    }
    if (scale != null) {
    Float refValue = scale;
    output.writeRawVarint32(37);
    {
      float floatValue = (float) refValue;
      if (output.buffer.remaining() >= 4) {
        output.buffer.putInt(Float.floatToIntBits(floatValue));
      } else {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
    }
    }
    if (count != null) {
    Integer refValue = count;
    output.writeRawVarint32(40);
    int intValue = refValue.intValue();
    output.writeRawVarint32(intValue);
    }
    super.writeTo(output);
  }

}
