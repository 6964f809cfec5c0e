/*
 * Holds seven private optional fields, two 64-bit values and five strings, and moves them to and
 * from protocol-buffer wire form; since none is public, only mergeFrom can set them.
 * computeSerializedSize counts the bytes of each non-null field on top of the base class total.
 * writeTo emits them in field order, followed by the base class content, and mergeFrom overwrites
 * each field as its key appears, stopping at key 0 or a key the base class will not store.
 */
package unnamed;

public final class Summary extends ExtendableMessage<Summary> {

  private Long createdAt = null;
  private Long updatedAt = null;
  private String key = null;
  private String value = null;
  private String scope = null;
  private String origin = null;
  private String kind = null;

  public Summary() {
    // -1 marks the size as not yet computed.
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (createdAt != null) {
      long l = createdAt;
      size += OutputWriter.computeRawVarint32Size(8);
      // A createdAt of 1 costs 1 + 1 = 2 bytes, while a negative value, as a two's-complement
      // long, takes the full 10-byte varint.
      size += OutputWriter.computeRawVarint64Size(l);
    }
    if (updatedAt != null) {
      long l = updatedAt;
      size += OutputWriter.computeRawVarint32Size(16);
      size += OutputWriter.computeRawVarint64Size(l);
    }
    if (key != null) {
      String s = key;
      size += OutputWriter.computeRawVarint32Size(24);
      int len = OutputWriter.encodedLength(s);
      // Each string adds one key byte, a varint length and the encoded bytes.
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (value != null) {
      String s = value;
      size += OutputWriter.computeRawVarint32Size(32);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (scope != null) {
      String s = scope;
      size += OutputWriter.computeRawVarint32Size(40);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (origin != null) {
      String s = origin;
      size += OutputWriter.computeRawVarint32Size(48);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    if (kind != null) {
      String s = kind;
      size += OutputWriter.computeRawVarint32Size(56);
      int len = OutputWriter.encodedLength(s);
      size += len + OutputWriter.computeRawVarint32Size(len);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    loop:for (; ; ) {
      // Every string field uses wire type 2, so the keys for fields 3 to 7 run 26, 34, 42, 50 and
      // 58.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          break loop;
        case 8:
          createdAt = input.readInt64();
          continue;
        case 16:
          updatedAt = input.readInt64();
          continue;
        case 26:
          key = input.readString();
          continue;
        case 34:
          value = input.readString();
          continue;
        case 42:
          scope = input.readString();
          continue;
        case 50:
          origin = input.readString();
          continue;
        case 58:
          kind = input.readString();
          continue;
        default:
          // Unrecognised keys go to the base class; when it refuses one, reading stops and keeps
          // the fields read so far.
          if (super.storeUnknownField(input, tag)) {
            continue;
          }
          break loop;
      }
    }
    return this;
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (createdAt != null) {
      long l = createdAt;
      output.writeRawVarint32(8);
      output.writeRawVarint64(l);
    }
    if (updatedAt != null) {
      long l = updatedAt;
      output.writeRawVarint32(16);
      output.writeRawVarint64(l);
    }
    if (key != null) {
      String s = key;
      output.writeRawVarint32(26);
      output.writeString(s);
    }
    if (value != null) {
      String s = value;
      output.writeRawVarint32(34);
      output.writeString(s);
    }
    if (scope != null) {
      String s = scope;
      output.writeRawVarint32(42);
      output.writeString(s);
    }
    if (origin != null) {
      String s = origin;
      output.writeRawVarint32(50);
      output.writeString(s);
    }
    if (kind != null) {
      String s = kind;
      output.writeRawVarint32(58);
      output.writeString(s);
    }
    // Written last, so base class data follows the known fields.
    super.writeTo(output);
  }

}
