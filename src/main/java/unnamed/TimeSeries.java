/*
 * Encodes an optional 64-bit start value, a repeated list of NotificationFeedItem messages, two
 * byte arrays and a repeated list of TaggedStrings messages as wire fields 1 to 5. Both repeated
 * lists start as shared empty arrays and grow when mergeFrom meets a run of their tag, keeping
 * entries already held. A later occurrence replaces the scalar or byte-array value. The size pass
 * and writeTo skip null fields and null array slots in the same way, so the counted size matches
 * the bytes written.
 */
package unnamed;

public final class TimeSeries extends ExtendableMessage<TimeSeries> {
  public static final ExtensionDescriptor<CountMessage, TimeSeries> PARSER =
      new ExtensionDescriptor<>(TimeSeries.class, 590756650, false);
  /**
   * Boxed so that null means absent, while a present 0 still costs 2 bytes, tag and value.
   */
  private Long startTime;
  public NotificationFeedItem points[];
  private byte digest[];
  private byte signature[];
  private TaggedStrings samples[];

  public TimeSeries() {
    this.startTime = null;
    this.points = NotificationFeedItem.emptyArray();
    this.digest = null;
    this.signature = null;
    this.samples = TaggedStrings.emptyArray();
    this.cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();

    if (this.startTime != null) {
    long value = this.startTime;
      // Tag 8 is field 1 with varint wire type; a value of 300 needs a 2-byte varint, so the field
      // adds 1 + 2 = 3 bytes.
      size += OutputWriter.computeRawVarint32Size(8)
        + OutputWriter.computeRawVarint64Size(value);
    }
    if (this.points != null && this.points.length > 0) {
      for (int i = 0; i < this.points.length; i++) {
        Message2 element = this.points[i];
        if (element != null) {
          int tagSize = OutputWriter.computeRawVarint32Size(16);
          int messageSize = element.computeSerializedSize();
          element.cachedSize = messageSize;
          size += tagSize
              + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
      }
    }
    if (this.digest != null) {
    byte value[] = this.digest;
      // A null digest is skipped, but an empty array still adds a tag byte and a zero length byte.
      size += OutputWriter.computeRawVarint32Size(24)
          + (OutputWriter.computeRawVarint32Size(value.length) + value.length);
    }
    if (this.signature != null) {
    byte value[] = this.signature;
      size += OutputWriter.computeRawVarint32Size(32)
          + (OutputWriter.computeRawVarint32Size(value.length) + value.length);
    }
    if (this.samples != null && this.samples.length > 0) {
      for (int i = 0; i < this.samples.length; i++) {
        Message2 element = this.samples[i];
        if (element != null) {
          int tagSize = OutputWriter.computeRawVarint32Size(40);
          int messageSize = element.computeSerializedSize();
          element.cachedSize = messageSize;
          size += tagSize
              + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
      }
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
      default: {
        if (!super.storeUnknownField(input, tag)) {
          return this;
        }
        break;
      }
      case 8: {
      long value = input.readInt64();
        this.startTime = value;
        break;
      }
      case 18: {
        int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, tag);
        // New entries are appended: with 1 point held and a run of 2, newArray has 3 slots, slot 0
        // is copied and slots 1 and 2 are parsed.
        int i = this.points == null ? 0 : this.points.length;
        NotificationFeedItem newArray[] = new NotificationFeedItem[i + arrayLength];
        if (i != 0) {
          System.arraycopy(this.points, 0, newArray, 0, i);
        }
        // The tag between entries is read here but not after the last, which leaves the next
        // field's tag for the outer loop.
        for (; i < newArray.length - 1; i++) {
          newArray[i] = new NotificationFeedItem();
          input.readMessage(newArray[i]);
          input.readTag();
        }
        newArray[i] = new NotificationFeedItem();
        input.readMessage(newArray[i]);
        this.points = newArray;
        break;
      }
      case 26: {
      byte value[] = input.readBytes();
        this.digest = value;
        break;
      }
      case 34: {
      byte value[] = input.readBytes();
        this.signature = value;
        break;
      }
      case 42: {
        int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, tag);
        // Same append scheme as field 2, applied to samples under tag 42, which is field 5 with
        // length-delimited wire type.
        int i = this.samples == null ? 0 : this.samples.length;
        TaggedStrings newArray[] = new TaggedStrings[i + arrayLength];
        if (i != 0) {
          System.arraycopy(this.samples, 0, newArray, 0, i);
        }
        for (; i < newArray.length - 1; i++) {
          newArray[i] = new TaggedStrings();
          input.readMessage(newArray[i]);
          input.readTag();
        }
        newArray[i] = new TaggedStrings();
        input.readMessage(newArray[i]);
        this.samples = newArray;
        break;
      }
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (this.startTime != null) {
      long value = this.startTime;
      // The tag is written raw and the value as a 64-bit varint, matching the 1 + varint size
      // counted in the size pass.
      output.writeRawVarint32(8);
      output.writeRawVarint64(value);
    }
    if (this.points != null && this.points.length > 0) {
      for (NotificationFeedItem element : this.points) {
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (this.digest != null) {
      byte[] value = this.digest;
      output.writeBytes(3, value);
    }
    if (this.signature != null) {
      byte[] value = this.signature;
      output.writeBytes(4, value);
    }
    if (this.samples != null && this.samples.length > 0) {
      for (TaggedStrings element : this.samples) {
        if (element != null) {
          output.writeMessage(5, element);
        }
      }
    }
    super.writeTo(output);
  }
}
