/*
 * Defines three message classes that each compute their encoded size, merge fields read tag by tag
 * from an InputReader, and write themselves to an OutputWriter in the same field order the size
 * walks. Options can hold one Summary and Summary holds an array of Sample, so sizing and writing
 * descend into the children, storing each child's computed size in its cachedSize on the way.
 * Integer fields limited to a set of values are checked on read; a value outside the set is
 * rewound and handed to storeUnknownField instead of being stored. Each class starts its size with
 * the superclass size and ends its output with the superclass writeTo.
 */
package unnamed;

/**
 * Classes nested in an interface are implicitly static, so each is created on its own, as in new
 * Composite.Sample().
 */
public interface Composite {
  /**
   * optional int32 code = 1; //only 0,1,2,3,4,5,6,7,8,9 allowed
   * optional float ratio = 2;
   * optional int32 extra = 3;
   */
  public final class Sample extends ExtendableMessage<Sample> {
    /**
     * Shared empty array returned by defaultArray; volatile so the double-checked lazy creation is
     * published safely to other threads.
     */
    private static volatile Sample[] cache;
    
    /**
     * Each field stays null until set or read, and a null field is left out of both the size and
     * the output.
     */
    private Integer code = null;
    private Float ratio = null;
    private Integer extra = null;
    
    public Sample() {
      unknownFieldData = null;
      cachedSize = -1;
    }
    
    /**
     * Creates the zero-length array on first call under the lock and checks again inside it, so
     * racing callers all get the same instance; Summary starts its items with it.
     */
    public static Sample[] defaultArray() {
      if (cache == null) {
        synchronized (Internal2.LAZY_INIT_LOCK) {
          if (cache == null) {
            cache = new Sample[0];
          }
        }
      }
      return cache;
    }
    
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (code != null) {
        int value = code;
        // Tag 8 is field 1 as a varint. A negative int32 is written as a sign-extended 64-bit
        // varint, which takes 10 bytes; for example code 3 adds 1 + 1 = 2 bytes, while -1 would
        // add 1 + 10 = 11.
        size += OutputWriter.computeRawVarint32Size(8) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      if (ratio != null) {
        // One tag byte plus a fixed four bytes for the float, whatever its value.
        size += OutputWriter.computeRawVarint32Size(16) + 4;
      }
      if (extra != null) {
        int value = extra;
        size += OutputWriter.computeRawVarint32Size(24) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      return size;
    }
    
    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2 {
      // Reads tags until a tag of 0 or until storeUnknownField returns false for a tag no case
      // handles.
      while (true) {
        final int tag = input.readTag();
        switch (tag){
        default:
          if(super.storeUnknownField(input, tag)) break; else return this;
        case 0: return this;
        case 8:
          { int $b = input.bufferPos - input.bufferStart;
            int $v = input.readInt32();
            switch ($v) {
            // A value outside 0 to 9 leaves code unchanged and goes to storeUnknownField under tag
            // 8; for example 12 is kept that way, while 7 sets code.
            default: input.rewindToPositionAndTag($b, input.lastTag); storeUnknownField(input, tag); break;
            case 0: case 1: case 2: case 3: case 4:
            case 5: case 6: case 7: case 8: case 9:
              code = $v;
            }
          }
          break;
        // Tag 21 is field 2 with the fixed 32-bit wire type; the four little-endian bytes are
        // reinterpreted as float bits.
        case 21:
          ratio = Float.intBitsToFloat(input.readRawLittleEndian32());
          break;
        // Last case, so without a break control leaves the switch and the loop reads the next tag.
        case 24:
          extra = input.readInt32();
        }
      }
    }
    
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (code != null) {
        int value = code;
        output.writeRawVarint32(8);
        // Follows the size rule: a non-negative value as a 32-bit varint, a negative one
        // sign-extended into a 10-byte 64-bit varint.
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }
      if (ratio != null) {
        float value = ratio;
        output.writeFloat(2, value);
      }
      if (extra != null) {
        int value = extra;
        output.writeRawVarint32(24);
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }
      // Superclass output comes after the known fields.
      super.writeTo(output);
    }
  }
  
