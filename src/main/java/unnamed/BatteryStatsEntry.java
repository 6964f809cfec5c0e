/*
 * Encodes and decodes one battery sample in protocol-buffer wire format, with six optional fields
 * that are left out whenever they are null. computeSerializedSize adds each present field's tag
 * and payload size to the extension size from the superclass. It also stores the nested message's
 * size in that message's cachedSize, so writeTo can write the length prefix without working it out
 * again. mergeFrom reads tags until it reaches 0 or an unknown tag the superclass will not keep.
 * writeTo writes the known fields in tag order, followed by the superclass's extension data.
 */
package unnamed;

/**
 * This is a battery data instance.
 */
public final class BatteryStatsEntry extends ExtendableMessage<BatteryStatsEntry> {
  // The health stats of the sample: their message is lost, so its fields are kept as unknown ones.
  public EmptyMessage details = null;
  public Long startTime = null;
  public Long endTime = null;
  public Long duration = null;
  public Long energy = null;
  public Integer sampleCount = null;
  
  public BatteryStatsEntry() {
    // -1 marks the serialized size as not yet computed.
    this.cachedSize = -1;
  }
  
  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (details != null) {
      Message2 message = details;
      // Tag 8 here and tag 10 in writeTo each take one varint byte, so the counted size matches
      // the written bytes.
      int tagSize = OutputWriter.computeRawVarint32Size(8);
      int messageSize = message.computeSerializedSize();
      // Caching the size lets writeTo reuse it for the length prefix.
      message.cachedSize = messageSize;
      // A length-delimited field costs tag, length varint and body: a 3-byte body gives 1 + 1 + 3
      // = 5 bytes.
      size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }
    if (startTime != null) {
      long value = startTime;
      size += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(value);
    }
    if (endTime != null) {
      long value = endTime;
      size += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(value);
    }
    if (duration != null) {
      long value = duration;
      size += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint64Size(value);
    }
    if (energy != null) {
      // energy is written as a fixed little-endian 64-bit value, so its payload is always 8 bytes
      // whatever the value, plus one byte for tag 41.
      size += 8 + OutputWriter.computeRawVarint32Size(40);
    }
    if (sampleCount != null) {
      int tag = 48;
      int value = sampleCount;
      // A negative int is sign-extended to 64 bits on the wire and always takes 10 varint bytes,
      // so -1 costs 1 + 10 = 11 bytes.
      size += OutputWriter.computeRawVarint32Size(tag) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 signals the end of input.
        case 0:
          return this;
        case 10:
          // An existing details message is reused, so a repeated occurrence merges into it rather
          // than replacing it.
          if (details == null) {
            details = new EmptyMessage();
          }
          input.readMessage(details);
          break;
        case 16:
          startTime = input.readInt64();
          break;
        case 24:
          endTime = input.readInt64();
          break;
        case 32:
          duration = input.readInt64();
          break;
        case 41:
          energy = input.readFixed64();
          break;
        case 48:
          sampleCount = input.readInt32();
          break;
        default:
          // The superclass keeps unrecognized tags, and when it returns false, parsing stops and
          // the partly filled message is returned.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (details != null) {
      Message2 message = details;
      output.writeRawVarint32(10);
      // The size is computed here if computeSerializedSize was not called first, so writeTo also
      // works on its own.
      if (message.cachedSize < 0) {
        message.cachedSize = message.computeSerializedSize();
      }
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (startTime != null) {
      long value = startTime;
      output.writeRawVarint32(16);
      output.writeRawVarint64(value);
    }
    if (endTime != null) {
      long value = endTime;
      output.writeRawVarint32(24);
      output.writeRawVarint64(value);
    }
    if (duration != null) {
      long value = duration;
      output.writeRawVarint32(32);
      output.writeRawVarint64(value);
    }
    if (energy != null) {
      long value = energy;
      output.writeRawVarint32(41);
      output.writeRawLittleEndian64(value);
    }
    if (sampleCount != null) {
      int value = sampleCount;
      output.writeRawVarint32(48);
      if (value >= 0) {
        output.writeRawVarint32(value);
      } else {
        // The negative value is written as a 64-bit varint, which matches the 10 bytes counted in
        // computeSerializedSize.
        output.writeRawVarint64((long) value);
      }
    }
    // Extension data is written after all known fields.
    super.writeTo(output);
  }
}
