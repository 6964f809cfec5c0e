/*
 * Pairs an optional CountMessage at field 1 with an optional Settings6 at field 2, both sent as
 * length-delimited nested messages. Sizing runs first and stores each child's byte count in its
 * cachedSize. writeTo then emits the tag, that count and the child's own bytes, and it recomputes
 * only when the cache is still negative. mergeFrom creates each child the first time its tag
 * appears and merges repeated occurrences into it.
 */
package unnamed;

public final class PairMessage extends ExtendableMessage<PairMessage> {

    /**
     * A zero-length array built once and shared; the volatile field and the lock give the
     * double-checked test a fully published value.
     */
    private static volatile PairMessage[] emptyCache;
    public CountMessage header = null;
    public Settings6 body = null;

    public PairMessage() {
        super();
        this.cachedSize = -1;
    }

    public static PairMessage[] emptyArray() {
        if (emptyCache == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new PairMessage[0];
                }
            }
        }
        return emptyCache;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            Message2 header = this.header;
            int i = OutputWriter.computeRawVarint32Size(8);
            int l = header.computeSerializedSize();
            // This cached value becomes the length prefix in writeTo, so any change to the child
            // after sizing needs a fresh size computation, or the prefix will not match the bytes
            // written.
            header.cachedSize = l;
            size += i + (l + OutputWriter.computeRawVarint32Size(l));
        }
        if (body != null) {
            Message2 body = this.body;
            int i = OutputWriter.computeRawVarint32Size(16);
            int l = body.computeSerializedSize();
            body.cachedSize = l;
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
                case 10: {
                    // Reused across repeated field 1 entries, so their contents merge.
                    if (header == null) {
                        header = new CountMessage();
                    }
                    input.readMessage(header);
                    break;
                }
                case 18: {
                    if (body == null) {
                        body = new Settings6();
                    }
                    input.readMessage(body);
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
        if (header != null) {
            Message2 header = this.header;
            output.writeRawVarint32(10);
            // The constructor's -1 marks a size that has never been computed.
            if (header.cachedSize < 0) {
                header.cachedSize = header.computeSerializedSize();
            }
            output.writeRawVarint32(header.cachedSize);
            header.writeTo(output);
        }
        if (body != null) {
            Message2 body = this.body;
            output.writeRawVarint32(18);
            if (body.cachedSize < 0) {
                body.cachedSize = body.computeSerializedSize();
            }
            output.writeRawVarint32(body.cachedSize);
            body.writeTo(output);
        }
        // The base class's content goes after both children.
        super.writeTo(output);
    }
}
