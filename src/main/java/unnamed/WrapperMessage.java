/*
 * Holds one nested InnerMessage as field 1, written length-prefixed, with the nested size cached
 * in its cachedSize during computeSerializedSize and reused by writeTo. InnerMessage carries an
 * enum code and an unsigned flags value; its mergeFrom keeps code only for 0 and 2 through 21,
 * passing other values, including 1, to storeUnknownField.
 */
package unnamed;

public final class WrapperMessage extends ExtendableMessage<WrapperMessage> {

public WrapperMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

@Override
protected final int computeSerializedSize() {
    int result = super.computeSerializedSize();
    if (inner != null) {
      Object refValue = inner;
      Message2 value = (Message2) refValue;
      int tagSize = OutputWriter.computeRawVarint32Size(8);
      int fieldSize = value.computeSerializedSize();
      value.cachedSize = fieldSize;
      // Tag, length prefix and body: a 20-byte body costs 1 + 1 + 20 = 22.
      result += tagSize
          + fieldSize + OutputWriter.computeRawVarint32Size(fieldSize);
    }
    
        return result;
  }

/** Nested message field. */
private InnerMessage inner = null;

@Override
public final Message2 mergeFrom(InputReader input) {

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
      
      case 10:
        {
          // The nested message is created on first sight; later occurrences read into the same
          // object.
          if (this.inner == null) {
            this.inner = new InnerMessage();
          }
          input.readMessage(this.inner);
          break;
        }

    }
  }
}

@Override
public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
    if (inner != null) {
    Message2 other = inner;
    output.writeRawVarint32(10);
        
    // A cachedSize below 0 means no size was stored, as set by the constructor's -1.
    if (other.cachedSize < 0) {
      other.cachedSize = other.computeSerializedSize();
    }
    output.writeRawVarint32(other.cachedSize);
    other.writeTo(output);
  
    }
    super.writeTo(output);
  }

/**
 * Tag 8 carries code and tag 16 flags; sizing and writing apply the same null checks so their byte
 * counts agree.
 */
public static final class InnerMessage extends ExtendableMessage<InnerMessage> {
public InnerMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
      int result = super.computeSerializedSize();
      if (code != null) {
        Object refValue = code;
        int tagSize = OutputWriter.computeRawVarint32Size(8);
        int intValue = ((Integer) refValue).intValue();
        // A negative code is sized at 10 bytes, matching the 64-bit varint writeTo uses for it.
        int valueSize = intValue >= 0
                  ? OutputWriter.computeRawVarint32Size(intValue)
                  : 10;
        result += tagSize + valueSize;
      }
      if (flags != null) {
        Object refValue = flags;
        int intValue = ((Integer) refValue).intValue();
        // flags is sized and written as a 32-bit varint in every case, with no negative branch.
        result += OutputWriter.computeRawVarint32Size(16)
        + OutputWriter.computeRawVarint32Size(intValue);
      }
      
          return result;
    }

  /** Optional enum field. */
  private Integer code = null;
  /** Optional uint32 field. */
  private Integer flags = null;

  @Override
  public final Message2 mergeFrom(InputReader input) {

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
        // The value's start is saved so a rejected code can be rewound and handed whole to
        // storeUnknownField.
        int sourcePosition = input.bufferPos - input.bufferStart;
            int value = input.readRawVarint32();
            switch (value) {
          // 1 is absent from this list, so a code of 1 is treated like 22 or any other unlisted
          // value.
          case 0:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
          case 13:
          case 14:
          case 15:
          case 16:
          case 17:
          case 18:
          case 19:
          case 20:
          case 21:
                  this.code = value;
                  break;
                default:
                    {
                      input.rewindToPositionAndTag(sourcePosition, input.lastTag);
                      storeUnknownField(input, tag);
                      break;
                    }
          }
            break;
          }

        case 16:
          {
            this.flags = input.readRawVarint32();
            break;
          }

      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output)
          throws OutputWriter.BufferOverflowException {
      if (code != null) {
      Integer refValue = code;
      output.writeRawVarint32(8);
      int intValue = refValue.intValue();
      if (intValue >= 0) {
          output.writeRawVarint32(intValue);
      } else {
          output.writeRawVarint64(intValue);
      }
      
      }
      if (flags != null) {
      Integer refValue = flags;
      output.writeRawVarint32(16);
      int intValue = refValue.intValue();
      output.writeRawVarint32(intValue);
      }
      // The base-class output follows code and flags.
      super.writeTo(output);
    }

  }

}
