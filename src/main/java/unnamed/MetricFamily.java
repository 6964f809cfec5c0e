/*
 * Maps a name, a repeated list of NotificationKey messages, a small integer kind and a description
 * to and from the wire format as fields 1 to 4. The size pass, mergeFrom and writeTo visit the
 * fields in that order. mergeFrom appends each run of repeated entries to items instead of
 * replacing the list. It accepts only kind values 0 to 5 and hands any other value to the
 * unknown-field store.
 */
package unnamed;

/**
 * Message with a name, a repeated list of NotificationKey, an enum-like kind and a description.
 */
public final class MetricFamily extends ExtendableMessage<MetricFamily> {
  public static final ExtensionDescriptor<ChildDetail, MetricFamily> PARSER =
      new ExtensionDescriptor<>(MetricFamily.class, 593245978, false);
  public String name;
  public NotificationKey items[];
  public int kind;
  private String description;

  public MetricFamily() {
    this.name = null;
    this.items = NotificationKey.emptyArray();
    // Integer.MIN_VALUE stands for an unset kind, and the size pass and writeTo skip the field
    // while it holds this value.
    this.kind = Integer.MIN_VALUE;
    this.description = null;
    this.cachedSize = -1;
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
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        Message2 element = this.items[i];
        // Null array slots are skipped here and in writeTo, so they cost nothing and are not
        // written.
        if (element != null) {
          int tagSize = OutputWriter.computeRawVarint32Size(16);
          int messageSize = element.computeSerializedSize();
          element.cachedSize = messageSize;
          size += tagSize
              + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
      }
    }
    if (this.kind != Integer.MIN_VALUE) {
    int value = this.kind;
      int tagSize = OutputWriter.computeRawVarint32Size(24);
      // negative values are written as ten-byte sign-extended varints
      int valueSize = value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
      size += valueSize + tagSize;
    }
    if (this.description != null) {
    String value = this.description;
      int tagSize = OutputWriter.computeRawVarint32Size(32);
      int length = OutputWriter.encodedLength(value);
      size += tagSize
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
      case 18: {
        int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, tag);
        // Entries are appended after the existing ones: with 2 items held and a run of 3, newArray
        // has 5 slots, slots 0-1 are copied and slots 2-4 are parsed.
        int i = this.items == null ? 0 : this.items.length;
        NotificationKey newArray[] = new NotificationKey[i + arrayLength];
        if (i != 0) {
          System.arraycopy(this.items, 0, newArray, 0, i);
        }
        // The tag between consecutive entries is read here but not after the last entry, so the
        // outer loop's readTag sees the next field.
        for (; i < newArray.length - 1; i++) {
          newArray[i] = new NotificationKey();
          input.readMessage(newArray[i]);
          input.readTag();
        }
        newArray[i] = new NotificationKey();
        input.readMessage(newArray[i]);
        this.items = newArray;
        break;
      }
      case 24: {
        // The offset is saved before reading so that an out-of-range value can be rewound and kept
        // as an unknown field instead of being assigned to kind.
        int pos = input.bufferPos - input.bufferStart;
        int rawValue = input.readInt32();
        switch (rawValue) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
          this.kind = rawValue;
          break;
        default:
          input.rewindToPositionAndTag(pos, input.lastTag);
          storeUnknownField(input, tag);
          break;
        }
        break;
      }
      case 34: {
      String value = input.readString();
        this.description = value;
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
    if (this.items != null && this.items.length > 0) {
      for (NotificationKey element : this.items) {
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (this.kind != Integer.MIN_VALUE) {
      int value = this.kind;
      // Tag 24 is field 3 with varint wire type, written as one raw byte ahead of the value.
      output.writeRawVarint32(24);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        output.writeRawVarint64((long) value);
      }
    }
    if (this.description != null) {
      String value = this.description;
      output.writeString(4, value);
    }
    super.writeTo(output);
  }
}
