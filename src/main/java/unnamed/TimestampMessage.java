/*
 * Wraps one optional 64-bit value at tag 24, sizing, parsing and writing it as a varint, with the
 * base class adding its own data after it.
 */
package unnamed;

public final class TimestampMessage extends ExtendableMessage<TimestampMessage> {
    public Long lastModifiedTime = null;

    public TimestampMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        Long lastModifiedTime = this.lastModifiedTime;
        // Example: 1000 needs a two-byte varint, so the field adds 1 tag byte plus 2, giving 3; a
        // negative long takes ten bytes.
        return lastModifiedTime != null ? size + OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(lastModifiedTime.longValue()) : size;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
        while (true) {
            int tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 24:
                    // A repeated tag replaces the earlier value; a tag of 0 or a refused unknown
                    // tag ends the loop.
                    this.lastModifiedTime = Long.valueOf(reader.readRawVarint64());
                    continue;
                default:
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
        Long lastModifiedTime = this.lastModifiedTime;
        if (lastModifiedTime != null) {
            writer.writeRawVarint32(24);
            writer.writeRawVarint64(lastModifiedTime.longValue());
        }
        super.writeTo(writer);
    }
}
