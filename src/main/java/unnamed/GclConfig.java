/*
 * Holds two optional int32 fields and converts them to and from the protocol buffer wire format.
 * computeSerializedSize predicts the byte count, mergeFrom reads tagged values from an InputReader
 * into the fields, and writeTo emits them through an OutputWriter in field-number order, followed
 * by the base class's output. A null field is absent and is neither counted nor written.
 */
package unnamed;

public final class GclConfig extends ExtendableMessage<GclConfig> {

  public Integer kind = null;
  public Integer size = null;

  public GclConfig() {
    this.unknownFieldData = null;
    // A cachedSize of -1 marks the size as not yet computed, so an enclosing writer sizes this
    // message before writing its length prefix.
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();
    Integer kindValue = this.kind;
    if (kindValue != null) {
      int kindInt = kindValue;
      total += OutputWriter.computeRawVarint32Size(1 << 3);
      // Negative values are sign-extended to 64 bits on the wire and take 10 bytes, matching the
      // writeRawVarint64 branch in writeTo. For example, -1 costs 1 tag byte plus 10.
      total += kindInt < 0 ? 10 : OutputWriter.computeRawVarint32Size(kindInt);
    }
    Integer sizeValue = this.size;
    if (sizeValue != null) {
      int sizeInt = sizeValue;
      total += OutputWriter.computeRawVarint32Size(2 << 3);
      total += sizeInt < 0 ? 10 : OutputWriter.computeRawVarint32Size(sizeInt);
    }
    return total;
  }

  @Override
  public final Message2 mergeFrom(InputReader in) {
    while (true) {
      int tag = in.readTag();
      switch (tag) {
        case 0: {
          return this;
        } case 8: {
          int startPos = in.bufferPos - in.bufferStart;
          int value = in.readInt32();
          // Only 0 to 4 are accepted for kind. A value such as 7 leaves kind as it was.
          switch (value) {
            case 0: case 1: case 2: case 3: case 4: {
              this.kind = value;
            } break;
            default: {
              // Unrecognized enum value: rewind and keep it as an unknown field
              in.rewindToPositionAndTag(startPos, in.lastTag);
              storeUnknownField(in, tag);
            }
          }
        } break;
        case 16: {
          this.size = in.readInt32();
        } break;
        default: {
          if (!super.storeUnknownField(in, tag)) {
            return this;
          }
        }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter out) 
      throws OutputWriter.BufferOverflowException {
    Integer kindValue = this.kind;
    if (kindValue != null) {
      int kindInt = kindValue;
      out.writeRawVarint32(1 << 3);
      if (kindInt >= 0) { out.writeRawVarint32(kindInt); } else { out.writeRawVarint64((long) kindInt); }
    }
    Integer sizeValue = this.size;
    if (sizeValue != null) {
      int sizeInt = sizeValue;
      out.writeRawVarint32(2 << 3);
      if (sizeInt >= 0) { out.writeRawVarint32(sizeInt); } else { out.writeRawVarint64((long) sizeInt); }
    }
    super.writeTo(out);
  }

}
