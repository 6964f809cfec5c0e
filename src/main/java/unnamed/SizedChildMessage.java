/*
 * Holds an optional int at field 1 and an optional ChildDetail at field 2. Sizing adds the tag and
 * varint bytes for the int, and the tag, length prefix and body for the child, caching the child's
 * size. writeTo reuses that cache for the prefix and then writes the child. During parsing, tags
 * other than 8 and 18 go to the base class.
 */
package unnamed;

public final class SizedChildMessage extends ExtendableMessage<SizedChildMessage> {

    /**
     * The local size in computeSerializedSize shadows this field, which is why that method uses
     * this.size and size2.
     */
    public Integer size = null;
    public ChildDetail child = null;

    public SizedChildMessage() {
        super();
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.size != null) {
            int size2 = this.size;
            int i = OutputWriter.computeRawVarint32Size(8);
            // A value of -1 takes ten bytes; 127 fits in one byte and 128 needs two.
            int l = size2 >= 0 ? OutputWriter.computeRawVarint32Size(size2) : 10;
            size += l + i;
        }
        if (child != null) {
            Message2 child = this.child;
            int i = OutputWriter.computeRawVarint32Size(16);
            int l = child.computeSerializedSize();
            child.cachedSize = l;
            size += i + (l + OutputWriter.computeRawVarint32Size(l));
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
                case 18: {
                    if (child == null) {
                        // Later field 2 entries merge into this same child.
                        child = new ChildDetail();
                    }
                    input.readMessage(child);
                    break;
                }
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
        if (child != null) {
            Message2 child = this.child;
            output.writeRawVarint32(18);
            // The child's size is computed here only when computeSerializedSize has not already
            // cached it.
            if (child.cachedSize < 0) {
                child.cachedSize = child.computeSerializedSize();
            }
            output.writeRawVarint32(child.cachedSize);
            child.writeTo(output);
        }
        super.writeTo(output);
    }
}
