/*
 * Message with three string fields, a restricted int kind and a 64-bit amount, each sized, merged
 * from its tag and written in field order 1 to 5, with unset fields left out. Strings and amount
 * use null for unset, while kind uses Integer.MIN_VALUE.
 */
package unnamed;

public final class Record9 extends ExtendableMessage<Record9>
{
  public String label = null; //1, String
  public String tag = null;   //2, String
  /**
   * Integer.MIN_VALUE means unset; reading only stores 0, 1 or 2, but any other value assigned
   * directly is still sized and written.
   */
  public int kind = Integer.MIN_VALUE; //3, int
  public Long amount = null;  //4, long
  public String note = null;  //5, String
  
  public Record9()
  {
    cachedSize = -1;
  }
  
  @Override
  protected final int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if (label != null)
    {
      final String label = this.label;
      final int tagSize = OutputWriter.computeRawVarint32Size(8);
      final int length = OutputWriter.encodedLength((CharSequence) label);
      size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (tag != null)
    {
      final String tag = this.tag;
      final int tagSize = OutputWriter.computeRawVarint32Size(16);
      final int length = OutputWriter.encodedLength((CharSequence) tag);
      size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
    }
    if (kind != Integer.MIN_VALUE)
    {
      final int b = this.kind;
      // Tag 24 plus the value's varint size, or 10 bytes when negative; for example kind 2 adds 1
      // + 1 = 2.
      size += OutputWriter.computeRawVarint32Size(24) + (b >= 0 ? OutputWriter.computeRawVarint32Size(b) : 10);
    }
    if (amount != null)
    {
      final long value = this.amount;
      // computeRawVarint64Size sizes the long directly, negative values included, so no separate
      // negative case is needed.
      size += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint64Size(value);
    }
    if (note != null)
    {
      final String note = this.note;
      final int tagSize = OutputWriter.computeRawVarint32Size(40);
      final int length = OutputWriter.encodedLength((CharSequence) note);
      size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
    }
    return size;
  }
  
  @Override
  public final Message2 mergeFrom(InputReader input)
  {
    while (true)
    {
      // This local tag shadows the tag field, which is why the field-2 string is stored through
      // this.tag.
      final int tag = input.readTag();
      switch (tag)
      {
      default:
        if (!super.storeUnknownField(input, tag)){
          return this;
        }
        break;
      case 0:
        return this;
      case 10:
        label = input.readString();
        break;
      case 18:
        this.tag = input.readString();
        break;
      case 24:
        // A value outside 0 to 2 is rewound and kept through storeUnknownField under tag 24, and
        // kind keeps its previous value.
        int pos0 = input.bufferPos - input.bufferStart;
        int kind = input.readInt32();
        switch (kind)
        {
        default:
          input.rewindToPositionAndTag(pos0, input.lastTag);
          storeUnknownField(input, tag);
          break;
        case 0:
        case 1:
        case 2:
          this.kind = kind;
          break;
        }
        break;
      case 32:
        amount = input.readRawVarint64();
        break;
      // Last case, so control leaves the switch without a break and the loop reads the next tag.
      case 42:
        note = input.readString();
      }
    }
  }
  
  @Override
  public final void writeTo(OutputWriter output)
    throws OutputWriter.BufferOverflowException
  {
    if (label != null)
    {
      final String text = this.label;
      output.writeString(1, text);
    }
    if (tag != null)
    {
      final String text = this.tag;
      output.writeString(2, text);
    }
    if (kind != Integer.MIN_VALUE)
    {
      final int kind = this.kind;
      output.writeRawVarint32(24);
      if (kind >= 0) output.writeRawVarint32(kind);
      else output.writeRawVarint64((long) kind);
    }
    if (amount != null)
    {
      final long amount = this.amount;
      output.writeRawVarint32(32);
      output.writeRawVarint64(amount);
    }
    if (note != null)
    {
      final String note = this.note;
      output.writeString(5, note);
    }
    super.writeTo(output);
  }
}
