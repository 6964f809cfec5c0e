/*
 * Holds a name, an optional 64-bit value, a string and a nested NamePair, encoded as wire fields 1
 * to 4. It also supplies the shared empty array that repeated NotificationKey fields start from.
 * The size pass, mergeFrom and writeTo visit the non-null fields in the same order, and writeTo
 * ends with the superclass's output.
 */
package unnamed;

public final class NotificationKey extends ExtendableMessage<NotificationKey> {
  public String name;
  /**
   * Boxed so that null can mean absent, while a present 0 is still written.
   */
  private Long timestamp;
  private String value;
  private NamePair details;
  /**
   * This is a shared zero-length array used as the default for repeated NotificationKey fields. It is
   * volatile so the double-checked lock publishes it safely.
   */
  private volatile static NotificationKey[] emptyCache;

  public NotificationKey() {
    this.name = null;
    this.timestamp = null;
    this.value = null;
    this.details = null;
    this.cachedSize = -1;
  }
  
  public static NotificationKey[] emptyArray() {
    if (emptyCache == null) {
      synchronized (Internal2.LAZY_INIT_LOCK) {
        // Checked again inside the lock so that two threads that both saw null create only one
        // array.
        if (emptyCache == null) {
          emptyCache = new NotificationKey[0];
        }
      }
    }
    return emptyCache;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();

    if (this.name != null) {
      String value = this.name;
      int tagSize = OutputWriter.computeRawVarint32Size(8);
      int length = OutputWriter.encodedLength(value);
      size += tagSize
        + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.timestamp != null) {
    long value = this.timestamp;
      // The 64-bit varint size depends on the value: 0 to 127 take one byte, so a timestamp of 100
      // adds 1 + 1 = 2 bytes.
      size += OutputWriter.computeRawVarint32Size(16)
          + OutputWriter.computeRawVarint64Size(value);
    }
    if (this.value != null) {
    String value = this.value;
      int tagSize = OutputWriter.computeRawVarint32Size(24);
      int length = OutputWriter.encodedLength(value);
      size += tagSize
        + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.details != null) {
    Message2 value = this.details;
      int tagSize = OutputWriter.computeRawVarint32Size(32);
      int messageSize = value.computeSerializedSize();
      value.cachedSize = messageSize;
      size += tagSize
          + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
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
      default: {
        if (!super.storeUnknownField(input, tag)) {
          return this;
        }
        break;
      }
      case 10: {
      String value = input.readString();
        this.name = value;
        break;
      }
      // Tag 16 is field 2 with varint wire type, and the value is read as a signed 64-bit integer.
      case 16: {
      long value = input.readInt64();
        this.timestamp = value;
        break;
      }
      case 26: {
      String value = input.readString();
        this.value = value;
        break;
      }
      case 34: {
        // A second occurrence of field 4 merges into the existing NamePair instead of replacing
        // it.
        if (this.details == null) {
          this.details = new NamePair();
        }
        input.readMessage(this.details);
        break;
      }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (this.name != null) {
      String value = this.name;
      output.writeString(1, value);
    }
    if (this.timestamp != null) {
      long value = this.timestamp;
      // Written as a raw tag byte followed by the raw varint, matching the size counted in the
      // size pass.
      output.writeRawVarint32(16);
      output.writeRawVarint64(value);
    }
    if (this.value != null) {
      String value = this.value;
      output.writeString(3, value);
    }
    if (this.details != null) {
      Message2 value = this.details;
      output.writeMessage(4, value);
    }
    super.writeTo(output);
  }
}
