/*
 * Serializes three optional strings, name, summary and tag, as fields 1 to 3 with tags 10, 18 and
 * 26. A null field is unset and is skipped by both sizing and writing. When parsing, a later
 * occurrence of a field replaces an earlier one, and other tags go to the unknown-field store.
 */
package unnamed;

public final class TagRecord extends ExtendableMessage<TagRecord> {
  public String name;
  public String summary;
  public String tag;

  public TagRecord() {
    name = null;
    tag = null;
    summary = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    if (name != null) {
      int j = OutputWriter.encodedLength((CharSequence) name);
      // Each string adds a one-byte tag, a varint length and its encoded bytes; for example, a
      // 3-byte name costs 1 + 1 + 3 = 5 bytes.
      i += OutputWriter.computeRawVarint32Size(8) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    if (summary != null) {
      int j = OutputWriter.encodedLength((CharSequence) summary);
      i += OutputWriter.computeRawVarint32Size(16) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    if (tag != null) {
      int j = OutputWriter.encodedLength((CharSequence) tag);
      i += OutputWriter.computeRawVarint32Size(24) + (j + OutputWriter.computeRawVarint32Size(j));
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
        // Parsing stops early when storeUnknownField returns false.
        if (!super.storeUnknownField(input, i))
          return this;
        break;
      case 10:
        name = input.readString();
        break;
      case 18:
        summary = input.readString();
        break;
      case 26:
        tag = input.readString();
        break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (name != null) {
      output.writeRawVarint32(10);
      output.writeString(name);
    }
    if (summary != null) {
      output.writeRawVarint32(18);
      output.writeString(summary);
    }
    if (tag != null) {
      output.writeRawVarint32(26);
      output.writeString(tag);
    }
    super.writeTo(output);
  }
}
