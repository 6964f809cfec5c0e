/*
 * Holds a feed item message of fourteen fields: strings, a repeated list of ItemEntry2 messages,
 * nested messages, 64-bit varints, a boolean and three enum-like ints. Null object fields and int
 * fields equal to Integer.MIN_VALUE count as absent and are neither sized nor written. mergeFrom
 * grows the items array by each run of consecutive entries it finds, and rewinds an enum value it
 * does not recognize so the base class keeps it as an unknown field. computeSerializedSize caches
 * each child's size in that child's cachedSize, which writeTo then uses for length prefixes.
 */
package unnamed;

public final class NotificationFeedItem extends ExtendableMessage<NotificationFeedItem> {
    private static volatile NotificationFeedItem[] cache;
    public String label = null;
    private String alias = null;
    /**
     * Starts as the shared empty array from ItemEntry2.emptyArray; mergeFrom replaces it with a
     * fresh array rather than writing into it.
     */
    private ItemEntry2[] items = ItemEntry2.emptyArray();
    public NotificationFeedItemDetail detail = null;
    /**
     * Integer.MIN_VALUE is the unset marker for kind, level and mode, so that value itself can
     * never be serialized.
     */
    public int kind = Integer.MIN_VALUE;
    private Long startTime = null;
    private int level = Integer.MIN_VALUE;
    private String note = null;
    private Long durationMs = null;
    private Long endTime = null;
    private Boolean enabled = null;
    private EmptyMessage options = null;
    private StringList extra = null;
    private int mode = Integer.MIN_VALUE;

    public NotificationFeedItem() {
        this.cachedSize = -1;
    }

