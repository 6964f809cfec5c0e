/*
 * Holds three strings (fields 1, 2 and 4) and a boolean in field 3, and reads and writes them in a
 * tagged wire format. Defaults are left off the wire: null or empty strings and a false flag. Both
 * sizing and writing go in field order 1, 2, 3, 4, even though summary is declared before enabled.
 * A false flag is simply not written, and since the constructor sets false, the flag reads back as
 * false.
 */
package unnamed;

public final class Profile extends ExtendableMessage<Profile> {

  public String title;

  public String subtitle;

  private String summary;

  private boolean enabled;

  public Profile() {
    this.title = "";
    this.subtitle = "";
    this.summary = "";
    this.enabled = false;
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.title != null && !this.title.equals("")) {
      String value = this.title;
      int length = OutputWriter.encodedLength(value);
      size += OutputWriter.computeRawVarint32Size(1 << 3)
          + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.subtitle != null && !this.subtitle.equals("")) {
      String value = this.subtitle;
      int length = OutputWriter.encodedLength(value);
      size += OutputWriter.computeRawVarint32Size(2 << 3)
          + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.enabled) {
      // A true flag costs its one-byte key plus one payload byte, 2 bytes in all.
      size += 1 + OutputWriter.computeRawVarint32Size(3 << 3);
    }
    if (this.summary != null && !this.summary.equals("")) {
      String value = this.summary;
      int length = OutputWriter.encodedLength(value);
      size += OutputWriter.computeRawVarint32Size(4 << 3)
          + (length + OutputWriter.computeRawVarint32Size(length));
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;

        case 10: {
          this.title = input.readString();
          break;
        }
        case 18: {
          this.subtitle = input.readString();
          break;
        }
        case 24: {
          // Any nonzero varint counts as true. For example, 2 and -1 both give true.
          this.enabled = input.readInt32() != 0;
          break;
        }
        case 34: {
          this.summary = input.readString();
          break;
        }
        default: {
          boolean parsedUnknownField = super.storeUnknownField(input, tag);
          if (!parsedUnknownField) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (this.title != null && !this.title.equals("")) {
      String value = this.title;
      output.writeRawVarint32(1 << 3 | 2);
      output.writeString(value);
    }
    if (this.subtitle != null && !this.subtitle.equals("")) {
      String value = this.subtitle;
      output.writeRawVarint32(2 << 3 | 2);
      output.writeString(value);
    }
    if (this.enabled) {
      boolean value = this.enabled;
      output.writeRawVarint32(3 << 3);
      // This byte always ends up as 1, because the branch only runs when the flag is true.
      byte encoded = (byte) (value ? 1 : 0);
      // The single byte is put straight into the buffer, so the space is checked first. A full
      // buffer then raises OutputWriter's exception, which carries the position and limit.
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(
            output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(encoded);
    }
    if (this.summary != null && !this.summary.equals("")) {
      String value = this.summary;
      output.writeRawVarint32(4 << 3 | 2);
      output.writeString(value);
    }
    super.writeTo(output);
  }
}
