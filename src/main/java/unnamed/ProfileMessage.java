/*
 * A protocol buffer message saying when an impression happened: an int32 mode as field 1, a nested
 * Timestamp as field 2 and a nested Range2 as field 3, each null until set. Sizing and writing go
 * field by field through ImpressionFields in ascending field order, and the base class adds what
 * it holds after them. mergeFrom reads tags until tag 0, decoding known fields and handing the
 * rest to storeUnknownField. The nested classes follow the same pattern with int64 fields.
 */
package unnamed;

/**
 * When an impression happened: an instant (mode 1, field 1) stamped with one time (field 2), or a
 * span (mode 2) from a start to an end time (field 3). Times are wall-clock milliseconds.
 */
public final class ProfileMessage extends ExtendableMessage<ProfileMessage> {

  public Integer mode = null;

  public Timestamp timestamp = null;

  public Range2 range = null;

  public ProfileMessage() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    // Must cover exactly the fields that writeTo writes, so the computed size matches the bytes
    // produced.
    return super.computeSerializedSize()
        + ImpressionFields.size(1, mode)
        + ImpressionFields.size(2, timestamp)
        + ImpressionFields.size(3, range);
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    ImpressionFields.write(output, 1, mode);
    ImpressionFields.write(output, 2, timestamp);
    ImpressionFields.write(output, 3, range);
    super.writeTo(output);
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          mode = Integer.valueOf(input.readInt32());
          break;
        // Tag 18 is field 2 with the length-delimited wire type; 26 below is field 3 in the same
        // way.
        case 18:
          // An existing Timestamp is reused, so a repeated field 2 merges into it: the fields it
          // carries overwrite, and the others stay.
          if (timestamp == null) {
            timestamp = new Timestamp();
          }
          input.readMessage(timestamp);
          break;
        case 26:
          if (range == null) {
            range = new Range2();
          }
          input.readMessage(range);
          break;
        default:
          // A false result stops parsing and returns the message as read so far.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  /** The time of an instant impression (field 1). */
  public static final class Timestamp extends ExtendableMessage<Timestamp> {

    public Long value = null;

    public Timestamp() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      return super.computeSerializedSize() + ImpressionFields.size(1, value);
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      ImpressionFields.write(output, 1, value);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // readInt64 keeps all 64 bits, enough for millisecond times.
            value = Long.valueOf(input.readInt64());
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }

  /** The start (field 1) and end (field 2) of a span impression. */
  public static final class Range2 extends ExtendableMessage<Range2> {

    public Long start = null;

    public Long end = null;

    public Range2() {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      return super.computeSerializedSize()
          + ImpressionFields.size(1, start)
          + ImpressionFields.size(2, end);
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // Start is written before end, matching ascending field order; the base class content goes
      // last.
      ImpressionFields.write(output, 1, start);
      ImpressionFields.write(output, 2, end);
      super.writeTo(output);
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            start = Long.valueOf(input.readInt64());
            break;
          // Tag 16 is field 2, the end time, as a varint.
          case 16:
            end = Long.valueOf(input.readInt64());
            break;
          default:
            if (!storeUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }
  }
}
