/*
 * Limits is a message with two optional int32 values: minValue under tag 8 and maxValue under tag
 * 16. It follows the usual varint rule for a negative int32, which is sign-extended to 64 bits and
 * written with writeRawVarint64, so it always takes ten bytes. computeSerializedSize reflects this
 * by counting 10 for such a value instead of a 32-bit varint size. Unknown tags go to the base
 * class, and the base output follows both fields when writing.
 */
package unnamed;

public final class Limits extends ExtendableMessage<Limits>
{

    public Limits()
    {
        minValue = null;
        maxValue = null;
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize()
    {
        int computeMessageSize = super.computeSerializedSize();
        if(minValue != null)
        {
            Integer value = minValue;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int valueSize;
            // Example: 5 costs one value byte plus one tag byte, 2 in all, while -1 costs 10 plus
            // 1, 11 in all.
            if(value.intValue() >= 0)
                valueSize = OutputWriter.computeRawVarint32Size(value.intValue());
            else
                valueSize = 10;
            computeMessageSize += valueSize + tagSize;
        }
        if(maxValue != null)
        {
            Integer value = maxValue;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int valueSize;
            if(value.intValue() >= 0)
                valueSize = OutputWriter.computeRawVarint32Size(value.intValue());
            else
                valueSize = 10;
            computeMessageSize += valueSize + tagSize;
        }
        return computeMessageSize;
    }

    @Override
    public final Message2 mergeFrom(InputReader pMessage)
    {
        do
        {
            int tag = pMessage.readTag();
            switch(tag)
            {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    // A later tag 8 overwrites any earlier value.
                    minValue = Integer.valueOf(pMessage.readInt32());
                    break;

                case 16: // '\020'
                    maxValue = Integer.valueOf(pMessage.readInt32());
                    break;

                default:
                    if(!super.storeUnknownField(pMessage, tag))
                        return this;
                    break;
            }
        }
        while(true);
    }

    @Override
    public final void writeTo(OutputWriter pMessage)
        throws OutputWriter.BufferOverflowException
    {
        if(minValue != null)
        {
            Integer value = minValue;
            pMessage.writeRawVarint32(8);
            // This must use the same sign split as computeSerializedSize, or the parent's length
            // prefix would disagree with the bytes written.
            if(value.intValue() >= 0)
                pMessage.writeRawVarint32(value.intValue());
            else
                pMessage.writeRawVarint64(value.intValue());
        }
        if(maxValue != null)
        {
            Integer value = maxValue;
            pMessage.writeRawVarint32(16);
            if(value.intValue() >= 0)
                pMessage.writeRawVarint32(value.intValue());
            else
                pMessage.writeRawVarint64(value.intValue());
        }
        super.writeTo(pMessage);
    }

    /**
     * Null means absent. The constructor and the initializer both set these fields to null.
     */
    private Integer minValue;
    private Integer maxValue;

    {
        minValue = null;
        maxValue = null;
    }
}
