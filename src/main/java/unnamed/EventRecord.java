package unnamed;

/**
 * Integer.MIN_VALUE in mode marks it as unset; only 0..3 are taken when read.
 */
public final class EventRecord extends lpp<EventRecord> {
  public Long offset;
  public Long limit;
  public Boolean enabled;
  private Long stamp;
  private Long seq;
  public String text;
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
    x = -1;
  }

  @Override
  protected final int a() {
    int i = super.a();
    if (offset != null)
      i += lpn.b(8) + lpn.b(offset.longValue());
    if (limit != null)
      i += lpn.b(16) + lpn.b(limit.longValue());
    if (text != null) {
      int j = lpn.a((CharSequence) text);
      i += lpn.b(24) + (j + lpn.b(j));
    }
    // A boolean is always one byte after its key.
    if (enabled != null)
      i += 1 + lpn.b(32);
    if (mode != Integer.MIN_VALUE) {
      int k = mode;
      int m = lpn.b(40);
      int n;
      if (k >= 0)
        n = lpn.b(k);
      else
        n = 10;
      i += n + m;
    }
    // Caches the nested size in x so writing does not compute it again.
    if (detail != null) {
      lpv message = detail;
      int j = lpn.b(48);
      int i1 = message.a();
      message.x = i1;
      i = j + (i1 + lpn.b(i1)) + i;
    }
    if (seq != null)
      i += lpn.b(56) + lpn.b(seq.longValue());
    if (stamp != null)
      i += lpn.b(64) + lpn.b(stamp.longValue());
    return i;
  }

  @Override
  public final lpv a(lpm input) {
    while (true) {
      int i = input.a();
      switch (i) {
      default:
        // An unknown tag the base class rejects falls through to case 0 and stops parsing.
        if (super.a(input, i))
          break;
      case 0:
        return this;
      case 8:
        offset = Long.valueOf(input.g());
        break;
      case 16:
        limit = Long.valueOf(input.g());
        break;
      case 26:
        text = input.d();
        break;
      case 32:
        enabled = Boolean.valueOf(input.f() != 0);
        break;
      case 40: {
        // Saves the value's start so an out-of-range mode can be re-read as an unknown field.
        int j = input.b - input.a;
        int k = input.f();
        switch (k) {
        default:
          // unknown values are kept as unknown fields
          input.b(j, input.c);
          a(input, i);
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
        // A repeated detail field is merged into the existing Span rather than replacing it.
        if (detail == null)
          detail = new Span();
        input.a(detail);
        break;
      case 56:
        seq = Long.valueOf(input.g());
        break;
      case 64:
        stamp = Long.valueOf(input.g());
        break;
      }
    }
  }

  @Override
  public final void a(lpn output)
      throws lpn.a {
    if (offset != null) {
      output.a(8);
      output.a(offset.longValue());
    }
    if (limit != null) {
      output.a(16);
      output.a(limit.longValue());
    }
    if (text != null) {
      output.a(26);
      output.a(text);
    }
    if (enabled != null) {
      boolean bool = enabled.booleanValue();
      output.a(32);
      byte b;
      if (bool)
        b = 1;
      else
        b = 0;
      // Writes the byte directly, so a full buffer raises lpn.a with the position and the limit.
      if (!output.a.hasRemaining())
        throw new lpn.a(output.a
            .position(), output.a.limit());
      output.a.put(b);
    }
    if (mode != Integer.MIN_VALUE) {
      int i = mode;
      output.a(40);
      if (i >= 0)
        output.a(i);
      else
        output.a((long) i);
    }
    if (detail != null) {
      lpv message = detail;
      output.a(50);
      // A negative x means the size was not cached by a(), so it is computed here.
      if (message.x < 0)
        message.x = message.a();
      output.a(message.x);
      message.a(output);
    }
    if (seq != null) {
      output.a(56);
      output.a(seq.longValue());
    }
    if (stamp != null) {
      output.a(64);
      output.a(stamp.longValue());
    }
    super.a(output);
  }

  /**
   * kind uses Integer.MIN_VALUE as unset and accepts only 0..3 when read.
   */
  public static final class Span extends lpp<Span> {
    public Long first;
    public Long second;
    private Long extra;
    private int kind;

    public Span() {
      first = null;
      second = null;
      extra = null;
      kind = Integer.MIN_VALUE;
      x = -1;
    }

    @Override
    protected final int a() {
      int i = super.a();
      int k;
      // A negative kind takes 10 bytes as a sign-extended varint.
      if (kind != Integer.MIN_VALUE) {
        int l = kind;
        int i1 = lpn.b(8);
        int j;
        if (l >= 0)
          j = lpn.b(l);
        else
          j = 10;
        k = i + (j + i1);
      } else {
        k = i;
      }
      if (extra != null)
        k += lpn.b(16) + lpn.b(extra.longValue());
      if (first != null)
        k += lpn.b(24) + lpn.b(first.longValue());
      if (second != null)
        k += lpn.b(32) + lpn.b(second.longValue());
      return k;
    }

    @Override
    public final lpv a(lpm input) {
      while (true) {
        int i = input.a();
        switch (i) {
        default:
          // Unknown tags the base class rejects end the parse via case 0.
          if (super.a(input, i))
            break;
        case 0:
          return this;
        case 8: {
          int i2 = input.b - input.a;
          int i3 = input.f();
          switch (i3) {
          default:
            // unknown values are kept as unknown fields
            input.b(i2, input.c);
            a(input, i);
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
          extra = Long.valueOf(input.g());
          break;
        case 24:
          first = Long.valueOf(input.g());
          break;
        case 32:
          second = Long.valueOf(input.g());
          break;
        }
      }
    }

    @Override
    public final void a(lpn output)
        throws lpn.a {
      if (kind != Integer.MIN_VALUE) {
        int i = kind;
        output.a(8);
        if (i >= 0)
          output.a(i);
        else
          output.a((long) i);
      }
      if (extra != null) {
        output.a(16);
        output.a(extra.longValue());
      }
      if (first != null) {
        output.a(24);
        output.a(first.longValue());
      }
      if (second != null) {
        output.a(32);
        output.a(second.longValue());
      }
      super.a(output);
    }
  }
}
