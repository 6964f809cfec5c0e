package unnamed;

/**
 * One network request as a metric reports it: the bytes sent (field 1), the bytes received
 * (field 2) and the time until the response was complete, in milliseconds (field 3). A null field
 * is absent. (The lost Primes message: field numbers are a guess.)
 */
public final class NetworkEvent extends ExtendableMessage<NetworkEvent> {

  public Integer bytesUploaded = null;
  public Integer bytesDownloaded = null;
  public Integer latencyMs = null;

  public NetworkEvent() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    return super.computeSerializedSize()
        + ImpressionFields.size(1, bytesUploaded)
        + ImpressionFields.size(2, bytesDownloaded)
        + ImpressionFields.size(3, latencyMs);
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    ImpressionFields.write(output, 1, bytesUploaded);
    ImpressionFields.write(output, 2, bytesDownloaded);
    ImpressionFields.write(output, 3, latencyMs);
    super.writeTo(output);
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          bytesUploaded = Integer.valueOf(input.readInt32());
          break;
        case 16:
          bytesDownloaded = Integer.valueOf(input.readInt32());
          break;
        case 24:
          latencyMs = Integer.valueOf(input.readInt32());
          break;
        default:
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
