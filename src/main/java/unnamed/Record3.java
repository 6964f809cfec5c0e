/*
 * Defines four small message types and a container holding one optional instance of each at fields
 * 1 to 4: Flags as header, Range2 as details, Timestamp as summary and Triple as extras. Every
 * type follows the same pattern. computeSerializedSize adds the superclass's size to that of each
 * set field. mergeFrom loops over tags until tag 0 or until the superclass declines a tag. writeTo
 * emits set fields in field order, then the superclass's part. The container writes each part as a
 * length-delimited field, and measuring the container caches each part's size for writeTo to use
 * as that prefix.
 */
package unnamed;

public final class Record3 extends ExtendableMessage<Record3>
{

  /**
   * Holds one optional long at field 1, sent as a 64-bit varint, and serves as the container's
   * summary part.
   */
  public static final class Timestamp extends ExtendableMessage<Timestamp>
  {
    private java.lang.Long millis = null;

    public Timestamp()
    {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int result = super.computeSerializedSize();

      if (millis != null) {
        final long value = millis;
        // Tag 8 is field 1 with varint wire type. The value is measured with the 64-bit size
        // because writeTo emits it with writeRawVarint64.
        result += OutputWriter.computeRawVarint32Size(8) +
            OutputWriter.computeRawVarint64Size(value);
      }

      return result;
    }

    @Override
    public final Message2 mergeFrom(InputReader input)
    {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;

          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;

          case 8:
            // A repeated field 1 overwrites the earlier value, so the last one read wins.
            millis = input.readRawVarint64();
            break;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException
    {
      if (millis != null) {
        final long value = millis;
        output.writeRawVarint32(8);
        output.writeRawVarint64(value);
      }

      super.writeTo(output);
    }

  }

  /**
   * Holds an optional boolean at field 1 and an optional int at field 2, and serves as the
   * container's header part.
   */
  public static final class Flags extends ExtendableMessage<Flags>
  {
    private java.lang.Boolean enabled = null;
    private java.lang.Integer index = null;

