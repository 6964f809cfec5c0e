/*
 * Holds one optional nested message and one optional int32 and moves them between an InputReader
 * and an OutputWriter in a tag-plus-varint wire format. mergeFrom fills the fields tag by tag,
 * computeSerializedSize totals the encoded length, and writeTo emits the bytes. The size pass
 * stores the nested message's length in its cachedSize, and writeTo uses that value as the length
 * prefix, so sizing before writing keeps the prefix in step with the body.
 */
package unnamed;

public final class Container extends ExtendableMessage<Container> {
    // The child's message is lost; its fields are kept as unknown ones.
    private EmptyMessage child = null;
    private Integer limit = null;

    /**
     * A cachedSize of -1 marks the size as not yet computed.
     */
    public Container() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int bytes = super.computeSerializedSize();
        if (child != null) {
            final Message2 message = child;
            final int expectedSize = OutputWriter.computeRawVarint32Size(8);
            final int subsize = message.computeSerializedSize();
            message.cachedSize = subsize;
            // The key byte comes first, then the length prefix, then the body: a 200-byte body
            // adds 1 + 2 + 200 = 203 bytes, because 200 needs two varint bytes.
            bytes += expectedSize + (subsize + OutputWriter.computeRawVarint32Size(subsize));
        }
        if (limit != null) {
            final int tag = limit;
            final int expectedSize = OutputWriter.computeRawVarint32Size(16);
            // negative values always take ten bytes
            bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
        }
        return bytes;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input) {
        // Reads tags until a zero tag or until storeUnknownField declines one. A second tag 10
        // merges into the existing child instead of replacing it, while a second tag 16 overwrites
        // limit.
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    if (child == null) {
                        child = new EmptyMessage();
                    }
                    input.readMessage(child);
                    break;
                }
                case 16: {
                    limit = input.readInt32();
                    break;
                }
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (child != null) {
            final Message2 message = child;
            output.writeRawVarint32(10);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (limit != null) {
            final int tag = limit;
            output.writeRawVarint32(16);
            if (tag >= 0) {
                output.writeRawVarint32(tag);
            } else {
                // negative values are written as 64-bit varints
                output.writeRawVarint64((long) tag);
            }
        }
        // The base class's part comes last, after both known fields, which matches the order of
        // the size count.
        super.writeTo(output);
    }
}
