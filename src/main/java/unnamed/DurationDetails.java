/*
 * Holds an optional 64-bit timestamp (field 1) and an optional flag (field 2), and converts them
 * to and from tag-prefixed varint bytes. computeSerializedSize counts exactly what writeTo emits,
 * mergeFrom fills fields until a 0 tag, and a null field is neither counted nor written.
 */
package unnamed;

public final class DurationDetails extends ExtendableMessage<DurationDetails> {
  public Long timestamp = null;
  private Boolean enabled = null;

  public DurationDetails() {
    unknownFieldData = null;
    // A negative cachedSize marks the size as not yet computed.
    cachedSize = -1;
  }

//=============================================================================================
// length
//=============================================================================================

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    Long timestamp = this.timestamp;
    if (timestamp != null) {
      // For example, a timestamp of 1000 needs two varint bytes because each byte carries 7 bits,
      // so the field adds the tag's size plus 2.
      size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(timestamp);
    }
    Boolean enabled = this.enabled;
    if (enabled != null) {
      size += 1 + OutputWriter.computeRawVarint32Size(16);
    }
    return size;
  }

//=============================================================================================
// read
//=============================================================================================

  @Override
  public final Message2 mergeFrom(InputReader in) {
    while (true) {
      int tag = in.readTag();
      switch (tag) {
        case 8: {
          this.timestamp = in.readInt64();
          break;
        }

        case 16: {
          // Any nonzero varint reads as true.
          this.enabled = in.readInt32() != 0;
          break;
        }

        case 0: {
          return this;
        }

        default: {
          boolean unused = this.storeUnknownField(in, tag);

          if (!unused) {
            return this;
          }
        }
      }
    }
  }

//=============================================================================================
// write
//=============================================================================================

  @Override
  public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
    Long timestamp = this.timestamp;
    if (timestamp != null) {
      out.writeRawVarint32(8);
      out.writeRawVarint64(timestamp);
    }

    Boolean enabled = this.enabled;
    if (enabled != null) {
      out.writeRawVarint32(16);
      byte value = (byte) (enabled ? 1 : 0);
      // The flag's value byte goes straight into the buffer, so room is checked first. It is the
      // single byte counted for the flag in computeSerializedSize.
      if (!out.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
      }
      out.buffer.put(value);
    }

    // The base class's part is written after the known fields.
    super.writeTo(out);
  }
}
