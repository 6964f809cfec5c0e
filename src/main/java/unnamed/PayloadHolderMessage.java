/*
 * Holds one nested message as field 1 and converts it to and from the stream in length-prefixed
 * form. computeSerializedSize records the nested size in the nested message's cachedSize, which
 * writeTo then reuses for the length prefix instead of recomputing it.
 */
package unnamed;

/**
 * Wraps a single nested Options.SizedCounters message in field 1.
 */
public final class PayloadHolderMessage extends ExtendableMessage<PayloadHolderMessage> {

public PayloadHolderMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

@Override
protected final int computeSerializedSize() {
    int result = super.computeSerializedSize();
    if (payload != null) {
      Object refValue = payload;
      Message2 value = (Message2) refValue;
      int tagSize = OutputWriter.computeRawVarint32Size(8);
      int fieldSize = value.computeSerializedSize();
      value.cachedSize = fieldSize;
      // For a 3-byte nested body this adds 1 tag byte, 1 length byte and 3, giving 5.
      result += tagSize
          + fieldSize + OutputWriter.computeRawVarint32Size(fieldSize);
    }
    
        return result;
  }

/** Nested message field. */
private Options.SizedCounters payload = null;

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
          // A second occurrence of tag 10 reads into the existing object rather than a fresh one.
          if (this.payload == null) {
            this.payload = new Options.SizedCounters();
          }
          input.readMessage(this.payload);
          break;
        }

    }
  }
}

@Override
public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
    if (payload != null) {
    Message2 other = payload;
    output.writeRawVarint32(10);
        
    // The size is computed here only if no earlier sizing pass stored one; the prefix must match
    // the bytes other.writeTo then emits.
    if (other.cachedSize < 0) {
      other.cachedSize = other.computeSerializedSize();
    }
    output.writeRawVarint32(other.cachedSize);
    other.writeTo(output);
  
    }
    super.writeTo(output);
  }

}
