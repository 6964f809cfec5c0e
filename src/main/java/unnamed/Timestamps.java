/*
 * Holds three optional 64-bit values as fields 1 to 3 and converts them to and from the protocol
 * buffer wire format. computeSerializedSize counts one tag byte plus the varint length for each
 * non-null value. mergeFrom reads them back until input ends or the base class declines a tag, and
 * writeTo emits them in field-number order before the base class's output.
 */
package unnamed;

public final class Timestamps extends ExtendableMessage<Timestamps> {

  private Long createdAt = null;

  private Long updatedAt = null;

  private Long expiresAt = null;

  public Timestamps() {
    this.unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int total = super.computeSerializedSize();
    Long createdAtValue = this.createdAt;
    if (createdAtValue != null) {
      long createdAtLong = createdAtValue;
      total += OutputWriter.computeRawVarint32Size(1 << 3);
      // Values go out as plain 64-bit varints, so 300 takes 2 bytes and any negative value takes
      // 10.
      total += OutputWriter.computeRawVarint64Size(createdAtLong);
    }
    Long updatedAtValue = this.updatedAt;
    if (updatedAtValue != null) {
      long updatedAtLong = updatedAtValue;
      total += OutputWriter.computeRawVarint32Size(2 << 3);
      total += OutputWriter.computeRawVarint64Size(updatedAtLong);
    }
    Long expiresAtValue = this.expiresAt;
    if (expiresAtValue != null) {
      long expiresAtLong = expiresAtValue;
      total += OutputWriter.computeRawVarint32Size(3 << 3);
      total += OutputWriter.computeRawVarint64Size(expiresAtLong);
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
          // Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0. A repeated tag overwrites
          // the earlier value.
          this.createdAt = in.readRawVarint64();
        } break;
        case 16: {
          this.updatedAt = in.readRawVarint64();
        } break;
        case 24: {
          this.expiresAt = in.readRawVarint64();
        } break;
        default: {
          // Parsing ends here when the base class does not store the unknown tag, returning what
          // has been read so far.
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
    Long createdAtValue = this.createdAt;
    if (createdAtValue != null) {
      long createdAtLong = createdAtValue;
      out.writeRawVarint32(1 << 3);
      out.writeRawVarint64(createdAtLong);
    }
    Long updatedAtValue = this.updatedAt;
    if (updatedAtValue != null) {
      long updatedAtLong = updatedAtValue;
      out.writeRawVarint32(2 << 3);
      out.writeRawVarint64(updatedAtLong);
    }
    Long expiresAtValue = this.expiresAt;
    if (expiresAtValue != null) {
      long expiresAtLong = expiresAtValue;
      out.writeRawVarint32(3 << 3);
      out.writeRawVarint64(expiresAtLong);
    }
    super.writeTo(out);
  }

}
