package unnamed;

public interface Composite {
  /**
   * optional int32 code = 1; //only 0,1,2,3,4,5,6,7,8,9 allowed
   * optional float ratio = 2;
   * optional int32 extra = 3;
   */
  public final class Sample extends lpp<Sample> {
    private static volatile Sample[] cache;
    
    private Integer code = null;
    private Float ratio = null;
    private Integer extra = null;
    
    public Sample() {
      w = null;
      x = -1;
    }
    
    /**
     * Shares one empty array across all instances; double-checked locking on a volatile field
     * allocates it only once.
     */
    public static Sample[] defaultArray() {
      if (cache == null) {
        synchronized (lpt.b) {
          if (cache == null) {
            cache = new Sample[0];
          }
        }
      }
      return cache;
    }
    
    @Override
    protected final int a() {
      int size = super.a();
      if (code != null) {
        int value = code;
        size += lpn.b(8) + (value >= 0 ? lpn.b(value) : 10);
      }
      if (ratio != null) {
        // A float uses wire type 5, a fixed 4 bytes, plus the tag.
        size += lpn.b(16) + 4;
      }
      if (extra != null) {
        int value = extra;
        size += lpn.b(24) + (value >= 0 ? lpn.b(value) : 10);
      }
      return size;
    }
    
    @Override
    public final lpv a(lpm input) throws lpu {
      while (true) {
        final int tag = input.a();
        switch (tag){
        default:
          if(super.a(input, tag)) break; else return this;
        case 0: return this;
        case 8:
          { int $b = input.b - input.a;
            int $v = input.f();
            switch ($v) {
            default: input.b($b, input.c); a(input, tag); break;
            case 0: case 1: case 2: case 3: case 4:
            case 5: case 6: case 7: case 8: case 9:
              code = $v;
            }
          }
          break;
        // Tag 21 is field 2 with wire type 5, a 32-bit fixed value.
        case 21:
          ratio = Float.intBitsToFloat(input.h());
          break;
        case 24:
          extra = input.f();
        }
      }
    }
    
    @Override
    public final void a(lpn output) throws lpn.a {
      if (code != null) {
        int value = code;
        output.a(8);
        if (value >= 0) output.a(value);
        else output.a((long) value);
      }
      if (ratio != null) {
        float value = ratio;
        output.a(2, value);
      }
      if (extra != null) {
        int value = extra;
        output.a(24);
        if (value >= 0) output.a(value);
        else output.a((long) value);
      }
      super.a(output);
    }
  }
  
  /**
   * optional int32 first = 1;
   * optional int32 second = 2;
   * optional int32 third = 3;
   * repeated Sample items = 4;
   */
  public final class Summary extends lpp<Summary> {
    private Integer first = null;
    private Integer second = null;
    private Integer third = null;
    private Sample[] items = Sample.defaultArray();
    
    public Summary() {
      w = null;
      x = -1;
    }
    
    @Override
    protected final int a() {
      int size = super.a();
      if (first != null) {
        int value = first;
        size += lpn.b(8) + (value >= 0 ? lpn.b(value) : 10);
      }
      if (second != null) {
        int value = second;
        size += lpn.b(16) + (value >= 0 ? lpn.b(value) : 10);
      }
      if (third != null) {
        int value = third;
        size += lpn.b(24) + (value >= 0 ? lpn.b(value) : 10);
      }
      if (items != null && items.length > 0) {
        for (final Sample value : items) {
          if (value != null) {
            // Null entries are skipped both here and when writing, so the size and the output
            // match.
            int tagSize = lpn.b(32);
            int itemSize = value.a();
            // Each item's size is cached in x so that writing the length prefix reuses it.
            value.x = itemSize;
            size += tagSize + (itemSize + lpn.b(itemSize));
          }
        }
      }
      return size;
    }
    
