/*
 * Reads and writes a stored entry in the protocol buffer wire format, with thirteen fields: name
 * 1, mimeType 2, metadata 3, size 4, owner 5, encrypted 6, hash 7, path 8, source 9, compressed
 * 10, timestamp 11, stats 12 and tag 13. metadata and stats are nested Timestamp messages.
 * computeSerializedSize and writeTo walk the fields in that order and skip every field at its
 * default, so the counted size equals the bytes written. The size pass stores each nested
 * message's size in its cachedSize, which writeTo reuses for the length prefix. mergeFrom fills
 * the fields from their tags and passes unknown tags to the superclass.
 */
package unnamed;

public final class Entry extends ExtendableMessage<Entry> {
    /**
     * One zero-length array shared by all callers of emptyArray, set on first use.
     */
    private static volatile Entry[] emptyArrayCache;
    public String mimeType;
    public Timestamp metadata;
    public int size;
    public String name;
    public String path;
    public long timestamp;
    public String hash;
    /**
     * Private like tag, owner and source, so within this class only the constructor and mergeFrom
     * assign it.
     */
    private boolean compressed;
    public Timestamp stats;
    private String tag;
    private String owner;
    private String source;
    public boolean encrypted;

    /**
     * Every field starts at the value the serializer treats as absent, so a fresh entry
     * contributes no field bytes. A cachedSize of -1 marks the size as not computed yet.
     */
    public Entry() {
        this.name = "";
        this.mimeType = "";
        this.metadata = (Timestamp)null;
        this.size = 0;
        this.owner = "";
        this.encrypted = false;
        this.hash = "";
        this.path = "";
        this.source = "";
        this.compressed = false;
        this.timestamp = 0L;
        this.stats = (Timestamp)null;
        this.tag = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Double-checked locking on the shared lock. The volatile field makes the array published by
     * one thread visible to the others.
     */
    public static Entry[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized(Internal2.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Entry[0];
                }
            }
        }

