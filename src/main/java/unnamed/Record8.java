/*
 * Holds a string key, two EmptyMessage values, a NamedEntries window, two int64 times and an int32
 * level, in fields 1 to 7. It converts them to and from a tagged wire format. A field is left out
 * when it holds its default: null message, null or empty key, or zero number.
 * computeSerializedSize fills each nested message's cachedSize, and writeTo reuses it as the
 * length prefix. Both methods go through the fields in numeric order.
 */
package unnamed;

public final class Record8 extends ExtendableMessage<Record8> {

  private String key;

  /**
   * Start and end stay null until set or parsed. A non-null instance is written even when its body
   * is empty.
   */
  private EmptyMessage start;

  private EmptyMessage end;

  private NamedEntries window;

  private long startTime;

  private long endTime;

  private int level;

  public Record8() {
    this.key = "";
    this.start = null;
    this.end = null;
    this.window = null;
    this.startTime = 0L;
    this.endTime = 0L;
    this.level = 0;
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.key != null && !this.key.equals("")) {
      String value = this.key;
      int length = OutputWriter.encodedLength(value);
      size += OutputWriter.computeRawVarint32Size(1 << 3)
          + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.start != null) {
      Message2 value = this.start;
      size += OutputWriter.computeRawVarint32Size(2 << 3)
              + OutputWriter.computeRawVarint32Size(value.cachedSize =
          value.getSerializedSize()) + value.cachedSize;
    }
    if (this.end != null) {
      Message2 value = this.end;
      size += OutputWriter.computeRawVarint32Size(3 << 3)
              + OutputWriter.computeRawVarint32Size(value.cachedSize =
          value.getSerializedSize()) + value.cachedSize;
    }
    if (this.window != null) {
      Message2 value = this.window;
      size += OutputWriter.computeRawVarint32Size(4 << 3)
              + OutputWriter.computeRawVarint32Size(value.cachedSize =
          value.getSerializedSize()) + value.cachedSize;
    }
    if (this.startTime != 0L) {
      long value = this.startTime;
      // Int64 values go through the 64-bit varint size, so a negative time takes 10 bytes and a
      // small positive one, such as 1000, takes 2 bytes.
      size += OutputWriter.computeRawVarint32Size(5 << 3) + OutputWriter.computeRawVarint64Size(value);
    }
    if (this.endTime != 0L) {
      long value = this.endTime;
      size += OutputWriter.computeRawVarint32Size(6 << 3) + OutputWriter.computeRawVarint64Size(value);
    }
    if (this.level != 0) {
      int value = this.level;
      size += OutputWriter.computeRawVarint32Size(7 << 3)
              + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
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
          this.key = input.readString();
          break;
        }
        case 18: {
          // If start already exists, the parsed data merges into it, so a repeated field 2 builds
          // up one instance.
          if (this.start == null) {
            this.start = new EmptyMessage();
          }
          input.readMessage(this.start);
          break;
        }
        case 26: {
          if (this.end == null) {
            this.end = new EmptyMessage();
          }
          input.readMessage(this.end);
          break;
        }
        case 34: {
          if (this.window == null) {
            // The window is created on first sight and merged into on later occurrences of tag 34.
            this.window = new NamedEntries();
          }
          input.readMessage(this.window);
          break;
        }
        case 40: {
          // Tag 40 is field 5 with the varint wire type. A later occurrence overwrites the earlier
          // value.
          this.startTime = input.readInt64();
          break;
        }
        case 48: {
          this.endTime = input.readInt64();
          break;
        }
        case 56: {
          // Tag 56 is field 7 with the varint wire type.
          this.level = input.readInt32();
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
    if (this.key != null && !this.key.equals("")) {
      String value = this.key;
      output.writeRawVarint32((1 << 3) | 2);
      output.writeString(value);
    }
    if (this.start != null) {
      Message2 value = this.start;
      output.writeRawVarint32((2 << 3) | 2);
      // This sizes start here when no size pass ran before writing.
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (this.end != null) {
      Message2 value = this.end;
      output.writeRawVarint32((3 << 3) | 2);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (this.window != null) {
      Message2 value = this.window;
      output.writeRawVarint32((4 << 3) | 2);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (this.startTime != 0L) {
      long value = this.startTime;
      output.writeRawVarint32(5 << 3);
      // The full 64-bit varint form is written, which matches computeRawVarint64Size in the size
      // pass.
      output.writeRawVarint64(value);
    }
    if (this.endTime != 0L) {
      long value = this.endTime;
      output.writeRawVarint32(6 << 3);
      output.writeRawVarint64(value);
    }
    if (this.level != 0) {
      int value = this.level;
      output.writeRawVarint32(7 << 3);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        // Negative levels are written as 64-bit varints, which agrees with the 10 bytes counted
        // when sizing.
        output.writeRawVarint64(value);
      }
    }
    super.writeTo(output);
  }
}
