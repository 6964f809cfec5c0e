/*
 * Encodes five optional boolean flags as protocol-buffer-style fields 1 to 5, using varint tags 8,
 * 16, 24, 32 and 40. computeSerializedSize adds the bytes of each non-null flag to the base
 * class's count. writeTo emits the same flags in that order and then the base class's data.
 * mergeFrom reads tags until the end marker or until the base class declines a tag. A null flag is
 * left out of both the size and the output, so the two methods must skip exactly the same fields.
 */
package unnamed;

public final class BoolOptions extends ExtendableMessage<BoolOptions> {
  /**
   * A null flag means the field is absent: it adds nothing to the size and nothing is written for
   * it.
   */
  private Boolean enabled = null;
  private Boolean visible = null;
  private Boolean active = null;
  private Boolean trusted = null;
  private Boolean pinned = null;

  public BoolOptions() {
    unknownFieldData = null;
    // cachedSize starts at -1, a value no real byte count can equal.
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    if (enabled != null) {
      boolean booleanValue = enabled.booleanValue();
      // Tag 8 fits in one varint byte and a boolean is a single 0 or 1 byte, so each present flag
      // adds 1 + 1 = 2 whatever its value.
      i += OutputWriter.computeRawVarint32Size(8) + 1;
    }
    if (visible != null) {
      boolean booleanValue = visible.booleanValue();
      i += OutputWriter.computeRawVarint32Size(16) + 1;
    }
    if (active != null) {
      boolean booleanValue = active.booleanValue();
      i += OutputWriter.computeRawVarint32Size(24) + 1;
    }
    if (trusted != null) {
      boolean booleanValue = trusted.booleanValue();
      i += OutputWriter.computeRawVarint32Size(32) + 1;
    }
    // If the base class reports 0 and only enabled and pinned are set, the result is 2 + 2 = 4.
    return pinned != null
        ? i + (OutputWriter.computeRawVarint32Size(40) + 1)
        : i;
  }

  @Override
  public final Message2 mergeFrom(InputReader inputReader) {
    boolean valueOf;
    while (true) {
      // A tag of 0 ends the loop, and a repeated tag overwrites the earlier value for that flag.
      int tag = inputReader.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          // Any nonzero varint reads as true, not only 1.
          valueOf = inputReader.readRawVarint32() != 0;
          enabled = Boolean.valueOf(valueOf);
          break;
        case 16:
          valueOf = inputReader.readRawVarint32() != 0;
          visible = Boolean.valueOf(valueOf);
          break;
        case 24:
          valueOf = inputReader.readRawVarint32() != 0;
          active = Boolean.valueOf(valueOf);
          break;
        case 32:
          valueOf = inputReader.readRawVarint32() != 0;
          trusted = Boolean.valueOf(valueOf);
          break;
        case 40:
          valueOf = inputReader.readRawVarint32() != 0;
          pinned = Boolean.valueOf(valueOf);
          break;
        default:
          // Tags with no case here go to the base class; a false result stops parsing and returns
          // the message with whatever was read so far.
          if (!super.storeUnknownField(inputReader, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
    boolean booleanValue;
    if (enabled != null) {
      booleanValue = enabled.booleanValue();
      outputWriter.writeRawVarint32(8);
      // The 0 or 1 byte goes straight into the buffer, so free space is checked first to raise
      // BufferOverflowException with the current position and limit instead of the buffer's own
      // failure.
      byte value = (byte) (booleanValue ? 1 : 0);
      if (!outputWriter.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
      }
      outputWriter.buffer.put(value);
    }
    if (visible != null) {
      booleanValue = visible.booleanValue();
      outputWriter.writeRawVarint32(16);
      byte value = (byte) (booleanValue ? 1 : 0);
      if (!outputWriter.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
      }
      outputWriter.buffer.put(value);
    }
    if (active != null) {
      booleanValue = active.booleanValue();
      outputWriter.writeRawVarint32(24);
      byte value = (byte) (booleanValue ? 1 : 0);
      if (!outputWriter.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
      }
      outputWriter.buffer.put(value);
    }
    if (trusted != null) {
      booleanValue = trusted.booleanValue();
      outputWriter.writeRawVarint32(32);
      byte value = (byte) (booleanValue ? 1 : 0);
      if (!outputWriter.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
      }
      outputWriter.buffer.put(value);
    }
    if (pinned != null) {
      booleanValue = pinned.booleanValue();
      outputWriter.writeRawVarint32(40);
      byte value = (byte) (booleanValue ? 1 : 0);
      if (!outputWriter.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
      }
      outputWriter.buffer.put(value);
    }
    // Base-class data is appended after every known flag.
    super.writeTo(outputWriter);
  }
}
