package unnamed;

public final class Record9 extends lpp<Record9>
{
  public String label = null; //1, String
  public String tag = null;   //2, String
  /**
   * Integer.MIN_VALUE marks the field as unset, so that value itself can never be written.
   */
  public int kind = Integer.MIN_VALUE; //3, int
  public Long amount = null;  //4, long
  public String note = null;  //5, String
  
  public Record9()
  {
    x = -1;
  }
  
  @Override
  protected final int a()
  {
    int size = super.a();
    if (label != null)
    {
      final String label = this.label;
      final int tagSize = lpn.b(8);
      final int length = lpn.a((CharSequence) label);
      size += tagSize + (length + lpn.b(length));
    }
    if (tag != null)
    {
      final String tag = this.tag;
      final int tagSize = lpn.b(16);
      final int length = lpn.a((CharSequence) tag);
      size += tagSize + (length + lpn.b(length));
    }
    if (kind != Integer.MIN_VALUE)
    {
      final int b = this.kind;
      // A negative int is sign-extended to 64 bits, so its varint always takes 10 bytes.
      size += lpn.b(24) + (b >= 0 ? lpn.b(b) : 10);
    }
    if (amount != null)
    {
      final long value = this.amount;
      size += lpn.b(32) + lpn.b(value);
    }
    if (note != null)
    {
      final String note = this.note;
      final int tagSize = lpn.b(40);
      final int length = lpn.a((CharSequence) note);
      size += tagSize + (length + lpn.b(length));
    }
    return size;
  }
  
  @Override
  public final lpv a(lpm input)
  {
    while (true)
    {
      final int tag = input.a();
      switch (tag)
      {
      default:
        if (!super.a(input, tag)){
          return this;
        }
        break;
      case 0:
        return this;
      case 10:
        label = input.d();
        break;
      case 18:
        this.tag = input.d();
        break;
      case 24:
        // The position is saved so that an out-of-range value can be rewound and kept as an
        // unknown field.
        int pos0 = input.b - input.a;
        int kind = input.f();
        switch (kind)
        {
        // Values other than 0, 1 and 2 leave kind unchanged and are stored as unknown field bytes.
        default:
          input.b(pos0, input.c);
          a(input, tag);
          break;
        case 0:
        case 1:
        case 2:
          this.kind = kind;
          break;
        }
        break;
      case 32:
        amount = input.g();
        break;
      case 42:
        note = input.d();
      }
    }
  }
  
  @Override
  public final void a(lpn output)
    throws lpn.a
  {
    if (label != null)
    {
      final String text = this.label;
      output.a(1, text);
    }
    if (tag != null)
    {
      final String text = this.tag;
      output.a(2, text);
    }
    if (kind != Integer.MIN_VALUE)
    {
      final int kind = this.kind;
      output.a(24);
      // Negative values go through the long overload so they are written as the same 10-byte
      // sign-extended varint that the size counts.
      if (kind >= 0) output.a(kind);
      else output.a((long) kind);
    }
    if (amount != null)
    {
      final long amount = this.amount;
      output.a(32);
      output.a(amount);
    }
    if (note != null)
    {
      final String note = this.note;
      output.a(5, note);
    }
    super.a(output);
  }
}