    @Override
    public final lpv a(lpm input) {
      while (true) {
        int tag = input.a();
        switch(tag) {
        default: if (super.a(input, tag)) break; else return this;
        case 0: return this;
        case 8: first = input.f(); break;
        case 16: second = input.f(); break;
        case 24: third = input.f(); break;
        case 34: {
          // Reads the whole run of consecutive tag-34 items and appends them after any items
          // already held.
          final int arrLength = lpz.a(input, 34);
          int index = (items == null ? 0 : items.length);
          Sample[] newarr = new Sample[arrLength+index];
          if (index!=0){
            System.arraycopy(items, 0, newarr, 0, index);
          }
          // The last item is parsed outside the loop so that no tag is read past it.
          for (; index < newarr.length-1; ++index) {
            newarr[index] = new Sample();
            input.a(newarr[index]);
            input.a(); // tag of the next element
          }
          newarr[index] = new Sample();
          input.a(newarr[index]);
          items = newarr;
        }
          break;
        }
      }
    }
    
    @Override
    public final void a(lpn output) throws lpn.a {
      if (first != null) {
        int value = first;
        output.a(8);
        if (value >= 0) output.a(value);
        else output.a((long) value);
      }
      if (second != null) {
        int value = second;
        output.a(16);
        if (value >= 0) output.a(value);
        else output.a((long) value);
      }
      if (third != null) {
        int value = third;
        output.a(24);
        if (value >= 0) output.a(value);
        else output.a((long) value);
      }
      if (items != null && items.length > 0) {
        for (final Sample k: items) {
          if (k != null) {
            output.a(4, k);
          }
        }
      }
      super.a(output);
    }
  }
    
  /**
   * repeated int32 packed = 1; //only 0 allowed
   * optional Summary nested = 2;
   * optional int32 mode = 3; //only 0..9 allowed
   * optional string text = 4;
   * optional int32 level = 5; //only 0..3 allowed
   * optional int32 status = 6; //only 0..2 allowed
   */
  public final class Options extends lpp<Options> {
    private int[] packed = lpz.e;
    private Summary nested = null;
    private Integer mode = null;
    private String text = null;
    private Integer level = null;
    private Integer status = null;
    
    public Options() {
      w = null;
      x = -1;
    }
    
    @Override
    protected final int a() {
      int size = super.a();
      if (packed != null && packed.length > 0) {
        int dataSize = 0;
        for (int $v: packed) {
          dataSize += ($v >= 0 ? lpn.b($v) : 10);
        }
        // One tag byte per element, because a packed field is written here as unpacked tag-8
        // values.
        size += dataSize + (1*packed.length);
      }
      if (nested != null) {
        int tagSize = lpn.b(16);
        int value = nested.a();
        nested.x = value;
        // The nested size is cached in x, and the length prefix costs lpn.b(value) bytes.
        size += tagSize + value + lpn.b(value);
      }
      if (mode != null) {
        int value = mode;
        size += lpn.b(24) + (value >= 0 ? lpn.b(value) : 10);
      }
      if (text != null) {
        String value = text;
        int tagSize = lpn.b(32);
        int length = lpn.a((CharSequence) value);
        size += tagSize + (length + lpn.b(length));
      }
      if (level != null) {
        int value = level;
        size += lpn.b(40) + (value >= 0 ? lpn.b(value) : 10);
      }
      if (status != null) {
        int value = status;
        size += lpn.b(48) + (value >= 0 ? lpn.b(value) : 10);
      }
      return size;
    }
    