    public Flags()
    {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int result = super.computeSerializedSize();

      if (enabled != null) {
        final boolean value = enabled;
        // One value byte plus the tag, the same count that writeTo puts directly into the buffer.
        result += 1 + OutputWriter.computeRawVarint32Size(8);
      }

      if (index != null) {
        // Unlike the enum-style fields elsewhere, index accepts any int. Negatives cost 10 bytes
        // because writeTo sends them as sign-extended 64-bit varints.
        final int n = index;
        result += OutputWriter.computeRawVarint32Size(16) +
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
          case 0:
            return this;

          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;

          case 8:
            // Any nonzero value reads as true.
            enabled = input.readInt32() != 0;
            break;

          case 16:
            // No range check is applied, so any int32 read here is stored as is.
            index = input.readInt32();
            break;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException
    {
      if (enabled != null) {
        final boolean value = enabled;
        output.writeRawVarint32(8);
        // a boolean is written as one raw byte
        final byte raw = (byte) (value ? 1 : 0);
        // The raw put bypasses the varint writes, so a full buffer is detected here and reported
        // as the overflow exception.
        if (!output.buffer.hasRemaining()) {
          throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
        }
        output.buffer.put(raw);
      }

      if (index != null) {
        final int n = index;
        output.writeRawVarint32(16);
        if (n >= 0) output.writeRawVarint32(n);
        else output.writeRawVarint64((long) n);
      }

      super.writeTo(output);
    }

  }

  /**
   * Three enum-style ints at fields 1 to 3, each accepted only as 0, 1 or 2. Serves as the
   * container's extras part.
   */
  public static final class Triple extends ExtendableMessage<Triple>
  {
    private java.lang.Integer first = null;
    private java.lang.Integer second = null;
    private java.lang.Integer third = null;

    public Triple()
    {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int result = super.computeSerializedSize();

      if (first != null) {
        final int n = first;
        result += OutputWriter.computeRawVarint32Size(8) +
          (n >= 0 ? OutputWriter.computeRawVarint32Size(n) : 10);
      }

      if (second != null) {
        final int n = second;
        result += OutputWriter.computeRawVarint32Size(16) +
          (n >= 0 ? OutputWriter.computeRawVarint32Size(n) : 10);
      }

      if (third != null) {
        final int n = third;
        result += OutputWriter.computeRawVarint32Size(24) +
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
          case 0:
            return this;

          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;

          case 8:
            // The offset before the value is saved so that an out-of-range value can be rewound to
            // and kept as unknown data. In that case first keeps whatever it held before.
            final int firstPosition = input.bufferPos - input.bufferStart;
            final int rawFirst = input.readInt32();
            switch (rawFirst) {
              case 0:
              case 1:
              case 2:
                first = rawFirst;
                break;
              default:
                // unknown enum value: rewind and keep it as an unknown field
                input.rewindToPositionAndTag(firstPosition, input.lastTag);
                storeUnknownField(input, tag);
                break;
            }
            break;

          case 16:
            // Fields 2 and 3 follow the same accept-or-rewind rule as field 1. For example, a 5
            // here leaves second unchanged and goes to the superclass's unknown-field store.
            final int secondPosition = input.bufferPos - input.bufferStart;
            final int rawSecond = input.readInt32();
            switch (rawSecond) {
              case 0:
              case 1:
              case 2:
                second = rawSecond;
                break;
              default:
                input.rewindToPositionAndTag(secondPosition, input.lastTag);
                storeUnknownField(input, tag);
                break;
            }
            break;

          case 24:
            final int thirdPosition = input.bufferPos - input.bufferStart;
            final int rawThird = input.readInt32();
            switch (rawThird) {
              case 0:
              case 1:
              case 2:
                third = rawThird;
                break;
              default:
                input.rewindToPositionAndTag(thirdPosition, input.lastTag);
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
      if (first != null) {
        final int n = first;
        output.writeRawVarint32(8);
        // Negatives are widened and written as 64-bit varints, matching the 10 bytes counted in
        // computeSerializedSize.
        if (n >= 0) output.writeRawVarint32(n);
        else output.writeRawVarint64((long) n);
      }

      if (second != null) {
        final int n = second;
        output.writeRawVarint32(16);
        if (n >= 0) output.writeRawVarint32(n);
        else output.writeRawVarint64((long) n);
      }

      if (third != null) {
        final int n = third;
        output.writeRawVarint32(24);
        if (n >= 0) output.writeRawVarint32(n);
        else output.writeRawVarint64((long) n);
      }

      super.writeTo(output);
    }

  }

  /**
   * Two enum-style ints, low at field 1 and high at field 2, each accepted only as 0, 1 or 2.
   * Serves as the container's details part. No ordering between low and high is checked.
   */
  public static final class Range2 extends ExtendableMessage<Range2>
  {
    private java.lang.Integer low = null;
    private java.lang.Integer high = null;

    public Range2()
    {
      unknownFieldData = null;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
      int result = super.computeSerializedSize();

      if (low != null) {
        final int n = low;
        result += OutputWriter.computeRawVarint32Size(8) +
          (n >= 0 ? OutputWriter.computeRawVarint32Size(n) : 10);
      }

      if (high != null) {
        final int n = high;
        result += OutputWriter.computeRawVarint32Size(16) +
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
          case 0:
            return this;

          default:
            if (!super.storeUnknownField(input, tag)) {
              return this;
            }
            break;

          case 8:
            // Same offset-save and rewind handling as in Triple: values outside 0 to 2 become
            // unknown data and leave low as it was.
            final int lowPosition = input.bufferPos - input.bufferStart;
            final int rawLow = input.readInt32();
            switch (rawLow) {
              case 0:
              case 1:
              case 2:
                low = rawLow;
                break;
              default:
                input.rewindToPositionAndTag(lowPosition, input.lastTag);
                storeUnknownField(input, tag);
                break;
            }
            break;

          case 16:
            final int highPosition = input.bufferPos - input.bufferStart;
            final int rawHigh = input.readInt32();
            switch (rawHigh) {
              case 0:
              case 1:
              case 2:
                high = rawHigh;
                break;
              default:
                input.rewindToPositionAndTag(highPosition, input.lastTag);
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
      if (low != null) {
        final int n = low;
        output.writeRawVarint32(8);
        if (n >= 0) output.writeRawVarint32(n);
        else output.writeRawVarint64((long) n);
      }

      if (high != null) {
        final int n = high;
        output.writeRawVarint32(16);
        if (n >= 0) output.writeRawVarint32(n);
        else output.writeRawVarint64((long) n);
      }

      super.writeTo(output);
    }

  }
  /**
   * Each part stays null until parsed. mergeFrom creates a part the first time its tag appears.
   */
  private Flags header = null;
  private Range2 details = null;
  private Timestamp summary = null;
  private Triple extras = null;

  public Record3()
  {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize()
  {
    int result = super.computeSerializedSize();

    if (header != null) {
      final Message2 value = header;
      // Tag size plus length varint plus body. For example, a Flags with only enabled set measures
      // 2 bytes if the superclass adds nothing, so the header adds 1 + 1 + 2 = 4.
      final int fieldSize = OutputWriter.computeRawVarint32Size(8);
      final int messageSize = value.computeSerializedSize();
      // Storing the size in the part lets writeTo write the length prefix without measuring again.
      // If writeTo runs without this step, it measures the part itself.
      value.cachedSize = messageSize;
      result += fieldSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }

    if (details != null) {
      final Message2 value = details;
      final int fieldSize = OutputWriter.computeRawVarint32Size(16);
      final int messageSize = value.computeSerializedSize();
      value.cachedSize = messageSize;
      result += fieldSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }

    if (summary != null) {
      final Message2 value = summary;
      final int fieldSize = OutputWriter.computeRawVarint32Size(24);
      final int messageSize = value.computeSerializedSize();
      value.cachedSize = messageSize;
      result += fieldSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }

    if (extras != null) {
      final Message2 value = extras;
      final int fieldSize = OutputWriter.computeRawVarint32Size(32);
      final int messageSize = value.computeSerializedSize();
      value.cachedSize = messageSize;
      result += fieldSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
    }

    return result;
  }

  @Override
  public final Message2 mergeFrom(InputReader input)
  {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;

        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;

        // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2, so each value is a
        // length-prefixed submessage.
        case 10:
          // A repeated occurrence merges into the existing part instead of replacing it, because
          // readMessage is handed the same object.
          if (header == null) {
            header = new Flags();
          }
          input.readMessage(header);
          break;

        case 18:
          if (details == null) {
            details = new Range2();
          }
          input.readMessage(details);
          break;

        case 26:
          if (summary == null) {
            summary = new Timestamp();
          }
          input.readMessage(summary);
          break;

        case 34:
          if (extras == null) {
            extras = new Triple();
          }
          input.readMessage(extras);
          break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException
  {
    if (header != null) {
      final Message2 value = header;
      output.writeRawVarint32(10);
      // cachedSize starts at -1 in every constructor, so a part never measured is measured here
      // before its length is written.
      if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }

    if (details != null) {
      final Message2 value = details;
      output.writeRawVarint32(18);
      if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }

    if (summary != null) {
      final Message2 value = summary;
      output.writeRawVarint32(26);
      if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }

    if (extras != null) {
      final Message2 value = extras;
      output.writeRawVarint32(34);
      if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
      output.writeRawVarint32(value.cachedSize);
      value.writeTo(output);
    }

    // The superclass's share is written after the four parts, mirroring its place first in
    // computeSerializedSize.
    super.writeTo(output);
  }

}
