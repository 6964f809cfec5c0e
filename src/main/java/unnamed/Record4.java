/*
 * Encodes a three-field message: a 64-bit timestamp as field 1, a priority limited to 0 to 3 as
 * field 2, and a string label as field 3 with length-delimited tag 26. computeSerializedSize and
 * writeTo both skip null fields and put the base class's data after them. mergeFrom reads until
 * tag 0 and sends unlisted tags, and rejected priorities, to the base class as unknown data.
 */
package unnamed;

public final class Record4 extends ExtendableMessage<Record4> {
  private Long timestamp = null;
  private Integer priority = null;
  private String label = null;

  public Record4() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  protected final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    if (this.timestamp != null) {
      long longValue = this.timestamp.longValue();
      // A timestamp costs its own varint length plus a one-byte tag; for example, 1000 needs 2
      // bytes, giving 3, and any negative value takes 10.
      i += OutputWriter.computeRawVarint64Size(longValue) + OutputWriter.computeRawVarint32Size(8);
    }
    if (this.priority != null) {
      int intValue = this.priority.intValue();
      // The priority is counted like any int: 1 tag byte plus 1 byte for 0 to 3, or 10 bytes if
      // negative.
      i += OutputWriter.computeRawVarint32Size(16) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
    }
    // The label adds the tag, a varint of its encoded length and the encoded bytes themselves; if
    // encodedLength gives 3, that is 1 + 1 + 3 = 5.
    return this.label != null
        ? i + ((OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint32Size(OutputWriter.encodedLength((CharSequence) this.label))) + OutputWriter
        .encodedLength((CharSequence) this.label))
        : i;
  }

  public final Message2 mergeFrom(InputReader inputReader) {
    while (true) {
      int tag = inputReader.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.timestamp = Long.valueOf(inputReader.readRawVarint64());
          break;
        case 16: {
          // The offset saved before the value lets a priority outside 0 to 3 be re-read; for
          // example, 7 leaves priority at its previous value.
          int position = inputReader.bufferPos - inputReader.bufferStart;
          int i = inputReader.readRawVarint32();
          switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
              this.priority = Integer.valueOf(i);
              break;
            default:
              // Unknown enum value: rewind and keep it as an unknown field.
              inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
              storeUnknownField(inputReader, tag);
              break;
          }
          break;
        }
        case 26:
          // Tag 26 is field 3 with wire type 2, so readString reads a length prefix followed by
          // that many bytes.
          this.label = inputReader.readString();
          break;
        default:
          if (!super.storeUnknownField(inputReader, tag)) {
            return this;
          }
      }
    }
  }

  public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
    int intValue;
    if (this.timestamp != null) {
      long longValue = this.timestamp.longValue();
      outputWriter.writeRawVarint32(8);
      outputWriter.writeRawVarint64(longValue);
    }
    if (this.priority != null) {
      intValue = this.priority.intValue();
      outputWriter.writeRawVarint32(16);
      if (intValue >= 0) {
        outputWriter.writeRawVarint32(intValue);
      } else {
        // A negative priority is sign-extended to a 10-byte varint, matching the 10 counted in
        // computeSerializedSize.
        outputWriter.writeRawVarint64((long) intValue);
      }
    }
    if (this.label != null) {
      String str = this.label;
      outputWriter.writeRawVarint32(26);
      outputWriter.writeString(str);
    }
    super.writeTo(outputWriter);
  }
}
