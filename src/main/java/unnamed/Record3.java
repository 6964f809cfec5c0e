package unnamed;

public final class Record3 extends lpp<Record3>
{

  public static final class Timestamp extends lpp<Timestamp>
  {
    /**
     * Stays null until field 8 is read or set; a null field is neither sized nor written.
     */
    private java.lang.Long millis = null;

    public Timestamp()
    {
      w = null;
      x = -1;
    }

    @Override
    protected final int a()
    {
      // The size must match exactly what the write method emits, since the parent reuses it as
      // this message's length prefix.
      int result = super.a();

      if (millis != null) {
        final long value = millis;
        // Tag 8 is field 1 with wire type 0, so the tag costs one byte and the value a varint of
        // the long.
        result += lpn.b(8) +
            lpn.b(value);
      }

      return result;
    }

    @Override
    public final lpv a(lpm input)
    {
      // Reads tags until tag 0, which marks end of input or the end of an enclosing
      // length-delimited block.
      while (true) {
        final int tag = input.a();
        switch (tag) {
          case 0:
            return this;

          default:
            // Any tag not handled here goes to the base class; a false return means a group end or
            // an unsupported tag, so parsing stops.
            if (!super.a(input, tag)) {
              return this;
            }
            break;

          case 8:
            // A repeated field 1 overwrites the earlier value, so the last one read wins.
            millis = input.g();
            break;
        }
      }
    }

    @Override
    public final void a(lpn output) throws lpn.a
    {
      if (millis != null) {
        final long value = millis;
        output.a(8);
        output.a(value);
      }

      // Fields retained by the base class are written after the known fields.
      super.a(output);
    }

  }

  public static final class Flags extends lpp<Flags>
  {
    private java.lang.Boolean enabled = null;
    private java.lang.Integer index = null;

    public Flags()
    {
      // x holds the cached serialized size; -1 means it has not been computed yet.
      w = null;
      x = -1;
    }

    @Override
    protected final int a()
    {
      int result = super.a();

      if (enabled != null) {
        final boolean value = enabled;
        // A boolean always takes one payload byte plus its tag size.
        result += 1 + lpn.b(8);
      }

      if (index != null) {
        final int n = index;
        // A negative int is written as a sign-extended 64-bit varint, which always takes 10 bytes;
        // -1 costs 10, while 5 costs 1.
        result += lpn.b(16) +
          (n >= 0 ? lpn.b(n) : 10);
      }

      return result;
    }

    @Override
    public final lpv a(lpm input)
    {
      while (true) {
        final int tag = input.a();
        switch (tag) {
          case 0:
            return this;

          default:
            if (!super.a(input, tag)) {
              return this;
            }
            break;

          case 8:
            // Any nonzero varint reads as true.
            enabled = input.f() != 0;
            break;

          case 16:
            index = input.f();
            break;
        }
      }
    }

    @Override
    public final void a(lpn output) throws lpn.a
    {
      if (enabled != null) {
        final boolean value = enabled;
        output.a(8);
        // a boolean is written as one raw byte
        final byte raw = (byte) (value ? 1 : 0);
        // The byte is put into the buffer directly, so the bounds check has to be repeated here to
        // raise the codec's own exception instead of a buffer exception.
        if (!output.a.hasRemaining()) {
          throw new lpn.a(output.a.position(), output.a.limit());
        }
        output.a.put(raw);
      }

      if (index != null) {
        final int n = index;
        output.a(16);
        // The long overload sign-extends negatives so they match the 10 bytes counted by the size
        // method.
        if (n >= 0) output.a(n);
        else output.a((long) n);
      }

      super.a(output);
    }

  }

  public static final class Triple extends lpp<Triple>
  {
    private java.lang.Integer first = null;
    private java.lang.Integer second = null;
    private java.lang.Integer third = null;

    public Triple()
    {
      w = null;
      x = -1;
    }

    @Override
    protected final int a()
    {
      int result = super.a();

      if (first != null) {
        final int n = first;
        // All three fields accept only 0, 1 or 2 when parsed; other values are kept by the base
        // class, not stored here.
        result += lpn.b(8) +
          (n >= 0 ? lpn.b(n) : 10);
      }

      if (second != null) {
        final int n = second;
        result += lpn.b(16) +
          (n >= 0 ? lpn.b(n) : 10);
      }

      if (third != null) {
        final int n = third;
        result += lpn.b(24) +
          (n >= 0 ? lpn.b(n) : 10);
      }

      return result;
    }

    @Override
    public final lpv a(lpm input)
    {
      while (true) {
        final int tag = input.a();
        switch (tag) {
          case 0:
            return this;

          default:
            if (!super.a(input, tag)) {
              return this;
            }
            break;

          case 8:
            // The offset is recorded before the varint is read so a rejected value can be replayed
            // from the start of its payload.
            final int firstPosition = input.b - input.a;
            final int rawFirst = input.f();
            switch (rawFirst) {
              case 0:
              case 1:
              case 2:
                first = rawFirst;
                break;
              default:
                // unknown enum value: rewind and keep it as an unknown field
                input.b(firstPosition, input.c);
                // After rewinding, the base class reads the varint again and keeps it as an
                // unknown field, so it survives being written back out.
                a(input, tag);
                break;
            }
            break;

          case 16:
            final int secondPosition = input.b - input.a;
            final int rawSecond = input.f();
            switch (rawSecond) {
              case 0:
              case 1:
              case 2:
                second = rawSecond;
                break;
              default:
                input.b(secondPosition, input.c);
                a(input, tag);
                break;
            }
            break;

          case 24:
            final int thirdPosition = input.b - input.a;
            final int rawThird = input.f();
            switch (rawThird) {
              case 0:
              case 1:
              case 2:
                third = rawThird;
                break;
              default:
                input.b(thirdPosition, input.c);
                a(input, tag);
                break;
            }
            break;
        }
      }
    }

