/*
 * Holds an optional int at field 1, a nested ItemDetail at field 2 and an optional int at field 5.
 * computeSerializedSize adds up tag, length and value bytes and stores the nested message's size
 * in its cachedSize. writeTo then reads that cache to write the length prefix ahead of the nested
 * bytes. mergeFrom reads tags until 0 and hands any tag it does not know to the base class.
 */
package unnamed;

public final class ItemMessage extends ExtendableMessage<ItemMessage> {

    /**
     * A shared zero-length array, created lazily under Internal2.LAZY_INIT_LOCK; volatile lets the
     * double-checked null test see a fully built array.
     */
    private static volatile ItemMessage[] emptyCache;
    public Integer version = null;
    public ItemDetail info = null;
    private Integer mode = null;

    public ItemMessage() {
        super();
        this.cachedSize = -1;
    }

    public static ItemMessage[] emptyArray() {
        if (emptyCache == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new ItemMessage[0];
                }
            }
        }
        return emptyCache;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (version != null) {
            int version = this.version;
            int i = OutputWriter.computeRawVarint32Size(8);
            // A negative version costs ten bytes because writeTo emits it as a 64-bit varint.
            int l = version >= 0 ? OutputWriter.computeRawVarint32Size(version) : 10;
            size += l + i;
        }
        if (info != null) {
            Message2 info = this.info;
            int i = OutputWriter.computeRawVarint32Size(16);
            int l = info.computeSerializedSize();
            // Caching the size lets writeTo skip recomputing it; the field counts the tag, a
            // varint length prefix and the body, so a 5-byte body adds 1 + 1 + 5 = 7.
            info.cachedSize = l;
            size += i + (l + OutputWriter.computeRawVarint32Size(l));
        }
        if (mode != null) {
            int mode = this.mode;
            int i = OutputWriter.computeRawVarint32Size(40);
            int l = mode >= 0 ? OutputWriter.computeRawVarint32Size(mode) : 10;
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
                    version = input.readInt32();
                    break;
                case 18: {
                    // Later occurrences of field 2 merge into the same ItemDetail instead of
                    // replacing it.
                    if (info == null) {
                        info = new ItemDetail();
                    }
                    input.readMessage(info);
                    break;
                }
                case 40:
                    mode = input.readInt32();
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
        if (version != null) {
            int version = this.version;
            output.writeRawVarint32(8);
            if (version >= 0) {
                output.writeRawVarint32(version);
            } else {
                output.writeRawVarint64(version);
            }
        }
        if (info != null) {
            Message2 info = this.info;
            output.writeRawVarint32(18);
            // A negative cachedSize means no size computation ran before writeTo, so the size is
            // computed here before the length prefix is written.
            if (info.cachedSize < 0) {
                info.cachedSize = info.computeSerializedSize();
            }
            output.writeRawVarint32(info.cachedSize);
            info.writeTo(output);
        }
        if (mode != null) {
            int mode = this.mode;
            output.writeRawVarint32(40);
            if (mode >= 0) {
                output.writeRawVarint32(mode);
            } else {
                output.writeRawVarint64(mode);
            }
        }
        super.writeTo(output);
    }
}
