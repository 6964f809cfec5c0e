/*
 * Holds an entry message of two strings, a 64-bit varint and three nested messages, each optional
 * and absent while null. computeSerializedSize, mergeFrom and writeTo walk the same fields in
 * ascending field-number order. computeSerializedSize stores each child's size in that child's
 * cachedSize, so writeTo can prefix the child with its length without recomputing it. Sizing
 * before writing is therefore the expected order, though writeTo still computes any child size
 * left at -1.
 */
package unnamed;

public final class ItemEntry2 extends ExtendableMessage<ItemEntry2> {
    /**
     * Shared zero-length array handed out by emptyArray; it is volatile so the double-checked
     * creation below makes it visible to other threads.
     */
    private static volatile ItemEntry2[] cache;
    private String name = null;
    private String description = null;
    private ValueRecord meta = null;
    private KeyValueBundle info = null;
    private Long seq = null;
    private EmptyMessage2 nested = null;

    public ItemEntry2() {
        // -1 marks the size as not yet computed; writers check for a negative value before
        // trusting cachedSize.
        this.cachedSize = -1;
    }

    public static ItemEntry2[] emptyArray() {
        // Double-checked locking: the unlocked read avoids taking the shared
        // Internal2.LAZY_INIT_LOCK after the first call, and the second read inside the lock stops
        // two threads from each creating an array.
        if (cache == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
                if (cache == null) {
                    cache = new ItemEntry2[0];
                }
            }
        }
        return cache;
    }

    @Override
    protected final int computeSerializedSize() {
        int tagSize;
        int size = super.computeSerializedSize();
        if (this.name != null) {
            String str = this.name;
            // The tag is sized from the field number shifted left by three, without the wire-type
            // bits; 8 and the written tag 10 both fit one varint byte, so the sum matches writeTo.
            // Example: name "abc" costs 1 tag byte + 1 length byte + 3 = 5 bytes.
            tagSize = OutputWriter.computeRawVarint32Size(8);
            int length = OutputWriter.encodedLength(str);
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        if (this.description != null) {
            String str = this.description;
            tagSize = OutputWriter.computeRawVarint32Size(16);
            int length = OutputWriter.encodedLength(str);
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        if (this.meta != null) {
            Message2 metaMessage = this.meta;
            tagSize = OutputWriter.computeRawVarint32Size(24);
            int metaSize = metaMessage.computeSerializedSize();
            // Caching the child's size here lets writeTo reuse it for the length prefix; tag,
            // length varint and body all count toward this message.
            metaMessage.cachedSize = metaSize;
            size += (OutputWriter.computeRawVarint32Size(metaSize) + metaSize) + tagSize;
        }
        if (this.info != null) {
            Message2 infoMessage = this.info;
            tagSize = OutputWriter.computeRawVarint32Size(32);
            int infoSize = infoMessage.computeSerializedSize();
            infoMessage.cachedSize = infoSize;
            size += (OutputWriter.computeRawVarint32Size(infoSize) + infoSize) + tagSize;
        }
        if (this.seq != null) {
            // seq is a bare varint with no length prefix: one tag byte plus however many bytes the
            // 64-bit value needs.
            size += OutputWriter.computeRawVarint32Size(40) + OutputWriter.computeRawVarint64Size(this.seq.longValue());
        }
        if (this.nested != null) {
            Message2 nestedMessage = this.nested;
            // Field 7 is sized with 56 and written with tag 58; both take one byte.
            tagSize = OutputWriter.computeRawVarint32Size(56);
            int nestedSize = nestedMessage.computeSerializedSize();
            nestedMessage.cachedSize = nestedSize;
            size += (OutputWriter.computeRawVarint32Size(nestedSize) + nestedSize) + tagSize;
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader codedInputStream) {
        while (true) {
            int tag = codedInputStream.readTag();
            switch (tag) {
                case 0:
                    // Tag 0 ends the loop and falls through to the return below, as does a false
                    // result from storeUnknownField.
                    break;
                case 10:
                    // A later occurrence of a string field overwrites the earlier value.
                    this.name = codedInputStream.readString();
                    continue;
                case 18:
                    this.description = codedInputStream.readString();
                    continue;
                case 26:
                    // A repeated occurrence of a message field merges into the existing child
                    // instead of replacing it.
                    if (this.meta == null) {
                        this.meta = new ValueRecord();
                    }
                    codedInputStream.readMessage(this.meta);
                    continue;
                case 34:
                    if (this.info == null) {
                        this.info = new KeyValueBundle();
                    }
                    codedInputStream.readMessage(this.info);
                    continue;
                case 40:
                    this.seq = Long.valueOf(codedInputStream.readRawVarint64());
                    continue;
                case 58:
                    if (this.nested == null) {
                        this.nested = new EmptyMessage2();
                    }
                    codedInputStream.readMessage(this.nested);
                    continue;
                default:
                    if (!super.storeUnknownField(codedInputStream, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    @Override
    public final void writeTo(OutputWriter codedOutputStream) throws OutputWriter.BufferOverflowException {
        if (this.name != null) {
            String str = this.name;
            codedOutputStream.writeRawVarint32(10);
            codedOutputStream.writeString(str);
        }
        if (this.description != null) {
            String str2 = this.description;
            codedOutputStream.writeRawVarint32(18);
            codedOutputStream.writeString(str2);
        }
        if (this.meta != null) {
            Message2 metaMessage = this.meta;
            codedOutputStream.writeRawVarint32(26);
            // A nonnegative cachedSize is used as is, so the length prefix reflects the child as
            // of its last size computation.
            if (metaMessage.cachedSize < 0) {
                int metaSize = metaMessage.computeSerializedSize();
                metaMessage.cachedSize = metaSize;
            }
            codedOutputStream.writeRawVarint32(metaMessage.cachedSize);
            metaMessage.writeTo(codedOutputStream);
        }
        if (this.info != null) {
            Message2 infoMessage = this.info;
            codedOutputStream.writeRawVarint32(34);
            if (infoMessage.cachedSize < 0) {
                int infoSize = infoMessage.computeSerializedSize();
                infoMessage.cachedSize = infoSize;
            }
            codedOutputStream.writeRawVarint32(infoMessage.cachedSize);
            infoMessage.writeTo(codedOutputStream);
        }
        if (this.seq != null) {
            long longValue = this.seq.longValue();
            codedOutputStream.writeRawVarint32(40);
            codedOutputStream.writeRawVarint64(longValue);
        }
        if (this.nested != null) {
            Message2 nestedMessage = this.nested;
            codedOutputStream.writeRawVarint32(58);
            if (nestedMessage.cachedSize < 0) {
                int nestedSize = nestedMessage.computeSerializedSize();
                nestedMessage.cachedSize = nestedSize;
            }
            codedOutputStream.writeRawVarint32(nestedMessage.cachedSize);
            nestedMessage.writeTo(codedOutputStream);
        }
        // Called last, so whatever the base class writes follows the declared fields.
        super.writeTo(codedOutputStream);
    }
}