    public static NotificationFeedItem[] emptyArray() {
        if (cache == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
                if (cache == null) {
                    cache = new NotificationFeedItem[0];
                }
            }
        }
        return cache;
    }

    @Override
    protected final int computeSerializedSize() {
        // Begins from the base-class size and adds each present field. The sum must match byte for
        // byte what writeTo emits, because a parent uses it as this message's length prefix.
        int size = super.computeSerializedSize();
        if (this.label != null) {
            String str = this.label;
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int length = OutputWriter.encodedLength(str);
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        if (this.alias != null) {
            String str = this.alias;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int length = OutputWriter.encodedLength(str);
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        // Each non-null entry is sized as its own length-delimited record of tag, length varint
        // and body; null slots are skipped here and in writeTo alike.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Message2 item = this.items[i];
                if (item != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(24);
                    int length = item.computeSerializedSize();
                    item.cachedSize = length;
                    size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
                }
            }
        }
        if (this.detail != null) {
            Message2 message = this.detail;
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int length = message.computeSerializedSize();
            message.cachedSize = length;
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        if (this.kind != Integer.MIN_VALUE) {
            int value = this.kind;
            // A negative int goes out as a sign-extended 64-bit varint, which takes 10 bytes.
            // Example: kind 3 costs 1 + 1 = 2 bytes, while kind -1 costs 1 + 10 = 11.
            size += OutputWriter.computeRawVarint32Size(40) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
        }
        if (this.startTime != null) {
            // startTime, durationMs and endTime are plain varints with no length prefix, so their
            // size depends only on the value.
            size += OutputWriter.computeRawVarint32Size(48) + OutputWriter.computeRawVarint64Size(this.startTime.longValue());
        }
        if (this.level != Integer.MIN_VALUE) {
            size += OutputWriter.computeRawVarint32Size(56) + (this.level >= 0 ? OutputWriter.computeRawVarint32Size(this.level) : 10);
        }
        if (this.note != null) {
            String str = this.note;
            int tagSize = OutputWriter.computeRawVarint32Size(64);
            int length = OutputWriter.encodedLength(str);
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        if (this.durationMs != null) {
            size += OutputWriter.computeRawVarint32Size(72) + OutputWriter.computeRawVarint64Size(this.durationMs.longValue());
        }
        if (this.endTime != null) {
            size += OutputWriter.computeRawVarint32Size(80) + OutputWriter.computeRawVarint64Size(this.endTime.longValue());
        }
        if (this.enabled != null) {
            // A boolean takes one byte after its tag, matching the single put in writeTo.
            size += OutputWriter.computeRawVarint32Size(88) + 1;
        }
        if (this.options != null) {
            Message2 message = this.options;
            int tagSize = OutputWriter.computeRawVarint32Size(96);
            int length = message.computeSerializedSize();
            message.cachedSize = length;
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        if (this.extra != null) {
            Message2 message = this.extra;
            int tagSize = OutputWriter.computeRawVarint32Size(104);
            int length = message.computeSerializedSize();
            message.cachedSize = length;
            size += (OutputWriter.computeRawVarint32Size(length) + length) + tagSize;
        }
        if (this.mode != Integer.MIN_VALUE) {
            size += OutputWriter.computeRawVarint32Size(112) + (this.mode >= 0 ? OutputWriter.computeRawVarint32Size(this.mode) : 10);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader codedInputStream) {
        while (true) {
            // Each pass reads one tag. Known tags set or merge a field and continue; tag 0, or a
            // false result from storeUnknownField, breaks out to return this.
            int tag = codedInputStream.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    this.label = codedInputStream.readString();
                    continue;
                case 18:
                    this.alias = codedInputStream.readString();
                    continue;
                case 26: {
                    // The code below reads arrayLength entries in all, so this is the count of
                    // back-to-back tag-26 entries starting at the current one.
                    int arrayLength = FieldUtil.getRepeatedFieldArrayLength(codedInputStream, 26);
                    int i = this.items == null ? 0 : this.items.length;
                    ItemEntry2[] newItems = new ItemEntry2[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newItems, 0, i);
                    }
                    ItemEntry2 itemEntry2;
                    // The next tag is consumed between entries because it is tag 26 again. The
                    // last entry is read after the loop without consuming a tag, so the outer
                    // readTag sees the following field. Example: two existing items and
                    // arrayLength 3 give an array of 5; indexes 0-1 are copied, 2 and 3 are read
                    // in the loop, and 4 after it.
                    while (i < newItems.length - 1) {
                        itemEntry2 = new ItemEntry2();
                        newItems[i] = itemEntry2;
                        codedInputStream.readMessage(newItems[i]);
                        codedInputStream.readTag();
                        i++;
                    }
                    itemEntry2 = new ItemEntry2();
                    newItems[i] = itemEntry2;
                    codedInputStream.readMessage(newItems[i]);
                    // New entries are appended to items already parsed; they never replace them.
                    this.items = newItems;
                    continue;
                }
                case 34:
                    if (this.detail == null) {
                        this.detail = new NotificationFeedItemDetail();
                    }
                    codedInputStream.readMessage(this.detail);
                    continue;
                case 40: {
                    // The offset is saved before the varint so an unrecognized value can be
                    // rewound and re-read whole.
                    int position = codedInputStream.bufferPos - codedInputStream.bufferStart;
                    int value = codedInputStream.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            // kind accepts only 0 to 5; any other value, negatives included,
                            // leaves kind unchanged.
                            this.kind = value;
                            continue;
                        default:
                            // Unrecognized value: rewind and keep it as an unknown field
                            codedInputStream.rewindToPositionAndTag(position, codedInputStream.lastTag);
                            // Its return value is ignored here; after the rewind the base class
                            // reads the tag's value itself.
                            storeUnknownField(codedInputStream, tag);
                            continue;
                    }
                }
                case 48:
                    this.startTime = Long.valueOf(codedInputStream.readRawVarint64());
                    continue;
                case 56: {
                    int position = codedInputStream.bufferPos - codedInputStream.bufferStart;
                    int value = codedInputStream.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            // level accepts only 0 to 4; other values take the same rewind path as
                            // kind.
                            this.level = value;
                            continue;
                        default:
                            // Unrecognized value: rewind and keep it as an unknown field
                            codedInputStream.rewindToPositionAndTag(position, codedInputStream.lastTag);
                            storeUnknownField(codedInputStream, tag);
                            continue;
                    }
                }
                case 66:
                    this.note = codedInputStream.readString();
                    continue;
                case 72:
                    this.durationMs = Long.valueOf(codedInputStream.readRawVarint64());
                    continue;
                case 80:
                    this.endTime = Long.valueOf(codedInputStream.readRawVarint64());
                    continue;
                case 88:
                    // Any nonzero varint reads as true.
                    this.enabled = Boolean.valueOf(codedInputStream.readRawVarint32() != 0);
                    continue;
                case 98:
                    if (this.options == null) {
                        this.options = new EmptyMessage();
                    }
                    codedInputStream.readMessage(this.options);
                    continue;
                case 106:
                    if (this.extra == null) {
                        this.extra = new StringList();
                    }
                    codedInputStream.readMessage(this.extra);
                    continue;
                case 112: {
                    int position = codedInputStream.bufferPos - codedInputStream.bufferStart;
                    int value = codedInputStream.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            // mode accepts only 0 to 2.
                            this.mode = value;
                            continue;
                        default:
                            // Unrecognized value: rewind and keep it as an unknown field
                            codedInputStream.rewindToPositionAndTag(position, codedInputStream.lastTag);
                            storeUnknownField(codedInputStream, tag);
                            continue;
                    }
                }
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
        if (this.label != null) {
            codedOutputStream.writeRawVarint32(10);
            codedOutputStream.writeString(this.label);
        }
        if (this.alias != null) {
            codedOutputStream.writeRawVarint32(18);
            codedOutputStream.writeString(this.alias);
        }
        // Each entry gets its own tag 26, length prefix and body, in array order.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Message2 item = this.items[i];
                if (item != null) {
                    codedOutputStream.writeRawVarint32(26);
                    // Reuses the size cached by computeSerializedSize when there is one; otherwise
                    // it computes the size now so the prefix is right.
                    if (item.cachedSize < 0) {
                        int computedSize = item.computeSerializedSize();
                        item.cachedSize = computedSize;
                    }
                    codedOutputStream.writeRawVarint32(item.cachedSize);
                    item.writeTo(codedOutputStream);
                }
            }
        }
        if (this.detail != null) {
            Message2 message = this.detail;
            codedOutputStream.writeRawVarint32(34);
            if (message.cachedSize < 0) {
                int computedSize = message.computeSerializedSize();
                message.cachedSize = computedSize;
            }
            codedOutputStream.writeRawVarint32(message.cachedSize);
            message.writeTo(codedOutputStream);
        }
        if (this.kind != Integer.MIN_VALUE) {
            int value = this.kind;
            codedOutputStream.writeRawVarint32(40);
            if (value >= 0) {
                codedOutputStream.writeRawVarint32(value);
            } else {
                // Negative values go out as 64-bit varints, the 10 bytes counted in
                // computeSerializedSize.
                codedOutputStream.writeRawVarint64((long) value);
            }
        }
        if (this.startTime != null) {
            long value = this.startTime.longValue();
            codedOutputStream.writeRawVarint32(48);
            codedOutputStream.writeRawVarint64(value);
        }
        if (this.level != Integer.MIN_VALUE) {
            int value = this.level;
            codedOutputStream.writeRawVarint32(56);
            if (value >= 0) {
                codedOutputStream.writeRawVarint32(value);
            } else {
                codedOutputStream.writeRawVarint64((long) value);
            }
        }
        if (this.note != null) {
            codedOutputStream.writeRawVarint32(66);
            codedOutputStream.writeString(this.note);
        }
        if (this.durationMs != null) {
            long value = this.durationMs.longValue();
            codedOutputStream.writeRawVarint32(72);
            codedOutputStream.writeRawVarint64(value);
        }
        if (this.endTime != null) {
            long value = this.endTime.longValue();
            codedOutputStream.writeRawVarint32(80);
            codedOutputStream.writeRawVarint64(value);
        }
        if (this.enabled != null) {
            boolean booleanValue = this.enabled.booleanValue();
            codedOutputStream.writeRawVarint32(88);
            byte b = booleanValue ? (byte) 1 : (byte) 0;
            // The boolean byte goes straight into the backing buffer. With no room left, it throws
            // BufferOverflowException carrying the buffer's position and limit instead of writing.
            if (codedOutputStream.buffer.hasRemaining()) {
                codedOutputStream.buffer.put(b);
            } else {
                throw new OutputWriter.BufferOverflowException(codedOutputStream.buffer.position(), codedOutputStream.buffer.limit());
            }
        }
        if (this.options != null) {
            Message2 message = this.options;
            codedOutputStream.writeRawVarint32(98);
            if (message.cachedSize < 0) {
                int computedSize = message.computeSerializedSize();
                message.cachedSize = computedSize;
            }
            codedOutputStream.writeRawVarint32(message.cachedSize);
            message.writeTo(codedOutputStream);
        }
        if (this.extra != null) {
            Message2 message = this.extra;
            codedOutputStream.writeRawVarint32(106);
            if (message.cachedSize < 0) {
                int computedSize = message.computeSerializedSize();
                message.cachedSize = computedSize;
            }
            codedOutputStream.writeRawVarint32(message.cachedSize);
            message.writeTo(codedOutputStream);
        }
        if (this.mode != Integer.MIN_VALUE) {
            int value = this.mode;
            codedOutputStream.writeRawVarint32(112);
            if (value >= 0) {
                codedOutputStream.writeRawVarint32(value);
            } else {
                codedOutputStream.writeRawVarint64((long) value);
            }
        }
        // Runs after all declared fields, so any base-class output comes last.
        super.writeTo(codedOutputStream);
    }
}
