/*
 * Holds one optional int, kind, and moves it between objects and bytes through OutputWriter and
 * InputReader. computeSerializedSize must count exactly the bytes writeTo emits, and mergeFrom
 * sets kind only for 0, 1 or 2, handing any other value to the inherited unknown-field store.
 */
package unnamed;

public final class ConnectivityDetails extends ExtendableMessage<ConnectivityDetails> {

  public Integer kind = null;

  public ConnectivityDetails() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  // negative values are written as ten-byte varints
  @Override
  protected final int computeSerializedSize() {
    // For kind = -1 this adds the tag's size plus 10, the same bytes writeRawVarint64 emits for it
    // in writeTo.
    int size = super.computeSerializedSize();
    if (kind != null) {
      final int value = kind;
      final int newSize = size + OutputWriter.computeRawVarint32Size(8) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader source) {
    while (true) {
      final int tag = source.readTag();

      switch (tag) {
        case 0:
          return this;
        case 8:
          // Captured after readTag has consumed the tag, so it marks where the value bytes start
          // for the rewind below.
          final int before = source.bufferPos - source.bufferStart;
          int val = source.readInt32();
          switch (val) {
            case 0:
            case 1:
            case 2:
              kind = val;
              break;
            default:
              // unrecognized enum value: rewind and keep it as an unknown field
              source.rewindToPositionAndTag(before, source.lastTag);
              storeUnknownField(source, tag);
              break;
          }
          break;
        default:
          if (!super.storeUnknownField(source, tag))
            return this;
          break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (kind != null) {
      final int val = kind;
      output.writeRawVarint32(8);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    super.writeTo(output);
  }
}
