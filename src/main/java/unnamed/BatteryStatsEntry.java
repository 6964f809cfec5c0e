package unnamed;

/**
 * This is a battery data instance.
 */
public final class BatteryStatsEntry extends ExtendableMessage<BatteryStatsEntry> {
  public BatteryStatsProto details = null;
  public Long startTime = null;
  public Long endTime = null;
  public Long duration = null;
  public Long energy = null;
  public Integer sampleCount = null;
  
  public BatteryStatsEntry() {
    // -1 marks the size as not yet computed; writeTo recomputes it when negative.
    this.memoizedSize = -1;
  }
  
  @Override
  protected final int computeSize() {
    int size = super.computeSize();
    if (details != null) {
      Message message = details;
      int tagSize = OutputWriter.computeVarint32Size(8);
      int messageSize = message.computeSize();
      // The nested size is cached here so writeTo can write the length prefix without computing it
      // again.
      message.memoizedSize = messageSize;
      size += tagSize + (messageSize + OutputWriter.computeVarint32Size(messageSize));
    }
    if (startTime != null) {
      long value = startTime;
      size += OutputWriter.computeVarint32Size(16) + OutputWriter.computeVarint64Size(value);
    }
    if (endTime != null) {
      long value = endTime;
      size += OutputWriter.computeVarint32Size(24) + OutputWriter.computeVarint64Size(value);
    }
    if (duration != null) {
      long value = duration;
      size += OutputWriter.computeVarint32Size(32) + OutputWriter.computeVarint64Size(value);
    }
    if (energy != null) {
      // Energy is fixed 64-bit, so its value always takes 8 bytes plus the tag.
      size += 8 + OutputWriter.computeVarint32Size(40);
    }
    if (sampleCount != null) {
      int tag = 48;
      int value = sampleCount;
      // Negative int32 values are sign-extended to 64 bits, so they always take 10 bytes; writeTo
      // matches this.
      size += OutputWriter.computeVarint32Size(tag) + (value >= 0 ? OutputWriter.computeVarint32Size(value) : 10);
    }
    return size;
  }

  @Override
  public final Message mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 ends the input.
        case 0:
          return this;
        case 10:
          if (details == null) {
            details = new BatteryStatsProto();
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
        // Tag 41 is field 5 with wire type 1, a fixed 64-bit value.
        case 41:
          energy = input.readFixed64();
          break;
        case 48:
          sampleCount = input.readInt32();
          break;
        default:
          // Unknown fields are kept by the parent class; if it cannot store one, parsing stops.
          if (!super.mergeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.WriteException {
    if (details != null) {
      Message message = details;
      output.writeVarint32(10);
      // details may be changed after computeSize, so a missing cached size is filled in before the
      // length is written.
      if (message.memoizedSize < 0) {
        message.memoizedSize = message.computeSize();
      }
      output.writeVarint32(message.memoizedSize);
      message.writeTo(output);
    }
    if (startTime != null) {
      long value = startTime;
      output.writeVarint32(16);
      output.writeVarint64(value);
    }
    if (endTime != null) {
      long value = endTime;
      output.writeVarint32(24);
      output.writeVarint64(value);
    }
    if (duration != null) {
      long value = duration;
      output.writeVarint32(32);
      output.writeVarint64(value);
    }
    if (energy != null) {
      long value = energy;
      output.writeVarint32(41);
      output.writeLittleEndian64(value);
    }
    if (sampleCount != null) {
      int value = sampleCount;
      output.writeVarint32(48);
      if (value >= 0) {
        output.writeVarint32(value);
      } else {
        output.writeVarint64((long) value);
      }
    }
    super.writeTo(output);
  }
}
