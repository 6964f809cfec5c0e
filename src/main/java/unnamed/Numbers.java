package unnamed;

public interface Numbers
{
  /**
   * repeated int32 values = 1; read packed or unpacked, written unpacked
   */
  public final class PackedIntArray extends lpp<PackedIntArray>
  {
    private int[] values = lpz.e;
    
    public PackedIntArray()
    {
      this.w = null;
      this.x = -1;
    }
    
    @Override
    protected final int a()
    {
      int size = super.a();
      if (values!=null && values.length>0) {
        int dataSize = 0;
        for (int $v: values) {
          dataSize += ($v >= 0 ? lpn.b($v) : 10);
        }
        // Each element adds one tag byte because values are written unpacked, with tag 8 before
        // each one.
        size += dataSize + (1*values.length);
      }
      return size;
    }
    
    @Override
    public final lpv a(lpm input) throws lpu
    {
      while (true)
      {
        final int tag = input.a();
        switch (tag)
        {
        default:
          if (super.a(input, tag)) break;
          else return this;
        case 0:
          return this;
        case 10: {
          // limit reading to the packed block
          final int limit = input.b(input.f());
          final int pos0 = input.b - input.a;
          int count = 0;
          // The first pass only counts elements so the array can be sized exactly, and then the
          // input is rewound to pos0.
          while (true) { //Count elements
            final int remaining;
            // A limit of Integer.MAX_VALUE means there is no limit, so remaining is treated as
            // none left.
            if (input.d == Integer.MAX_VALUE) { remaining = -1; }
            else { final int pos = input.b; remaining = input.d - pos; }
            if (remaining <= 0) break;
            input.f();
            ++count;
          }
          input.b(pos0, input.c);
          int index = (values == null ? 0 : values.length);
          int[] newarr = new int[index+count];
          if (index!=0){
            System.arraycopy(values, 0, newarr, 0, index);
          }
          while (index < newarr.length) //Put elements
          {
            int val = input.f();
            newarr[index] = val;
            ++index;
          }
          values = newarr;
          // back to the enclosing limit
          input.d = limit;
          input.j();
          break; }
        case 8: {
          int index = (values == null ? 0 : values.length);
          // Counts the run of consecutive tag-8 elements; the first tag has already been read.
          final int arrLength = lpz.a(input, 8);
          int[] newarr = new int[arrLength+index];
          if (index!=0) {
            System.arraycopy(values, 0, newarr, 0, index);
          }
          { int $i = index;
            // The loop stops one element short so it never reads a tag after the last element,
            // which the outer loop reads instead.
            while ( $i < newarr.length-1 )
            {
              int val = input.f();
              newarr[$i] = val;
              input.a(); // tag of the next element
              ++$i;
            }
            {
              int i = input.f();
              newarr[$i] = i;
            }
          }
          values = newarr;
        }
          break;
        }
      }
    }
    
    @Override
    public final void a(lpn output) throws lpn.a
    {
      if (values != null && values.length > 0)
      {
        for (int $ev: values)
        {
          output.a(8);
          if ($ev >= 0) output.a($ev);
          else output.a((long) $ev);
        }
      }
      super.a(output);
    }
  }
}
