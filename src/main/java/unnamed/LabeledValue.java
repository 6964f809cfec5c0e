/*
 * Holds one optional string and two optional nested messages and converts them to and from the
 * protocol-buffer wire format as fields 1, 2 and 3. computeSerializedSize adds the byte cost of
 * each non-null field to the superclass's count and stores each child's size in that child's
 * cachedSize. mergeFrom reads tags until it meets a zero tag or an unknown field that the
 * superclass declines. writeTo emits the same non-null fields in field-number order, then the
 * superclass's own output.
 */
package unnamed;

public final class LabeledValue extends ExtendableMessage<LabeledValue> {
  public static final ExtensionDescriptor<ChildDetail, LabeledValue> PARSER =
      new ExtensionDescriptor<>(LabeledValue.class, 605415554, false);
  public String text;
  public GunsRegistrationTarget first;
  public GunsRegistrationPayload second;

  public LabeledValue() {
    this.text = null;
    this.first = null;
    this.second = null;
    // Starts at -1, and the size pass of an enclosing message overwrites it with the measured
    // value.
    this.cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();

    if (this.text != null) {
      String value = this.text;
      int tagSize = OutputWriter.computeRawVarint32Size(8);
      int length = OutputWriter.encodedLength(value);
      // A length-delimited field costs the tag, a length prefix and the bytes, so a 5-byte UTF-8
      // string adds 1 + 1 + 5 = 7 bytes.
      size += tagSize
        + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (this.first != null) {
    Message2 value = this.first;
      int tagSize = OutputWriter.computeRawVarint32Size(16);
      int messageSize = value.computeSerializedSize();
      value.cachedSize = messageSize;
      size += tagSize
          + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (this.second != null) {
    Message2 value = this.second;
      int tagSize = OutputWriter.computeRawVarint32Size(24);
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
        this.text = value;
        break;
      }
      case 18: {
        // A second occurrence of tag 18 merges into the existing nested message instead of
        // replacing it.
        if (this.first == null) {
          this.first = new GunsRegistrationTarget();
        }
        input.readMessage(this.first);
        break;
      }
      case 26: {
        if (this.second == null) {
          this.second = new GunsRegistrationPayload();
        }
        input.readMessage(this.second);
        break;
      }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (this.text != null) {
      String value = this.text;
      output.writeString(1, value);
    }
    if (this.first != null) {
      Message2 value = this.first;
      output.writeMessage(2, value);
    }
    if (this.second != null) {
      Message2 value = this.second;
      output.writeMessage(3, value);
    }
    super.writeTo(output);
  }
}
