/*
 * Serializes an event message with eight optional fields: the 64-bit varints offset, limit, seq
 * and stamp, the string text, the boolean enabled, the enumerated mode and the nested Span detail.
 * Boxed fields use null and mode uses Integer.MIN_VALUE to mean unset, and unset fields are
 * neither sized nor written. Enumerated values outside their accepted range are rewound and kept
 * as unknown fields, and the nested Span follows the same pattern one level down.
 */
package unnamed;

public final class EventRecord extends ExtendableMessage<EventRecord> {
  public Long offset;
  public Long limit;
  public Boolean enabled;
  private Long stamp;
  private Long seq;
  public String text;
  /**
   * Integer.MIN_VALUE marks mode as unset; parsing stores only the values 0 to 3.
   */
  public int mode;
  public Span detail;

  public EventRecord() {
    offset = null;
    limit = null;
    text = null;
    enabled = null;
    mode = Integer.MIN_VALUE;
    detail = null;
    seq = null;
    stamp = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    if (offset != null)
      i += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(offset.longValue());
    if (limit != null)
      i += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(limit.longValue());
    if (text != null) {
      int j = OutputWriter.encodedLength((CharSequence) text);
      i += OutputWriter.computeRawVarint32Size(24) + (j + OutputWriter.computeRawVarint32Size(j));
    }
    // A boolean costs one tag byte plus one value byte.
    if (enabled != null)
      i += 1 + OutputWriter.computeRawVarint32Size(32);
    if (mode != Integer.MIN_VALUE) {
      int k = mode;
      int m = OutputWriter.computeRawVarint32Size(40);
      int n;
      if (k >= 0)
        n = OutputWriter.computeRawVarint32Size(k);
      else
        n = 10;
      // A negative mode would cost ten bytes as a sign-extended varint, while the parsed values 0
      // to 3 cost one tag byte plus one value byte.
      i += n + m;
    }
    if (detail != null) {
      Message2 message = detail;
      int j = OutputWriter.computeRawVarint32Size(48);
      int i1 = message.computeSerializedSize();
      // The nested size is cached on detail so that writeTo can write its length prefix without
      // measuring it again.
      message.cachedSize = i1;
      i = j + (i1 + OutputWriter.computeRawVarint32Size(i1)) + i;
    }
    if (seq != null)
      i += OutputWriter.computeRawVarint32Size(56) + OutputWriter.computeRawVarint64Size(seq.longValue());
    if (stamp != null)
      i += OutputWriter.computeRawVarint32Size(64) + OutputWriter.computeRawVarint64Size(stamp.longValue());
    return i;
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int i = input.readTag();
      switch (i) {
      default:
        // A false return from storeUnknownField falls through to case 0 and ends parsing.
        if (super.storeUnknownField(input, i))
          break;
      case 0:
        return this;
      case 8:
        offset = Long.valueOf(input.readRawVarint64());
        break;
      case 16:
        limit = Long.valueOf(input.readRawVarint64());
        break;
      case 26:
        text = input.readString();
        break;
      case 32:
        // Any nonzero varint is read as true.
        enabled = Boolean.valueOf(input.readInt32() != 0);
        break;
      case 40: {
        // The offset saved before the value allows rewinding. For example, a mode of 7 leaves mode
        // unchanged and keeps tag 40 with the value 7 as an unknown field.
        int j = input.bufferPos - input.bufferStart;
        int k = input.readInt32();
        switch (k) {
        default:
          // unknown values are kept as unknown fields
          input.rewindToPositionAndTag(j, input.lastTag);
          storeUnknownField(input, i);
          break;
        case 0:
        case 1:
        case 2:
        case 3:
          mode = k;
          break;
        }
        break;
      }
      case 50:
        // Repeated detail entries merge into the existing Span instead of replacing it.
        if (detail == null)
          detail = new Span();
        input.readMessage(detail);
        break;
      case 56:
        seq = Long.valueOf(input.readRawVarint64());
        break;
      case 64:
        stamp = Long.valueOf(input.readRawVarint64());
        break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output)
      throws OutputWriter.BufferOverflowException {
    if (offset != null) {
      output.writeRawVarint32(8);
      output.writeRawVarint64(offset.longValue());
    }
    if (limit != null) {
      output.writeRawVarint32(16);
      output.writeRawVarint64(limit.longValue());
    }
    if (text != null) {
      output.writeRawVarint32(26);
      output.writeString(text);
    }
    if (enabled != null) {
      boolean bool = enabled.booleanValue();
      output.writeRawVarint32(32);
      byte b;
      if (bool)
        b = 1;
      else
        b = 0;
      // The byte is put straight into the buffer, so a full buffer is reported as a
      // BufferOverflowException carrying its position and limit instead of an exception from
      // ByteBuffer.put.
      if (!output.buffer.hasRemaining())
        throw new OutputWriter.BufferOverflowException(output.buffer
            .position(), output.buffer.limit());
      output.buffer.put(b);
    }
    if (mode != Integer.MIN_VALUE) {
      int i = mode;
      output.writeRawVarint32(40);
      if (i >= 0)
        output.writeRawVarint32(i);
      else
        output.writeRawVarint64((long) i);
    }
    if (detail != null) {
      Message2 message = detail;
      output.writeRawVarint32(50);
      // A nonnegative cachedSize is trusted as is, so the prefix is right only if the size was
      // computed after detail last changed.
      if (message.cachedSize < 0)
        message.cachedSize = message.computeSerializedSize();
      output.writeRawVarint32(message.cachedSize);
      message.writeTo(output);
    }
    if (seq != null) {
      output.writeRawVarint32(56);
      output.writeRawVarint64(seq.longValue());
    }
    if (stamp != null) {
      output.writeRawVarint32(64);
      output.writeRawVarint64(stamp.longValue());
    }
    super.writeTo(output);
  }

  /**
   * Nested message with an enumerated kind as field 1, where only 0 to 3 are accepted, and three
   * optional 64-bit varints as fields 2 to 4. Integer.MIN_VALUE marks kind as unset.
   */
  public static final class Span extends ExtendableMessage<Span> {
    public Long first;
    public Long second;
    private Long extra;
    private int kind;

    public Span() {
      first = null;
      second = null;
      extra = null;
      kind = Integer.MIN_VALUE;
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      int i = super.computeSerializedSize();
      int k;
      if (kind != Integer.MIN_VALUE) {
        int l = kind;
        int i1 = OutputWriter.computeRawVarint32Size(8);
        int j;
        if (l >= 0)
          j = OutputWriter.computeRawVarint32Size(l);
        else
          j = 10;
        // k starts at the unknown-field size plus the bytes for kind, or at the unknown-field size
        // alone when kind is unset.
        k = i + (j + i1);
      } else {
        k = i;
      }
      if (extra != null)
        k += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(extra.longValue());
      if (first != null)
        k += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(first.longValue());
      if (second != null)
        k += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint64Size(second.longValue());
      return k;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int i = input.readTag();
        switch (i) {
        default:
          if (super.storeUnknownField(input, i))
            break;
        case 0:
          return this;
        case 8: {
          // A rejected kind is rewound and kept under tag 8, and kind keeps its earlier value.
          int i2 = input.bufferPos - input.bufferStart;
          int i3 = input.readInt32();
          switch (i3) {
          default:
            // unknown values are kept as unknown fields
            input.rewindToPositionAndTag(i2, input.lastTag);
            storeUnknownField(input, i);
            break;
          case 0:
          case 1:
          case 2:
          case 3:
            kind = i3;
            break;
          }
          break;
        }
        case 16:
          extra = Long.valueOf(input.readRawVarint64());
          break;
        case 24:
          first = Long.valueOf(input.readRawVarint64());
          break;
        case 32:
          second = Long.valueOf(input.readRawVarint64());
          break;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
      // Kind is written first as field 1, followed by extra, first and second as fields 2 to 4,
      // the same order in which computeSerializedSize sums them.
      if (kind != Integer.MIN_VALUE) {
        int i = kind;
        output.writeRawVarint32(8);
        if (i >= 0)
          output.writeRawVarint32(i);
        else
          output.writeRawVarint64((long) i);
      }
      if (extra != null) {
        output.writeRawVarint32(16);
        output.writeRawVarint64(extra.longValue());
      }
      if (first != null) {
        output.writeRawVarint32(24);
        output.writeRawVarint64(first.longValue());
      }
      if (second != null) {
        output.writeRawVarint32(32);
        output.writeRawVarint64(second.longValue());
      }
      super.writeTo(output);
    }
  }
}
