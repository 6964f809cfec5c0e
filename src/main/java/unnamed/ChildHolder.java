/*
 * Wraps an optional nested BundleMessage as wire field 1 (tag 10), sizing, reading and writing it
 * together with the unknown fields handled by ExtendableMessage. computeSerializedSize stores the
 * child's size in its cachedSize, and writeTo reuses that value for the length prefix.
 */
package unnamed;

/**
 * Holds one nested BundleMessage as a length-prefixed field 1.
 */
public final class ChildHolder extends ExtendableMessage<ChildHolder> {
  private BundleMessage child;

  public ChildHolder() {
    child = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    if (child != null) {
      Message2 message = child;
      int j = OutputWriter.computeRawVarint32Size(8);
      int k = message.computeSerializedSize();
      // Caching the child's size here lets writeTo emit the length prefix without measuring the
      // child again.
      message.cachedSize = k;
      i = j + (k + OutputWriter.computeRawVarint32Size(k)) + i;
    }
    return i;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int i = input.readTag();
      switch (i) {
      case 0:
        return this;
      default:
        // A false return from storeUnknownField ends parsing with whatever was read so far.
        if (!super.storeUnknownField(input, i))
          return this;
        break;
      case 10:
        // Repeated field-1 entries merge into the same child instead of replacing it.
        if (child == null)
          child = new BundleMessage();
        input.readMessage(child);
        break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (child != null) {
      Message2 message = child;
      output.writeRawVarint32(10);
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    super.writeTo(output);
  }
}
