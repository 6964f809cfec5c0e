package unnamed;

import java.util.Arrays;

/**
 * Message holding bytes (field 1), two strings (fields 2 and 4) and a nested IntText (field 3).
 */
public final class Envelope8 extends ExtendableMessage<Envelope8> {

  private byte[] payload;

  private String title;

  private IntText detail;

  private String note;

  public Envelope8() {
    this.payload = FieldUtil.EMPTY_BYTES;
    this.title = "";
    this.detail = null;
    this.note = "";
    unknownFields = null;
    memoizedSize = -1;
  }

  @Override
  protected final int getSerializedSize() {
    int size = super.getSerializedSize();
    // Compares contents, so any zero-length array is skipped, not just the shared empty one.
    if (!Arrays.equals(this.payload, FieldUtil.EMPTY_BYTES)) {
      byte[] value = this.payload;
      size += OutputWriter.varintSize(1 << 3)
          + OutputWriter.varintSize(value.length)
          + value.length;
    }
    if (this.title != null && !this.title.equals("")) {
      String value = this.title;
      int length = OutputWriter.encodedLength(value);
      size += OutputWriter.varintSize(2 << 3)
          + (length + OutputWriter.varintSize(length));
    }
    if (this.detail != null) {
      Message value = this.detail;
      size += OutputWriter.varintSize(3 << 3)
              + OutputWriter.varintSize(value.memoizedSize =
          value.getSerializedSize()) + value.memoizedSize;
    }
    if (this.note != null && !this.note.equals("")) {
      String value = this.note;
      int length = OutputWriter.encodedLength(value);
      size += OutputWriter.varintSize(4 << 3)
          + (length + OutputWriter.varintSize(length));
    }
    return size;
  }

  @Override
  public final Message mergeFrom(InputReader input) throws ParseException2 {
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
          // A repeated field 3 merges into the existing detail rather than replacing it.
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
          boolean parsedUnknownField = super.mergeFieldFrom(input, tag);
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
      output.writeVarint32(1 << 3);
      output.writeVarint32(value.length);
      int length = value.length;
      // Checks room before the raw copy so the failure raises BufferOverflowException carrying
      // position and limit.
      if (output.buffer.remaining() < length) {
        throw new OutputWriter.BufferOverflowException(
            output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(value, 0, length);
    }
    if (this.title != null && !this.title.equals("")) {
      String value = this.title;
      output.writeVarint32(2 << 3);
      output.writeString(value);
    }
    if (this.detail != null) {
      Message value = this.detail;
      output.writeVarint32(3 << 3);
      // A negative memoizedSize means the size has not been computed yet, as when writeTo runs
      // without getSerializedSize first.
      if (value.memoizedSize < 0) {
        value.memoizedSize = value.getSerializedSize();
      }
      output.writeVarint32(value.memoizedSize);
      value.writeTo(output);
    }
    if (this.note != null && !this.note.equals("")) {
      String value = this.note;
      output.writeVarint32(4 << 3);
      output.writeString(value);
    }
    super.writeTo(output);
  }
}
