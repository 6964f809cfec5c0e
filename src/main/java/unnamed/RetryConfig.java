/*
 * Carries four optional ints: three are taken as read, and policy accepts only 0 through 3.
 * Negative values go out as 64-bit varints in writeTo, and computeSerializedSize counts 10 bytes
 * for them so the two agree. mergeFrom reads until tag 0 or until the superclass declines an
 * unknown tag, and a repeated tag overwrites the earlier value.
 */
package unnamed;

public final class RetryConfig extends ExtendableMessage<RetryConfig> {
  private Integer delay = null;
  private Integer policy = null;
  private Integer maxCount = null;
  private Integer limit = null;

  public RetryConfig() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  // negative values are written as ten-byte varints
  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (delay != null) {
      final int value = delay;
      // For delay = 300 this adds computeRawVarint32Size(8) + computeRawVarint32Size(300); for
      // delay = -5 the value part is a flat 10.
      final int newSize = size + OutputWriter.computeRawVarint32Size(8) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    if (policy != null) {
      final int value = policy;
      final int newSize = size + OutputWriter.computeRawVarint32Size(16) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    if (maxCount != null) {
      final int value = maxCount;
      final int newSize = size + OutputWriter.computeRawVarint32Size(24) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    if (limit != null) {
      final int value = limit;
      final int newSize = size + OutputWriter.computeRawVarint32Size(32) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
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
          delay = source.readInt32();
          break;
        case 16:
          // Captured after the tag has been consumed, so the rewind returns to the start of the
          // value bytes.
          final int before = source.bufferPos - source.bufferStart;
          int val = source.readInt32();
          // Example: for a value of 7, policy is not assigned, so it keeps its earlier value (null
          // if none was read), and the value is stored as unknown instead.
          switch (val) {
            case 0:
            case 1:
            case 2:
            case 3:
              policy = val;
              break;
            default:
              // unrecognized enum value: rewind and keep it as an unknown field
              source.rewindToPositionAndTag(before, source.lastTag);
              storeUnknownField(source, tag);
              break;
          }
          break;
        case 24:
          maxCount = source.readInt32();
          break;
        case 32:
          limit = source.readInt32();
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
    if (delay != null) {
      final int val = delay;
      output.writeRawVarint32(8);
      // The sign picks the encoder; this split must stay in step with the ternary in
      // computeSerializedSize, or the counted size no longer matches the bytes written.
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    if (policy != null) {
      final int val = policy;
      output.writeRawVarint32(16);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    if (maxCount != null) {
      final int val = maxCount;
      output.writeRawVarint32(24);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    if (limit != null) {
      final int val = limit;
      output.writeRawVarint32(32);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    // Any superclass output follows the four known fields.
    super.writeTo(output);
  }
}