  /**
   * optional int32 first = 1;
   * optional int32 second = 2;
   * optional int32 third = 3;
   * repeated Sample items = 4;
   */
  public final class Summary extends ExtendableMessage<Summary> {
    private Integer first = null;
    private Integer second = null;
    private Integer third = null;
    /**
     * Never written into, because merging always builds a new array, so sharing the empty default
     * across instances is harmless.
     */
    private Sample[] items = Sample.defaultArray();
    
    public Summary() {
      unknownFieldData = null;
      cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (first != null) {
        int value = first;
        // Fields 1 to 3 use tags 8, 16 and 24, each a one-byte tag plus the same
        // negative-means-10-bytes rule as Sample.
        size += OutputWriter.computeRawVarint32Size(8) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      if (second != null) {
        int value = second;
        size += OutputWriter.computeRawVarint32Size(16) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      if (third != null) {
        int value = third;
        size += OutputWriter.computeRawVarint32Size(24) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      // Each non-null element costs tag 32, a varint length prefix and its body, whose size is
      // stored in the element's cachedSize; null elements are skipped here and in writeTo. For
      // example a Sample holding only code 3 with no superclass data has a 2-byte body and adds 1
      // + 1 + 2 = 4 bytes.
      if (items != null && items.length > 0) {
        for (final Sample value : items) {
          if (value != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int itemSize = value.computeSerializedSize();
            value.cachedSize = itemSize;
            size += tagSize + (itemSize + OutputWriter.computeRawVarint32Size(itemSize));
          }
        }
      }
      return size;
    }
    
    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int tag = input.readTag();
        switch(tag) {
        // Unknown tags go to storeUnknownField; a false result ends the merge.
        default: if (super.storeUnknownField(input, tag)) break; else return this;
        case 0: return this;
        case 8: first = input.readInt32(); break;
        case 16: second = input.readInt32(); break;
        case 24: third = input.readInt32(); break;
        // Tag 34 is field 4, length-delimited. getRepeatedFieldArrayLength gives how many elements
        // to read in this run, and they are appended after any existing items.
        case 34: {
          final int arrLength = FieldUtil.getRepeatedFieldArrayLength(input, 34);
          int index = (items == null ? 0 : items.length);
          Sample[] newarr = new Sample[arrLength+index];
          if (index!=0){
            System.arraycopy(items, 0, newarr, 0, index);
          }
          // Reads each element but the last followed by the next element's tag; the last is read
          // after the loop, so no tag past the run is consumed and the outer readTag picks up what
          // follows. The code relies on a count of at least one, since one element is always read
          // after the loop. For example two existing items and a run of three give an array of
          // five, with indexes 2 to 4 read here.
          for (; index < newarr.length-1; ++index) {
            newarr[index] = new Sample();
            input.readMessage(newarr[index]);
            input.readTag(); // tag of the next element
          }
          newarr[index] = new Sample();
          input.readMessage(newarr[index]);
          items = newarr;
        }
          break;
        }
      }
    }
    
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (first != null) {
        int value = first;
        output.writeRawVarint32(8);
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }
      if (second != null) {
        int value = second;
        output.writeRawVarint32(16);
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }
      if (third != null) {
        int value = third;
        output.writeRawVarint32(24);
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }
      if (items != null && items.length > 0) {
        for (final Sample k: items) {
          if (k != null) {
            // Field number 4 is the field whose tag 32 and length prefix were counted in
            // computeSerializedSize.
            output.writeMessage(4, k);
          }
        }
      }
      super.writeTo(output);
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
  public final class Options extends ExtendableMessage<Options> {
    /**
     * Starts as the shared empty int array; merging always builds a new array, so the shared one
     * is never written into.
     */
    private int[] packed = FieldUtil.EMPTY_INT_ARRAY;
    private Summary nested = null;
    private Integer mode = null;
    private String text = null;
    private Integer level = null;
    private Integer status = null;
    
    public Options() {
      unknownFieldData = null;
      cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Elements are written unpacked, one tag byte each, so each adds 1 plus its value size; for
      // example [0, 0] adds 2 + 2 = 4 bytes.
      if (packed != null && packed.length > 0) {
        int dataSize = 0;
        for (int $v: packed) {
          dataSize += ($v >= 0 ? OutputWriter.computeRawVarint32Size($v) : 10);
        }
        size += dataSize + (1*packed.length);
      }
      // Tag 16 plus a varint length prefix plus the Summary's own size, which is also stored in
      // its cachedSize.
      if (nested != null) {
        int tagSize = OutputWriter.computeRawVarint32Size(16);
        int value = nested.computeSerializedSize();
        nested.cachedSize = value;
        size += tagSize + value + OutputWriter.computeRawVarint32Size(value);
      }
      if (mode != null) {
        int value = mode;
        size += OutputWriter.computeRawVarint32Size(24) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      // Tag byte plus the byte length from encodedLength plus a varint prefix for that length.
      if (text != null) {
        String value = text;
        int tagSize = OutputWriter.computeRawVarint32Size(32);
        int length = OutputWriter.encodedLength((CharSequence) value);
        size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
      }
      if (level != null) {
        int value = level;
        size += OutputWriter.computeRawVarint32Size(40) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      if (status != null) {
        int value = status;
        size += OutputWriter.computeRawVarint32Size(48) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }
      return size;
    }
    
    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2 {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
        default: if (super.storeUnknownField(input, tag)) break; else return this;
        case 0: return this;
        // Field 1 in packed form: a length, then varints up to that length. The pushed limit
        // confines both passes below to the block, and the previous limit returned by pushLimit is
        // restored at the end.
        case 10: {
          // limit reading to the packed block
          final int limit = input.pushLimit(input.readInt32());
          final int pos0 = input.bufferPos - input.bufferStart;
          int count = 0;
          // First pass counts only zeros, the one accepted value, so the new array can be sized
          // exactly; remaining is -1 when no limit is set, which ends the pass at once.
          while (true) { //Count accepted elements
            final int remaining;
            if (input.currentLimit == Integer.MAX_VALUE) { remaining = -1; }
            else { final int pos = input.bufferPos; remaining = input.currentLimit - pos; }
            if (remaining <= 0) break;
            switch (input.readInt32()) {
            case 0:
              ++count;
            }
          }
          // The second pass runs only when at least one zero was found, and starts by rewinding to
          // the start of the block.
          if (count != 0) {
            input.rewindToPositionAndTag(pos0, input.lastTag);
            // Accepted zeros are appended after any values already in packed.
            int index = (packed == null ? 0 : packed.length);
            int[] newarr = new int[index+count];
            if (index!=0) {
              System.arraycopy(packed, 0, newarr, 0, index);
            }
            while (true) {
              final int remaining;
              if (input.currentLimit == Integer.MAX_VALUE) { remaining = -1; }
              else { final int pos = input.bufferPos; remaining = input.currentLimit - pos; }
              if (remaining <= 0) break;
              int valuePos = input.bufferPos - input.bufferStart;
              int value = input.readInt32();
              // Example: a block holding the varints 0, 5, 0 counts two zeros, appends two zeros
              // to packed, and hands the 5 to storeUnknownField under tag 8, the unpacked tag of
              // field 1.
              switch (value) {
              case 0:
                newarr[index] = value;
                ++index;
                break;
              default:
                // keep other values as unknown field 1
                input.rewindToPositionAndTag(valuePos, input.lastTag);
                storeUnknownField(input, 8);
                break;
              }
            }
            packed = newarr;
          }
          // back to the enclosing limit
          input.currentLimit = limit;
          // With the line before, returns reading to the limit that was in force before the block,
          // so the rest of the message is read normally.
          input.recomputeBufferSizeAfterLimit();
          break; }
        // Field 1 unpacked: a run of single varints. Zeros are collected in read and other values
        // are rewound and stored as unknown under this tag. If packed was empty and every value
        // was zero, read becomes packed as is; otherwise the zeros are appended. For example
        // existing [0] and a run 0, 7, 0 give [0, 0, 0].
        case 8: {
          final int arrLength = FieldUtil.getRepeatedFieldArrayLength(input, 8);
          int[] read = new int[arrLength];
          int count = 0;
          for (int $i = 0; $i < arrLength; ++$i) {
            // A tag sits between consecutive elements of the run, so one is read before each
            // element after the first.
            if ($i != 0) input.readTag(); // tag of the next element
            int pos0 = input.bufferPos - input.bufferStart;
            int value = input.readInt32();
            switch (value) {
            case 0:
              read[count] = value;
              ++count;
              break;
            default:
              input.rewindToPositionAndTag(pos0, input.lastTag);
              storeUnknownField(input, tag);
              break;
            }
          }
          if (count != 0) {
            int index = (packed==null ? 0 : packed.length);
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
          // A repeated field 2 merges into the existing Summary instead of replacing it.
          if (nested == null) { nested = new Summary(); }
          input.readMessage(nested);
          break;
        // mode accepts 0 to 9, level 0 to 3 and status 0 to 2; any other value is rewound and kept
        // through storeUnknownField with its tag, leaving the field unchanged.
        case 24: {
          int $b = input.bufferPos - input.bufferStart;
          int $v = input.readInt32();
          switch ($v) {
          default: input.rewindToPositionAndTag($b, input.lastTag); storeUnknownField(input, tag); break;
          case 0: case 1: case 2: case 3: case 4:
          case 5: case 6: case 7: case 8: case 9:
            mode = $v;
          }
          break;
        }
        case 34:
          // Tag 34 is field 4 as a length-delimited string.
          text = input.readString();
          break;
        case 40: {
          int $b = input.bufferPos - input.bufferStart;
          int $v = input.readInt32();
          switch ($v) {
          default: input.rewindToPositionAndTag($b, input.lastTag); storeUnknownField(input, tag); break;
          case 0: case 1: case 2: case 3:
            level = $v;
          }
          break;
        }
        // Last case, so no break is needed for the loop to read the next tag.
        case 48: {
          int $b = input.bufferPos - input.bufferStart;
          int $v = input.readInt32();
          switch ($v) {
          default: input.rewindToPositionAndTag($b, input.lastTag); storeUnknownField(input, tag); break;
          case 0: case 1: case 2:
            status = $v;
          }
        }
        }
      }
    }
    
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // Always written unpacked, tag 8 before each element, whichever form the values were read
      // in.
      if (packed != null && packed.length > 0) {
        for (int $ev: packed) {
          output.writeRawVarint32(8);
          if ($ev >= 0) output.writeRawVarint32($ev);
          else output.writeRawVarint64((long) $ev);
        }
      }
      if (nested != null) {
        // Local copies here shadow the fields of the same name.
        Summary nested = this.nested;
        output.writeMessage(2, nested);
      }
      if (mode != null) {
        int mode = this.mode;
        output.writeRawVarint32(24);
        if (mode >= 0) output.writeRawVarint32(mode);
        else output.writeRawVarint64((long) mode);
      }
      if (text != null) {
        String text = this.text;
        output.writeString(4, text);
      }
      if (level != null) {
        int level = this.level;
        output.writeRawVarint32(40);
        if (level >= 0) output.writeRawVarint32(level);
        else output.writeRawVarint64((long) level);
      }
      if (status != null) {
        int status = this.status;
        output.writeRawVarint32(48);
        if (status >= 0) output.writeRawVarint32(status);
        else output.writeRawVarint64((long) status);
      }
      super.writeTo(output);
    }
  }
}