    @Override
    public final lpv a(lpm input) throws lpu {
      while (true) {
        final int tag = input.a();
        switch (tag) {
        default: if (super.a(input, tag)) break; else return this;
        case 0: return this;
        case 10: {
          // limit reading to the packed block
          final int limit = input.b(input.f());
          final int pos0 = input.b - input.a;
          int count = 0;
          // Only the value 0 is accepted, so only zeros are counted toward the new array's size.
          while (true) { //Count accepted elements
            final int remaining;
            if (input.d == Integer.MAX_VALUE) { remaining = -1; }
            else { final int pos = input.b; remaining = input.d - pos; }
            if (remaining <= 0) break;
            switch (input.f()) {
            case 0:
              ++count;
            }
          }
          // With no accepted values the block is skipped by restoring the limit, and rejected
          // values are not kept as unknown fields.
          if (count != 0) {
            input.b(pos0, input.c);
            int index = (packed == null ? 0 : packed.length);
            int[] newarr = new int[index+count];
            if (index!=0) {
              System.arraycopy(packed, 0, newarr, 0, index);
            }
            while (true) {
              final int remaining;
              if (input.d == Integer.MAX_VALUE) { remaining = -1; }
              else { final int pos = input.b; remaining = input.d - pos; }
              if (remaining <= 0) break;
              int valuePos = input.b - input.a;
              int value = input.f();
              switch (value) {
              case 0:
                newarr[index] = value;
                ++index;
                break;
              default:
                // keep other values as unknown field 1
                input.b(valuePos, input.c);
                // Rejected values are stored as unpacked field 1, with tag 8, in the unknown
                // fields.
                a(input, 8);
                break;
              }
            }
            packed = newarr;
          }
          // back to the enclosing limit
          input.d = limit;
          input.j();
          break; }
        case 8: {
          final int arrLength = lpz.a(input, 8);
          int[] read = new int[arrLength];
          int count = 0;
          for (int $i = 0; $i < arrLength; ++$i) {
            // The tag of the first element was already read by the outer loop, so later tags are
            // consumed here.
            if ($i != 0) input.a(); // tag of the next element
            int pos0 = input.b - input.a;
            int value = input.f();
            switch (value) {
            case 0:
              read[count] = value;
              ++count;
              break;
            default:
              // A nonzero value is rewound and saved as an unknown tag-8 field, and it leaves a
              // zero slot unused at the end of read.
              input.b(pos0, input.c);
              a(input, tag);
              break;
            }
          }
          if (count != 0) {
            int index = (packed==null ? 0 : packed.length);
            // If this is the first data and nothing was rejected, the read array is used directly
            // without copying.
            if (index == 0 && count == read.length) {
              packed = read;
            } else {
              int[] newarr = new int[index+count];
              if (index!=0) {
                System.arraycopy(packed, 0, newarr, 0, index);
              }
              System.arraycopy(read, 0, newarr, index, count);
              packed = newarr;
            }
          }
        }
          break;
        case 18:
          // Repeated field-2 messages merge into a single Summary.
          if (nested == null) { nested = new Summary(); }
          input.a(nested);
          break;
        case 24: {
          int $b = input.b - input.a;
          int $v = input.f();
          switch ($v) {
          // Modes outside 0..9 are kept as unknown fields, and any earlier mode stays.
          default: input.b($b, input.c); a(input, tag); break;
          case 0: case 1: case 2: case 3: case 4:
          case 5: case 6: case 7: case 8: case 9:
            mode = $v;
          }
          break;
        }
        case 34:
          text = input.d();
          break;
        case 40: {
          int $b = input.b - input.a;
          int $v = input.f();
          switch ($v) {
          // Levels outside 0..3 are kept as unknown fields.
          default: input.b($b, input.c); a(input, tag); break;
          case 0: case 1: case 2: case 3:
            level = $v;
          }
          break;
        }
        case 48: {
          int $b = input.b - input.a;
          int $v = input.f();
          switch ($v) {
          // Statuses outside 0..2 are kept as unknown fields.
          default: input.b($b, input.c); a(input, tag); break;
          case 0: case 1: case 2:
            status = $v;
          }
        }
        }
      }
    }
    
    @Override
    public final void a(lpn output) throws lpn.a {
      if (packed != null && packed.length > 0) {
        for (int $ev: packed) {
          output.a(8);
          if ($ev >= 0) output.a($ev);
          else output.a((long) $ev);
        }
      }
      if (nested != null) {
        Summary nested = this.nested;
        output.a(2, nested);
      }
      if (mode != null) {
        int mode = this.mode;
        output.a(24);
        if (mode >= 0) output.a(mode);
        else output.a((long) mode);
      }
      if (text != null) {
        String text = this.text;
        output.a(4, text);
      }
      if (level != null) {
        int level = this.level;
        output.a(40);
        if (level >= 0) output.a(level);
        else output.a((long) level);
      }
      if (status != null) {
        int status = this.status;
        output.a(48);
        if (status >= 0) output.a(status);
        else output.a((long) status);
      }
      super.a(output);
    }
  }
}
