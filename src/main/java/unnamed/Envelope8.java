/*
 * Carries raw bytes in field 1, strings in fields 2 and 4, and a nested IntText message in field
 * 3, all length-delimited. On output a field is left out when it holds its default: no bytes, a
 * null or empty string, or a null message. computeSerializedSize caches the nested message's size,
 * which writeTo later writes as that message's length prefix. Both methods handle the fields in
 * order 1 to 4.
 */
package unnamed;

import java.util.Arrays;

public final class Envelope8 extends ExtendableMessage<Envelope8> {

  /**
   * The payload defaults to the shared empty array. An empty payload is treated as absent.
   */
  private byte[] payload;

  private String title;

  private IntText detail;

  private String note;

  public Envelope8() {
    this.payload = FieldUtil.EMPTY_BYTES;
    this.title = "";
    this.detail = null;
    this.note = "";
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // Arrays.equals compares contents, so any zero-length payload is skipped, not only the shared
    // instance.
    if (!Arrays.equals(this.payload, FieldUtil.EMPTY_BYTES)) {
      byte[] value = this.payload;
      // For example, a 3-byte payload adds the key (1), the length varint (1) and 3 data bytes, 5
      // in all.
      size += OutputWriter.computeRawVarint32Size(1 << 3)
          + OutputWriter.computeRawVarint32Size(value.length)
          + value.length;
    }
    if (this.title != null && !this.title.equals("")) {
      String value = this.title;
      // The length prefix must hold the string's encoded byte count, so the size comes from
      // encodedLength and not from the number of chars.
      int length = OutputWriter.encodedLength(value);
      size += OutputWriter.computeRawVarint32Size(2 << 3)
          + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.detail != null) {
      Message2 value = this.detail;
      size += OutputWriter.computeRawVarint32Size(3 << 3)
              + OutputWriter.computeRawVarint32Size(value.cachedSize =
          value.getSerializedSize()) + value.cachedSize;
    }
    if (this.note != null && !this.note.equals("")) {
      String value = this.note;
      int length = OutputWriter.encodedLength(value);
      size += OutputWriter.computeRawVarint32Size(4 << 3)
          + (length + OutputWriter.computeRawVarint32Size(length));
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) throws ParseException2 {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;

        case 10: {
          this.payload = input.readBytes();
          break;
        }
        case 18: {
          this.title = input.readString();
          break;
        }
        case 26: {
          // If detail already exists, readMessage merges into it, so repeated field-3 occurrences
          // build up one IntText.
          if (this.detail == null) {
            this.detail = new IntText();
          }
          input.readMessage(this.detail);
          break;
        }
        case 34: {
          this.note = input.readString();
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
    if (!Arrays.equals(this.payload, FieldUtil.EMPTY_BYTES)) {
      byte[] value = this.payload;
      output.writeRawVarint32((1 << 3) | 2);
      output.writeRawVarint32(value.length);
      int length = value.length;
      // The space check comes before the bulk put, so a short buffer raises OutputWriter's
      // exception, which carries the position and limit.
      if (output.buffer.remaining() < length) {
        throw new OutputWriter.BufferOverflowException(
            output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(value, 0, length);
    }
    if (this.title != null && !this.title.equals("")) {
      String value = this.title;
      output.writeRawVarint32((2 << 3) | 2);
      output.writeString(value);
    }
    if (this.detail != null) {
      Message2 value = this.detail;
      output.writeRawVarint32((3 << 3) | 2);
      // If detail was never sized, its size is measured here before the length prefix is written.
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (this.note != null && !this.note.equals("")) {
      String value = this.note;
      output.writeRawVarint32((4 << 3) | 2);
      output.writeString(value);
    }
    super.writeTo(output);
  }
}
