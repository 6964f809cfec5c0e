package unnamed;

public interface Values
{
  /**
   * optional int64 value = 1;
   */
  public final class LongFieldMessage extends lpp<LongFieldMessage>
  {
    /**
     * 1, long
     */
    private Long value = null;
    
    public LongFieldMessage()
    {
      this.w = null;
      this.x = -1;
    }
    
    @Override
    protected final int a()
    {
      int size = super.a();
      if (value!=null)
      {
        final long value = this.value;
        size += lpn.b(8) + lpn.b(value);
      }
      return size;
    }
    
    @Override
    public final lpv a(lpm input)
    {
      while (true)
      {
        final int tag = input.a();
        switch (tag) {
        default: if (super.a(input, tag)) break; else return this;
        case 0: return this;
        case 8:
          value = input.g();
        }
      }
    }
    
    @Override
    public final void a(lpn output) throws lpn.a
    {
      if (value!=null)
      {
        final long value = this.value;
        output.a(8);
        output.a(value);
      }
      super.a(output);
    }
  }
  
  /**
   * optional LongFieldMessage nested = 1;
   */
  public final class NestedMessage extends lpp<NestedMessage>
  {
    private LongFieldMessage nested = null;
    
    public NestedMessage()
    {
      w = null;
      x = -1;
    }
    
    @Override
    protected final int a()
    {
      int size = super.a();
      if (nested != null)
      {
        size += lpn.b(8);
        int i = nested.a();
        // The computed size is cached in x so that writing the length prefix does not recompute
        // it.
        nested.x = i;
        size += i + lpn.b(i);
      }
      return size;
    }
    
    @Override
    public final lpv a(lpm input)
    {
      while (true)
      {
        int tag = input.a();
        switch (tag) {
        default: if (super.a(input, tag)) break; else return this;
        case 0: return this;
        // Tag 10 is field 1 with wire type 2, so a length-delimited body is merged into the
        // existing message.
        case 10:
          // A second occurrence merges into the same instance rather than replacing it.
          if (nested == null) { nested = new LongFieldMessage(); }
          input.a(nested);
        }
      }
    }
    
    @Override
    public final void a(lpn output) throws lpn.a
    {
      if (nested != null)
      {
        output.a(1, nested);
      }
      super.a(output);
    }
  }
}
