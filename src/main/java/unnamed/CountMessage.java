/*
 * Holds one optional int as field 1, sent as a varint after tag 8. computeSerializedSize and
 * writeTo count and emit the same bytes, and mergeFrom fills the field from tag 8. Every other
 * nonzero tag goes to the base class.
 */
package unnamed;

public final class CountMessage extends ExtendableMessage<CountMessage> {

    /**
     * Null means absent, so the field is neither sized nor written.
     */
    private Integer size = null;

    public CountMessage() {
        super();
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.size != null) {
            int size2 = this.size;
            int i = OutputWriter.computeRawVarint32Size(8);
            // A negative value is written as a sign-extended 64-bit varint and always takes ten
            // bytes; 300 needs two bytes, giving 1 + 2 = 3 with the tag.
            int l = size2 >= 0 ? OutputWriter.computeRawVarint32Size(size2) : 10;
            size += l + i;
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        for (; ; ) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    size = input.readInt32();
                    break;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (size != null) {
            int size = this.size;
            output.writeRawVarint32(8);
            if (size >= 0) {
                output.writeRawVarint32(size);
            } else {
                output.writeRawVarint64(size);
            }
        }
        super.writeTo(output);
    }
}
