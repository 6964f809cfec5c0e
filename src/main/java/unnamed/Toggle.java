/*
 * Holds one optional boolean, encoded as tag 0x08 followed by a single 0 or 1 byte, which
 * mergeFrom reads back as true for any non-zero varint. Any other tag goes to the base class,
 * whose content is counted first in the size and written after the field.
 */
package unnamed;

public final class Toggle extends ExtendableMessage<Toggle> {

  // 1: bool
  private Boolean flagValue = null;

  public Toggle() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (flagValue != null) {
      flagValue.booleanValue();
      // Tag and value each take one byte, so a set flag costs 2 bytes whether true or false.
      size += 1 + OutputWriter.computeRawVarint32Size(0x0008);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(
      final InputReader input) {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 0: {
          return this;
        }
        case 8: {
          boolean value = input.readInt32() != 0;
          this.flagValue = value;
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(final OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (flagValue != null) {
      final boolean value = flagValue.booleanValue();
      output.writeRawVarint32(0x0008);
      final byte byteValue = (byte)(value ? 1 : 0);
      // Checks for room before the put so a full buffer raises BufferOverflowException with its
      // position and limit.
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(
            output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(byteValue);
    }
    super.writeTo(output);
  }

}