    @Override
    public final void a(lpn output) throws lpn.a
    {
      if (first != null) {
        final int n = first;
        output.a(8);
        if (n >= 0) output.a(n);
        else output.a((long) n);
      }

      if (second != null) {
        final int n = second;
        output.a(16);
        if (n >= 0) output.a(n);
        else output.a((long) n);
      }

      if (third != null) {
        final int n = third;
        output.a(24);
        if (n >= 0) output.a(n);
        else output.a((long) n);
      }

      super.a(output);
    }

  }

  public static final class Range2 extends lpp<Range2>
  {
    private java.lang.Integer low = null;
    private java.lang.Integer high = null;

    public Range2()
    {
      w = null;
      x = -1;
    }

    @Override
    protected final int a()
    {
      int result = super.a();

      if (low != null) {
        final int n = low;
        result += lpn.b(8) +
          (n >= 0 ? lpn.b(n) : 10);
      }

      if (high != null) {
        final int n = high;
        result += lpn.b(16) +
          (n >= 0 ? lpn.b(n) : 10);
      }

      return result;
    }

    @Override
    public final lpv a(lpm input)
    {
      while (true) {
        final int tag = input.a();
        switch (tag) {
          case 0:
            return this;

          default:
            if (!super.a(input, tag)) {
              return this;
            }
            break;

          case 8:
            // Same handling as in Triple: values above 2 are kept as unknown fields rather than
            // stored.
            final int lowPosition = input.b - input.a;
            final int rawLow = input.f();
            switch (rawLow) {
              case 0:
              case 1:
              case 2:
                low = rawLow;
                break;
              default:
                input.b(lowPosition, input.c);
                a(input, tag);
                break;
            }
            break;

          case 16:
            final int highPosition = input.b - input.a;
            final int rawHigh = input.f();
            switch (rawHigh) {
              case 0:
              case 1:
              case 2:
                high = rawHigh;
                break;
              default:
                input.b(highPosition, input.c);
                a(input, tag);
                break;
            }
            break;
        }
      }
    }

    @Override
    public final void a(lpn output) throws lpn.a
    {
      if (low != null) {
        final int n = low;
        output.a(8);
        if (n >= 0) output.a(n);
        else output.a((long) n);
      }

      if (high != null) {
        final int n = high;
        output.a(16);
        if (n >= 0) output.a(n);
        else output.a((long) n);
      }

      super.a(output);
    }

  }
  /**
   * Submessage fields 1 to 4; each is created lazily on first read and left null if absent.
   */
  private Flags header = null;
  private Range2 details = null;
  private Timestamp summary = null;
  private Triple extras = null;

  public Record3()
  {
    w = null;
    x = -1;
  }

  @Override
  protected final int a()
  {
    int result = super.a();

    if (header != null) {
      final lpv value = header;
      final int fieldSize = lpn.b(8);
      final int messageSize = value.a();
      // The size is cached on the child so the write pass can use it as the length prefix without
      // measuring again.
      value.x = messageSize;
      // A nested message costs its tag, a varint length and its body; a 3-byte body at tag 10
      // totals 1 + 1 + 3 = 5.
      result += fieldSize + (messageSize + lpn.b(messageSize));
    }

    if (details != null) {
      final lpv value = details;
      final int fieldSize = lpn.b(16);
      final int messageSize = value.a();
      value.x = messageSize;
      result += fieldSize + (messageSize + lpn.b(messageSize));
    }

    if (summary != null) {
      final lpv value = summary;
      final int fieldSize = lpn.b(24);
      final int messageSize = value.a();
      value.x = messageSize;
      result += fieldSize + (messageSize + lpn.b(messageSize));
    }

    if (extras != null) {
      final lpv value = extras;
      final int fieldSize = lpn.b(32);
      final int messageSize = value.a();
      value.x = messageSize;
      result += fieldSize + (messageSize + lpn.b(messageSize));
    }

    return result;
  }

  @Override
  public final lpv a(lpm input)
  {
    while (true) {
      final int tag = input.a();
      switch (tag) {
        case 0:
          return this;

        default:
          if (!super.a(input, tag)) {
            return this;
          }
          break;

        // Tags 10, 18, 26, 34 are fields 1 to 4 with wire type 2 (length-delimited).
        case 10:
          if (header == null) {
            // A repeated occurrence merges into the existing submessage instead of replacing it.
            header = new Flags();
          }
          input.a(header);
          break;

        case 18:
          if (details == null) {
            details = new Range2();
          }
          input.a(details);
          break;

        case 26:
          if (summary == null) {
            summary = new Timestamp();
          }
          input.a(summary);
          break;

        case 34:
          if (extras == null) {
            extras = new Triple();
          }
          input.a(extras);
          break;
      }
    }
  }

  @Override
  public final void a(lpn output) throws lpn.a
  {
    if (header != null) {
      final lpv value = header;
      output.a(10);
      // The cached size is used when a size pass already ran; otherwise it is computed here,
      // because the length prefix must be written before the body.
      if (value.x < 0) value.x = value.a();
      output.a(value.x);
      value.a(output);
    }

    if (details != null) {
      final lpv value = details;
      output.a(18);
      if (value.x < 0) value.x = value.a();
      output.a(value.x);
      value.a(output);
    }

    if (summary != null) {
      final lpv value = summary;
      output.a(26);
      if (value.x < 0) value.x = value.a();
      output.a(value.x);
      value.a(output);
    }

    if (extras != null) {
      final lpv value = extras;
      output.a(34);
      if (value.x < 0) value.x = value.a();
      output.a(value.x);
      value.a(output);
    }

    super.a(output);
  }

}
