/*
 * Holds two optional 32-bit integers and carries them through the protocol buffer wire format.
 * computeSerializedSize counts the same bytes that writeTo writes, including the superclass's
 * data. mergeFrom fills the fields back from an InputReader until the input ends or the superclass
 * turns down a key.
 */
package unnamed;

public final class PagingOptions extends ExtendableMessage<PagingOptions> {

    private Integer limit = null;

    private Integer offset = null;

    /**
     * Both integers start null, and a null field is neither counted nor written.
     */
    public PagingOptions() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {

        int size = super.computeSerializedSize();
        if(limit != null) {
            int limitValue = limit.intValue();
            // A value from 0 to 127 costs one byte. A negative value, such as an offset of -1,
            // costs 10 bytes because writeTo sign-extends it to a 64-bit varint.
            size += OutputWriter.computeRawVarint32Size(8) + (limitValue >= 0 ? OutputWriter.computeRawVarint32Size(limitValue) : 10);
        }
        if(offset != null) {
            int offsetValue = offset.intValue();
            size += OutputWriter.computeRawVarint32Size(16) + (offsetValue >= 0 ? OutputWriter.computeRawVarint32Size(offsetValue) : 10);
        }

        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        do {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 8:
                    // If the key appears again, the new value overwrites the earlier one.
                    limit = Integer.valueOf(input.readUInt32());
                    break;
                case 16:
                    offset = Integer.valueOf(input.readUInt32());
                    break;
                default:
                    // Any other key goes to the superclass; if it returns false, the message is
                    // returned as read so far.
                    if(super.storeUnknownField(input, tag))
                        break;
                    return this;
            }
        } while(true);
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {

        if(limit != null) {
            int limitValue = limit.intValue();
            output.writeRawVarint32(8);
            // Negative values take the 64-bit path so that they match the 10 bytes counted in
            // computeSerializedSize.
            if(limitValue >= 0)
                output.writeRawVarint32(limitValue);
            else
                output.writeRawVarint64(limitValue);
        }
        if(offset != null) {
            int offsetValue = offset.intValue();
            output.writeRawVarint32(16);
            if(offsetValue >= 0)
                output.writeRawVarint32(offsetValue);
            else
                output.writeRawVarint64(offsetValue);
        }

        super.writeTo(output);
    }

}
