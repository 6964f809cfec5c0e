/*
 * Holds boxed and reference fields where null means absent: two ints (fields 1 and 6), two strings
 * (fields 2 and 3) and two nested messages (fields 4 and 5). Presence depends only on null, so an
 * empty host or path string and a zero number are still written. computeSerializedSize caches each
 * nested message's size for writeTo's length prefix. Both methods go in field order 1 to 6.
 */
package unnamed;

public final class Settings6 extends ExtendableMessage<Settings6> {

  static {
    // The class initialiser builds one ExtensionDescriptor for Settings6 with the number 80570 and
    // a false flag, the first time the class is initialised.
    new ExtensionDescriptor<>(Settings6.class, 80570, false);
  }

  /**
   * A null priority leaves field 1 out. Any non-null value, including 0, is written.
   */
  public Integer priority;

  private String host;

  private String path;

  /**
   * Retries is field 6 even though it is declared third. It is sized and written last.
   */
  private Integer retries;

  private EmptyOptions options;

  private ExtensionSet extras;

  public Settings6() {
    this.priority = null;
    this.host = null;
    this.path = null;
    this.retries = null;
    this.options = null;
    this.extras = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.priority != null) {
      // Unboxing happens only after the null check, so an absent value never throws here.
      int value = this.priority;
      size += OutputWriter.computeRawVarint32Size(1 << 3)
              + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.host != null) {
      String value = this.host;
      int length = OutputWriter.encodedLength(value);
      // An empty host still adds its key and a zero length prefix, 2 bytes in all.
      size += OutputWriter.computeRawVarint32Size(2 << 3)
          + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.path != null) {
      String value = this.path;
      int length = OutputWriter.encodedLength(value);
      size += OutputWriter.computeRawVarint32Size(3 << 3)
          + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.options != null) {
      Message2 value = this.options;
      // The nested size is stored in options.cachedSize for writeTo to reuse.
      size += OutputWriter.computeRawVarint32Size(4 << 3)
              + OutputWriter.computeRawVarint32Size(value.cachedSize =
          value.getSerializedSize()) + value.cachedSize;
    }
    if (this.extras != null) {
      Message2 value = this.extras;
      size += OutputWriter.computeRawVarint32Size(5 << 3)
              + OutputWriter.computeRawVarint32Size(value.cachedSize =
          value.getSerializedSize()) + value.cachedSize;
    }
    if (this.retries != null) {
      int value = this.retries;
      size += OutputWriter.computeRawVarint32Size(6 << 3)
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

        case 8: {
          // A value read from tag 8 is boxed into priority, which marks field 1 as present even
          // when the value is 0.
          this.priority = input.readInt32();
          break;
        }
        case 18: {
          this.host = input.readString();
          break;
        }
        case 26: {
          this.path = input.readString();
          break;
        }
        case 34: {
          if (this.options == null) {
            // The options message is created on first sight, and later tag-34 data merges into the
            // same instance.
            this.options = new EmptyOptions();
          }
          input.readMessage(this.options);
          break;
        }
        case 42: {
          if (this.extras == null) {
            this.extras = new ExtensionSet();
          }
          input.readMessage(this.extras);
          break;
        }
        case 48: {
          this.retries = input.readInt32();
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
    if (this.priority != null) {
      int value = this.priority;
      output.writeRawVarint32(1 << 3);
      // Negative priorities take the 64-bit varint path, which agrees with the 10 bytes counted
      // when sizing.
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
    }
    if (this.host != null) {
      String value = this.host;
      output.writeRawVarint32((2 << 3) | 2);
      output.writeString(value);
    }
    if (this.path != null) {
      String value = this.path;
      output.writeRawVarint32((3 << 3) | 2);
      output.writeString(value);
    }
    if (this.options != null) {
      Message2 value = this.options;
      output.writeRawVarint32((4 << 3) | 2);
      // This sizes options here if it was never measured.
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (this.extras != null) {
      Message2 value = this.extras;
      output.writeRawVarint32((5 << 3) | 2);
      if (value.cachedSize < 0) {
        value.cachedSize = value.getSerializedSize();
      }
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }
    if (this.retries != null) {
      int value = this.retries;
      // Retries is written after the nested messages, which keeps field order 1 to 6 on output.
      output.writeRawVarint32(6 << 3);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64(value);
      }
    }
    super.writeTo(output);
  }
}
