/*
 * Carries a single string, description, as field 2 (tag 18). This class neither reads nor writes
 * field 1. The string is left out when it is null or empty, and every other tag read from input is
 * passed to the superclass.
 */
package unnamed;

public final class ListBackupsRequest extends ExtendableMessage<ListBackupsRequest> {

  public String description;

  public ListBackupsRequest() {
    this.description = "";
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.description != null && !this.description.equals("")) {
      String value = this.description;
      int length = OutputWriter.encodedLength(value);
      // The key for field 2 is 16, which fits in one varint byte. For example, a 10-byte
      // description adds 1 + 1 + 10 = 12 bytes.
      size += OutputWriter.computeRawVarint32Size(2 << 3)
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

        case 18: {
          // A later occurrence of tag 18 replaces an earlier one.
          this.description = input.readString();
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
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (this.description != null && !this.description.equals("")) {
      String value = this.description;
      output.writeRawVarint32(2 << 3 | 2);
      output.writeString(value);
    }
    super.writeTo(output);
  }
}
