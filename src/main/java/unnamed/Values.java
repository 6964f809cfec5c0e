/*
 * Two messages: one with a single optional int64, and one that holds the first as an optional
 * child. Each sizes, merges and writes its field the same way and leaves it out while null.
 */
package unnamed;

public interface Values
{
  /**
   * optional int64 value = 1;
   */
  public final class LongFieldMessage extends ExtendableMessage<LongFieldMessage>
  {
    /**
     * 1, long
     */
    private Long value = null;
    
    public LongFieldMessage()
    {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (value!=null)
      {
        final long value = this.value;
        // Tag 8 plus the long's varint size; for example value 300 adds 1 + 2 = 3 bytes.
        size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(value);
      }
      return size;
    }
    
    @Override
    public final Message2 mergeFrom(InputReader input)
    {
      while (true)
      {
        final int tag = input.readTag();
        switch (tag) {
        default: if (super.storeUnknownField(input, tag)) break; else return this;
        case 0: return this;
        // Only tag 8 is handled; if the field repeats, the last value read wins.
        case 8:
          value = input.readRawVarint64();
        }
      }
    }
    
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException
    {
      if (value!=null)
      {
        final long value = this.value;
        output.writeRawVarint32(8);
        output.writeRawVarint64(value);
      }
      super.writeTo(output);
    }
  }
  
  /**
   * optional LongFieldMessage nested = 1;
   */
  public final class NestedMessage extends ExtendableMessage<NestedMessage>
  {
    private LongFieldMessage nested = null;
    
    public NestedMessage()
    {
      unknownFieldData = null;
      cachedSize = -1;
    }
    
    @Override
    protected final int computeSerializedSize()
    {
      int size = super.computeSerializedSize();
      if (nested != null)
      {
        // Tag 10 byte, then the child's size, which is stored in its cachedSize, plus its varint
        // length prefix; for example a child holding 300 with no other data adds 1 + 3 + 1 = 5.
        size += OutputWriter.computeRawVarint32Size(8);
        int i = nested.computeSerializedSize();
        nested.cachedSize = i;
        size += i + OutputWriter.computeRawVarint32Size(i);
      }
      return size;
    }
    
    @Override
    public final Message2 mergeFrom(InputReader input)
    {
      while (true)
      {
        int tag = input.readTag();
        switch (tag) {
        default: if (super.storeUnknownField(input, tag)) break; else return this;
        case 0: return this;
        case 10:
          // A repeated field 1 merges into the existing child instead of replacing it, so a later
          // occurrence overwrites only what it sets.
          if (nested == null) { nested = new LongFieldMessage(); }
          input.readMessage(nested);
        }
      }
    }
    
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException
    {
      if (nested != null)
      {
        output.writeMessage(1, nested);
      }
      super.writeTo(output);
    }
  }
}
