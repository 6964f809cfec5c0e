/*
 * Encodes and parses a flat protobuf-style message of ten optional scalar fields: four enum-style
 * ints with fixed accepted ranges, plain ints, a boolean and a long. Each field stays null until
 * parsed, and null fields are skipped when measuring and writing. computeSerializedSize must count
 * exactly the bytes writeTo emits, including 10 bytes for any negative int, because writeTo sends
 * it as a 64-bit varint. mergeFrom keeps enum values it does not accept as unknown data instead of
 * storing them. It stops at tag 0 or when the superclass declines a tag.
 */
package unnamed;

public final class Metrics extends ExtendableMessage<Metrics>
{
  private java.lang.Integer mode = null;
  private java.lang.Integer priority = null;
  private java.lang.Boolean active = null;
  private java.lang.Integer count = null;
  private java.lang.Integer total = null;
  private java.lang.Integer offset = null;
  private java.lang.Integer limit = null;
  private java.lang.Integer size = null;
  private java.lang.Long duration = null;
  private java.lang.Integer category = null;

  public Metrics()
  {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * Shared zero-length array, created at most once. Because it is volatile, a thread that sees it
   * non-null also sees it fully built.
   */
  private volatile static Metrics[] cache;

  public static Metrics[] emptyArray() {
    // Double-checked locking: the outer test skips the lock once the array exists, and the inner
    // test stops two racing threads from each creating one.
    if (cache == null) {
      synchronized (Internal2.LAZY_INIT_LOCK) {
        if (cache == null) {
          cache = new Metrics[0];
        }
      }
    }

    return cache;
  }

  @Override
  protected final int computeSerializedSize()
  {
    int result = super.computeSerializedSize();

    if (mode != null) {
      final int n = mode;
      result += OutputWriter.computeRawVarint32Size(8) +
        (n >= 0 ? OutputWriter.computeRawVarint32Size(n) : 10);
    }

    if (priority != null) {
      final int n = priority;
      result += OutputWriter.computeRawVarint32Size(16) +
        (n >= 0 ? OutputWriter.computeRawVarint32Size(n) : 10);
    }

    if (active != null) {
      final boolean value = active;
      // A boolean is counted as exactly one value byte plus its tag, matching the single byte that
      // writeTo puts into the buffer.
      result += 1 + OutputWriter.computeRawVarint32Size(24);
    }

    if (count != null) {
      final int value = count;
      result += OutputWriter.computeRawVarint32Size(32) +
          OutputWriter.computeRawVarint32Size(value);
    }

    if (total != null) {
      final int value = total;
      result += OutputWriter.computeRawVarint32Size(40) +
          OutputWriter.computeRawVarint32Size(value);
    }

    if (offset != null) {
      final int value = offset;
      result += OutputWriter.computeRawVarint32Size(48) +
          OutputWriter.computeRawVarint32Size(value);
    }

    if (limit != null) {
      final int value = limit;
      result += OutputWriter.computeRawVarint32Size(56) +
          OutputWriter.computeRawVarint32Size(value);
    }

    if (size != null) {
      final int n = size;
      result += OutputWriter.computeRawVarint32Size(64) +
        (n >= 0 ? OutputWriter.computeRawVarint32Size(n) : 10);
    }

    if (duration != null) {
      final long value = duration;
      // The long is sent as a 64-bit varint, so it is measured with the 64-bit size rather than
      // the 32-bit one.
      result += OutputWriter.computeRawVarint32Size(72) +
          OutputWriter.computeRawVarint64Size(value);
    }

    if (category != null) {
      final int n = category;
      result += OutputWriter.computeRawVarint32Size(80) +
        (n >= 0 ? OutputWriter.computeRawVarint32Size(n) : 10);
    }

    return result;
  }

  @Override
  public final Message2 mergeFrom(InputReader input)
  {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        // Tag 0 ends parsing. The default branch also ends it when the superclass does not store
        // the tag.
        case 0:
          return this;

        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;

        case 8:
          // The offset before the value is saved so that a rejected value can be re-read from its
          // start. A rejected value leaves any mode parsed earlier unchanged.
          final int modePosition = input.bufferPos - input.bufferStart;
          final int rawMode = input.readInt32();
          switch (rawMode) {
            case 0:
            case 1:
            case 2:
            case 3:
              mode = rawMode;
              break;
            default:
              // unknown enum value: rewind and keep it as an unknown field
              input.rewindToPositionAndTag(modePosition, input.lastTag);
              storeUnknownField(input, tag);
              break;
          }
          break;

        case 16:
          // Priority accepts 0 to 7 and category accepts 0 to 2. Any other value goes down the
          // same rewind-and-store path as mode.
          final int priorityPosition = input.bufferPos - input.bufferStart;
          final int rawPriority = input.readInt32();
          switch (rawPriority) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
              priority = rawPriority;
              break;
            default:
              input.rewindToPositionAndTag(priorityPosition, input.lastTag);
              storeUnknownField(input, tag);
              break;
          }
          break;

        case 24:
          // Any nonzero varint reads as true, so a 2 arrives as true and is written back as 1.
          active = input.readInt32() != 0;
          break;

        case 32:
          count = input.readInt32();
          break;

        case 40:
          total = input.readInt32();
          break;

        case 48:
          offset = input.readInt32();
          break;

        case 56:
          limit = input.readInt32();
          break;

        case 64:
          size = input.readInt32();
          break;

        case 72:
          // Read as a full 64-bit varint to match the 64-bit write and measure for this field.
          duration = input.readRawVarint64();
          break;

        case 80:
          final int categoryPosition = input.bufferPos - input.bufferStart;
          final int rawCategory = input.readInt32();
          switch (rawCategory) {
            case 0:
            case 1:
            case 2:
              category = rawCategory;
              break;
            default:
              input.rewindToPositionAndTag(categoryPosition, input.lastTag);
              storeUnknownField(input, tag);
              break;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException
  {
    if (mode != null) {
      final int n = mode;
      output.writeRawVarint32(8);
      // Negatives are widened to long before writing, which gives the 10 bytes counted in
      // computeSerializedSize.
      if (n >= 0) output.writeRawVarint32(n);
      else output.writeRawVarint64((long) n);
    }

    if (priority != null) {
      final int n = priority;
      output.writeRawVarint32(16);
      if (n >= 0) output.writeRawVarint32(n);
      else output.writeRawVarint64((long) n);
    }

    if (active != null) {
      final boolean value = active;
      output.writeRawVarint32(24);
      // a boolean is written as one raw byte
      final byte raw = (byte) (value ? 1 : 0);
      // The byte bypasses the writer's varint calls and goes straight into the buffer, so a full
      // buffer is detected here and reported as the overflow exception writeTo declares.
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(raw);
    }

    if (count != null) {
      final int value = count;
      output.writeRawVarint32(32);
      output.writeRawVarint32(value);
    }

    if (total != null) {
      final int value = total;
      output.writeRawVarint32(40);
      output.writeRawVarint32(value);
    }

    if (offset != null) {
      final int value = offset;
      output.writeRawVarint32(48);
      output.writeRawVarint32(value);
    }

    if (limit != null) {
      final int value = limit;
      output.writeRawVarint32(56);
      output.writeRawVarint32(value);
    }

    if (size != null) {
      final int n = size;
      output.writeRawVarint32(64);
      if (n >= 0) output.writeRawVarint32(n);
      else output.writeRawVarint64((long) n);
    }

    if (duration != null) {
      final long value = duration;
      output.writeRawVarint32(72);
      output.writeRawVarint64(value);
    }

    if (category != null) {
      final int n = category;
      output.writeRawVarint32(80);
      if (n >= 0) output.writeRawVarint32(n);
      else output.writeRawVarint64((long) n);
    }

    // Fields go out in ascending field order, and the superclass's share comes last.
    // computeSerializedSize counts that same share first.
    super.writeTo(output);
  }

}
