/*
 * Encodes and decodes a sync error's details in the protocol buffer wire format, with three
 * optional fields that are left out of the output while null. computeSerializedSize stores the
 * nested failure's size in its cachedSize, and writeTo reuses that size as the failure's length
 * prefix. mergeFrom reads tags until end of input or a field it cannot keep, so reading into an
 * existing instance overwrites only the fields present.
 */
package unnamed;

/**
 * Error details of a logged sync event (EnvelopeMessage.errorDetails): the error type (field 1),
 * the status code (field 2) and the failure with its own error code (field 3). The first commit
 * lost this message; its field numbers here are the order in which SyncErrorReporter fills it.
 */
public final class SyncErrorDetails extends ExtendableMessage<SyncErrorDetails> {
  public Integer errorType = null;
  public Integer statusCode = null;
  public Failure failure = null;

  public SyncErrorDetails() {
    // A cachedSize of -1 means no size has been computed yet, which writeTo checks before writing
    // the failure.
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (errorType != null) {
      // Tag 8 is field 1 with varint wire type; the int is widened to long, so a negative value
      // such as -1 takes ten bytes.
      size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(errorType);
    }
    if (statusCode != null) {
      size += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(statusCode);
    }
    if (failure != null) {
      int z = failure.getSerializedSize();
      // Caching the size here lets writeTo use it as the length prefix without measuring the
      // failure again.
      failure.cachedSize = z;
      // Tag 26 is field 3, length-delimited: the tag, a varint length, then the bytes, so a
      // failure of 2 bytes adds 1 + 1 + 2 = 4.
      size += OutputWriter.computeRawVarint32Size(26) + z + OutputWriter.computeRawVarint32Size(z);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader in) {
    while (true) {
      int tag = in.readTag();
      switch (tag) {
        case 8:
          errorType = in.readInt32();
          break;
        case 16:
          statusCode = in.readInt32();
          break;
        case 26:
          // A second field 3 in the input merges into the same failure instead of replacing it.
          if (failure == null) {
            failure = new Failure();
          }
          in.readMessage(failure);
          break;
        case 0:
          return this;
        default:
          // Unknown fields are kept for writing back; false ends the read.
          if (!storeUnknownField(in, tag)) {
            return this;
          }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
    if (errorType != null) {
      out.writeRawVarint32(8);
      out.writeRawVarint64(errorType);
    }
    if (statusCode != null) {
      out.writeRawVarint32(16);
      out.writeRawVarint64(statusCode);
    }
    if (failure != null) {
      out.writeRawVarint32(26);
      // Covers a writeTo that comes without a prior size computation.
      if (failure.cachedSize < 0) {
        failure.cachedSize = failure.getSerializedSize();
      }
      out.writeRawVarint32(failure.cachedSize);
      failure.writeTo(out);
    }
    // Kept unknown fields are written after the known ones.
    super.writeTo(out);
  }

  /** The failure of a sync error: its error code (field 1). */
  public static final class Failure extends ExtendableMessage<Failure> {
    public Integer errorCode = null;

    public Failure() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (errorCode != null) {
        size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(errorCode);
      }
      return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader in) {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 8:
            errorCode = in.readInt32();
            break;
          case 0:
            return this;
          default:
            if (!storeUnknownField(in, tag)) {
              return this;
            }
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
      if (errorCode != null) {
        out.writeRawVarint32(8);
        out.writeRawVarint64(errorCode);
      }
      super.writeTo(out);
    }
  }
}
