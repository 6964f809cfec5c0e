/*
 * Sizes, parses and writes an optional string label as field 1 (key 10) and an optional int32 kind
 * as field 2 (key 16). When parsing, kind is kept only for values 0 through 6.
 */
package unnamed;

// Message with a string field and an enum field
public final class TextOption extends ExtendableMessage<TextOption> {

  public String label;
  public Integer kind;

  public TextOption() {
    label = null;
    kind = null;
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (label != null) {
      String localTmp = label;
      // Counts a key byte, the length varint and the encoded bytes, so a three-byte label adds 1 +
      // 1 + 3 = 5.
      size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.encodedLength((CharSequence) localTmp)
              + OutputWriter.computeRawVarint32Size(OutputWriter.encodedLength((CharSequence) localTmp));
    }
    if (kind != null) {
      int localTmpInt = kind;
      // A negative kind counts ten bytes because writeTo sends it as a sign-extended 64-bit
      // varint.
      size += OutputWriter.computeRawVarint32Size(16) + (localTmpInt >= 0 ? OutputWriter.computeRawVarint32Size(localTmpInt) : 10);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader reader) {
    while (true) {
      int tag = reader.readTag();
      switch (tag) {
      default:
        // Parsing stops and returns this when the unknown field cannot be stored.
        if (!super.storeUnknownField(reader, tag)) {
          return this;
        }
        break;
      case 0:
        return this;
      case 10:
        label = reader.readString();
        break;
      case 16:
        // The position is saved before the value, so an out-of-range kind can be rewound.
        int oldPos = reader.bufferPos - reader.bufferStart;
        int value = reader.readInt32();
        switch (value) {
        case 0: // '\0'
        case 1: // '\001'
        case 2: // '\002'
        case 3: // '\003'
        case 4: // '\004'
        case 5: // '\005'
        case 6: // '\006'
          kind = value;
          break;
        default:
          // Unknown enum value: rewind and keep it as an unknown field
          reader.rewindToPositionAndTag(oldPos, reader.lastTag);
          storeUnknownField(reader, tag);
          break;
        }
        break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
    if (label != null) {
      String stringValue = label;
      writer.writeRawVarint32(10);
      writer.writeString(stringValue);
    }
    if (kind != null) {
      int localTmpInt = kind;
      writer.writeRawVarint32(16);
      if (localTmpInt >= 0) {
        writer.writeRawVarint32(localTmpInt);
      } else {
        writer.writeRawVarint64(localTmpInt);
      }
    }
    // Own fields go first, then whatever the base class writes.
    super.writeTo(writer);
  }
  
}
