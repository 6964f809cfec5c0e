/*
 * Holds two strings, name in field 1 (tag 10) and alias in field 2 (tag 18), and converts them to
 * and from the length-prefixed wire format. Each one is omitted when it is null or empty, so after
 * a round trip a null field comes back as the empty string set by the constructor. Sizing and
 * writing visit the fields in the same order.
 */
package unnamed;

public final class NameInfo extends ExtendableMessage<NameInfo> {

  public String name;

  private String alias;

  public NameInfo() {
    this.name = "";
    this.alias = "";
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.name != null && !this.name.equals("")) {
      String value = this.name;
      int length = OutputWriter.encodedLength(value);
      // Each present string adds its one-byte key, a varint length and its encoded bytes. For
      // example, a 4-byte name adds 1 + 1 + 4 = 6 bytes.
      size += OutputWriter.computeRawVarint32Size(1 << 3)
          + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.alias != null && !this.alias.equals("")) {
      String value = this.alias;
      int length = OutputWriter.encodedLength(value);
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

        case 10: {
          // If the same tag appears more than once, the last value read wins.
          this.name = input.readString();
          break;
        }
        case 18: {
          this.alias = input.readString();
          break;
        }
        default: {
          // Tags other than 10 and 18 are kept by the superclass. A false result stops parsing.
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
    if (this.name != null && !this.name.equals("")) {
      String value = this.name;
      output.writeRawVarint32(1 << 3 | 2);
      output.writeString(value);
    }
    if (this.alias != null && !this.alias.equals("")) {
      String value = this.alias;
      output.writeRawVarint32(2 << 3 | 2);
      output.writeString(value);
    }
    super.writeTo(output);
  }
}