        return emptyArrayCache;
    }

    /**
     * Adds, for each present field, one tag byte (every tag value here is below 128) plus the
     * value. A string adds the varint of its encoded length and then the bytes, so name "report"
     * adds 1 + 1 + 6 = 8.
     */
    @Override protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        int num;
        String text;
        if (this.name != null && !this.name.equals("")) {
            text = this.name;
            num = OutputWriter.computeRawVarint32Size(8);
            int dataSize = OutputWriter.encodedLength((CharSequence)text);
            size += num + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
        }

        if (this.mimeType != null && !this.mimeType.equals("")) {
            text = this.mimeType;
            num = OutputWriter.computeRawVarint32Size(16);
            int dataSize = OutputWriter.encodedLength((CharSequence)text);
            size += num + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
        }

        int tagSize;
        if (this.metadata != null) {
            Message2 message = (Message2)this.metadata;
            tagSize = OutputWriter.computeRawVarint32Size(24);
            // Sizes the nested message first and caches it. A Timestamp with seconds 300 is 1 + 2
            // = 3 bytes, so metadata adds 1 + 1 + 3 = 5.
            num = message.computeSerializedSize();
            message.cachedSize = num;
            size += tagSize + (num + OutputWriter.computeRawVarint32Size(num));
        }

        if (this.size != 0) {
            int value = this.size;
            num = OutputWriter.computeRawVarint32Size(32);
            // Negative int32 values are sign-extended to ten varint bytes, so size -1 adds 1 + 10
            // = 11.
            num += value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10;
            size += num;
        }

        if (this.owner != null && !this.owner.equals("")) {
            text = this.owner;
            num = OutputWriter.computeRawVarint32Size(40);
            int dataSize = OutputWriter.encodedLength((CharSequence)text);
            size += num + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
        }

        if (this.encrypted) {
            num = OutputWriter.computeRawVarint32Size(48);
            // The tag plus a single byte holding 0 or 1.
            size += num + 1;
        }

        if (this.hash != null && !this.hash.equals("")) {
            text = this.hash;
            num = OutputWriter.computeRawVarint32Size(56);
            int dataSize = OutputWriter.encodedLength((CharSequence)text);
            size += num + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
        }

        if (this.path != null && !this.path.equals("")) {
            tagSize = OutputWriter.computeRawVarint32Size(64);
            num = OutputWriter.encodedLength((CharSequence)this.path);
            size += tagSize + (num + OutputWriter.computeRawVarint32Size(num));
        }

        if (this.source != null && !this.source.equals("")) {
            text = this.source;
            num = OutputWriter.computeRawVarint32Size(72);
            int dataSize = OutputWriter.encodedLength((CharSequence)text);
            size += num + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
        }

        if (this.compressed) {
            num = OutputWriter.computeRawVarint32Size(80);
            size += num + 1;
        }

        if (this.timestamp != 0L) {
            long longValue = this.timestamp;
            num = OutputWriter.computeRawVarint32Size(88);
            // A long takes 1 to 10 varint bytes, and any negative timestamp takes 10.
            num += OutputWriter.computeRawVarint64Size(longValue);
            size += num;
        }

        if (this.stats != null) {
            Message2 message = (Message2)this.stats;
            int tag = OutputWriter.computeRawVarint32Size(96);
            num = message.computeSerializedSize();
            // stats is sized and cached the same way as metadata, so writeTo can reuse the value.
            message.cachedSize = num;
            size += tag + (num + OutputWriter.computeRawVarint32Size(num));
        }

        if (this.tag != null && !this.tag.equals("")) {
            text = this.tag;
            num = OutputWriter.computeRawVarint32Size(104);
            int dataSize = OutputWriter.encodedLength((CharSequence)text);
            size += num + (dataSize + OutputWriter.computeRawVarint32Size(dataSize));
        }

        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
        while(true) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;

                case 10:
                    this.name = input.readString();
                    break;

                case 18:
                    this.mimeType = input.readString();
                    break;

                case 26:
                    // The Timestamp is created only when absent, so a second occurrence of the
                    // field merges into the first.
                    if (this.metadata == null) {
                        this.metadata = new Timestamp();
                    }

                    input.readMessage((Message2)this.metadata);
                    break;

                case 32:
                    this.size = input.readInt32();
                    break;

                case 42:
                    this.owner = input.readString();
                    break;

                case 48:
                    // Any nonzero varint reads as true.
                    this.encrypted = input.readInt32() != 0;
                    break;

                case 58:
                    this.hash = input.readString();
                    break;

                case 66:
                    this.path = input.readString();
                    break;

                case 74:
                    this.source = input.readString();
                    break;

                case 80:
                    this.compressed = input.readInt32() != 0;
                    break;

                case 88:
                    this.timestamp = input.readRawVarint64();
                    break;

                case 98:
                    if (this.stats == null) {
                        this.stats = new Timestamp();
                    }

                    input.readMessage((Message2)this.stats);
                    break;

                case 106:
                    this.tag = input.readString();
                    break;

                default:
                    // Unknown tags go to the superclass. When it returns false, parsing stops with
                    // the fields read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        String text;
        if (this.name != null && !this.name.equals("")) {
            text = this.name;
            output.writeRawVarint32(10);
            output.writeString(text);
        }

        if (this.mimeType != null && !this.mimeType.equals("")) {
            text = this.mimeType;
            output.writeRawVarint32(18);
            output.writeString(text);
        }

        Message2 message;
        if (this.metadata != null) {
            message = (Message2)this.metadata;
            output.writeRawVarint32(26);
            // Reuses the size cached by an earlier size pass and computes it only while cachedSize
            // is still negative. A size pass after the last change to metadata keeps the prefix
            // equal to the bytes that follow.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        int value;
        if (this.size != 0) {
            value = this.size;
            output.writeRawVarint32(32);
            if (value >= 0) {
                output.writeRawVarint32(value);
            } else {
                // Written as a 64-bit varint so the sign extension matches the 10 bytes counted in
                // the size pass.
                output.writeRawVarint64((long)value);
            }
        }

        if (this.owner != null && !this.owner.equals("")) {
            text = this.owner;
            output.writeRawVarint32(42);
            output.writeString(text);
        }

        boolean flag;
        if (this.encrypted) {
            flag = this.encrypted;
            output.writeRawVarint32(48);
            value = flag ? 1 : 0;
            // Puts the bool byte directly into the buffer, and throws BufferOverflowException with
            // its position and limit when the buffer is full.
            if (output.buffer.hasRemaining()) {
                output.buffer.put((byte)value);
            } else {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }
        }

        if (this.hash != null && !this.hash.equals("")) {
            text = this.hash;
            output.writeRawVarint32(58);
            output.writeString(text);
        }

        if (this.path != null && !this.path.equals("")) {
            text = this.path;
            output.writeRawVarint32(66);
            output.writeString(text);
        }

        if (this.source != null && !this.source.equals("")) {
            text = this.source;
            output.writeRawVarint32(74);
            output.writeString(text);
        }

        if (this.compressed) {
            flag = this.compressed;
            output.writeRawVarint32(80);
            value = flag ? 1 : 0;
            if (output.buffer.hasRemaining()) {
                output.buffer.put((byte)value);
            } else {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }
        }

        long longValue;
        if (this.timestamp != 0L) {
            longValue = this.timestamp;
            output.writeRawVarint32(88);
            output.writeRawVarint64(longValue);
        }

        if (this.stats != null) {
            message = (Message2)this.stats;
            output.writeRawVarint32(98);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (this.tag != null && !this.tag.equals("")) {
            text = this.tag;
            output.writeRawVarint32(106);
            output.writeString(text);
        }

        // Called last, so whatever the superclass writes follows the known fields.
        super.writeTo(output);
    }

    /**
     * A time attached to the entry (and to a backup content item): whole seconds at field 1; any
     * other field is kept as it was read and written back out unchanged.
     */
    public static final class Timestamp extends ExtendableMessage<Timestamp> {
        /**
         * Zero means absent: it is neither counted nor written.
         */
        public long seconds;

        public Timestamp() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Field 1 costs one tag byte plus the varint of seconds, so seconds 1 gives 2 bytes and 0
         * gives none.
         */
        @Override protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.seconds != 0L) {
                size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(this.seconds);
            }
            return size;
        }

        /**
         * Tag 8 is field 1 as a varint, and a repeated field 1 keeps its last value. Unknown tags
         * go to the superclass until it returns false.
         */
        @Override public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 8) {
                    this.seconds = input.readRawVarint64();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Writes seconds before the superclass's data, in the order computeSerializedSize counts
         * them.
         */
        @Override public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.seconds != 0L) {
                output.writeRawVarint32(8);
                output.writeRawVarint64(this.seconds);
            }
            super.writeTo(output);
        }
    }
}
