/*
 * Holds a repeated int32 field that merges both the packed form, tag 10 with a length followed by
 * varints, and the unpacked form, tag 8 before each value, into one array, always appending to
 * what is already there. It is written back unpacked, and the size is computed to match that form.
 */
package unnamed;

public interface Numbers
{
  /**
   * repeated int32 values = 1; read packed or unpacked, written unpacked
   */
  public final class PackedIntArray extends ExtendableMessage<PackedIntArray>
  {
    private int[] values = FieldUtil.EMPTY_INT_ARRAY;
    
    public PackedIntArray()
    {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      // One tag byte per element plus each value's varint size, 10 bytes when negative; for
      // example [1, -1] adds (1 + 10) + 2 = 13.
      if (values!=null && values.length>0) {
        int dataSize = 0;
        for (int $v: values) {
          dataSize += ($v >= 0 ? OutputWriter.computeRawVarint32Size($v) : 10);
        }
        size += dataSize + (1*values.length);
      }
      return size;
    }
    
    @Override
    public final Message2 mergeFrom(InputReader input) throws ParseException2
    {
      while (true)
      {
        final int tag = input.readTag();
        switch (tag)
        {
        default:
          if (super.storeUnknownField(input, tag)) break;
          else return this;
        case 0:
          return this;
        case 10: {
          // limit reading to the packed block
          final int limit = input.pushLimit(input.readInt32());
          final int pos0 = input.bufferPos - input.bufferStart;
          int count = 0;
          // Counts every varint before the limit, then rewinds so the second loop reads exactly
          // that many; for example a block of three values appended to two existing ones gives
          // five.
          while (true) { //Count elements
            final int remaining;
            if (input.currentLimit == Integer.MAX_VALUE) { remaining = -1; }
            else { final int pos = input.bufferPos; remaining = input.currentLimit - pos; }
            if (remaining <= 0) break;
            input.readInt32();
            ++count;
          }
          input.rewindToPositionAndTag(pos0, input.lastTag);
          int index = (values == null ? 0 : values.length);
          int[] newarr = new int[index+count];
          if (index!=0){
            System.arraycopy(values, 0, newarr, 0, index);
          }
          while (index < newarr.length) //Put elements
          {
            int val = input.readInt32();
            newarr[index] = val;
            ++index;
          }
          values = newarr;
          // back to the enclosing limit
          input.currentLimit = limit;
          // Restores the limit returned by pushLimit so reading continues in the enclosing
          // message.
          input.recomputeBufferSizeAfterLimit();
          break; }
        case 8: {
          int index = (values == null ? 0 : values.length);
          final int arrLength = FieldUtil.getRepeatedFieldArrayLength(input, 8);
          int[] newarr = new int[arrLength+index];
          if (index!=0) {
            System.arraycopy(values, 0, newarr, 0, index);
          }
          { int $i = index;
            // Reads a tag after each element but the last, leaving the tag after the run to the
            // outer readTag; the last element is read after the loop, so the run must hold at
            // least one element.
            while ( $i < newarr.length-1 )
            {
              int val = input.readInt32();
              newarr[$i] = val;
              input.readTag(); // tag of the next element
              ++$i;
            }
            {
              int i = input.readInt32();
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
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException
    {
      if (values != null && values.length > 0)
      {
        for (int $ev: values)
        {
          output.writeRawVarint32(8);
          if ($ev >= 0) output.writeRawVarint32($ev);
          else output.writeRawVarint64((long) $ev);
        }
      }
      super.writeTo(output);
    }
  }
}
