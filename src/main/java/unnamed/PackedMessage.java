/*
 * Message with an optional int32 (field 1), an optional nested TextRun (field 2) and a repeated
 * int32 (field 3) whose entries must lie in 0..7. mergeFrom accepts field 3 both as one entry per
 * tag (tag 24) and packed into one length-delimited block (tag 26). It appends accepted values to
 * any already held and hands out-of-range values to storeUnknownField. writeTo always emits field
 * 3 unpacked, one tag 24 per element. computeSerializedSize also stores the nested message's size
 * in its cachedSize, and writeTo reuses that value for the length prefix.
 */
package unnamed;

public final class PackedMessage extends ExtendableMessage<PackedMessage> {
    /**
     * Shared zero-length array built on the first call to getEmptyInstances. It is volatile so the
     * double-checked read sees the finished write.
     */
    private static volatile PackedMessage[] emptyInstances;
    private Integer kind = null;
    private TextRun nested = null;
    /**
     * Starts as the shared empty array. mergeFrom only replaces it with a non-empty array.
     */
    private int[] values = FieldUtil.EMPTY_INT_ARRAY;

    public PackedMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int i = 0;
        int size = super.computeSerializedSize();
        if (this.kind != null) {
            int intValue = this.kind.intValue();
            // A negative int32 is sign-extended to 64 bits on the wire, so -1 costs ten bytes
            // while 300 costs two.
            size += OutputWriter.computeRawVarint32Size(8) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        if (this.nested != null) {
            Message2 message = this.nested;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            int messageSize = message.computeSerializedSize();
            // Storing the child's size here lets writeTo emit the length prefix without
            // recomputing it.
            message.cachedSize = messageSize;
            // A length-delimited field is a tag byte, a varint length, then the body. A 5-byte
            // child adds 1 + 1 + 5 = 7.
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.values == null || this.values.length <= 0) {
            return size;
        }
        int dataSize = 0;
        while (i < this.values.length) {
            int element = this.values[i];
            dataSize += element >= 0 ? OutputWriter.computeRawVarint32Size(element) : 10;
            i++;
        }
        // Every element carries its own one-byte tag 24, so [1, 2, 3] adds 3 data bytes plus 3 tag
        // bytes = 6.
        return (size + dataSize) + (1 * this.values.length);
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) throws ParseException2 {
        while (true) {
            int tag = reader.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.kind = Integer.valueOf(reader.readRawVarint32());
            } else if (tag == 18) {
                if (this.nested == null) {
                    this.nested = new TextRun();
                }
                reader.readMessage(this.nested);
            } else if (tag == 24) {
                // The first tag 24 was already consumed by readTag at the top of the loop, so only
                // later iterations read the tag themselves before each value.
                int length = FieldUtil.getRepeatedFieldArrayLength(reader, 24);
                int[] parsed = new int[length];
                int count = 0;
                for (int index = 0; index < length; index++) {
                    if (index != 0) {
                        reader.readTag();
                    }
                    // Remembers where this value starts so a rejected value can be rewound and
                    // handed to storeUnknownField along with its tag.
                    int position = reader.bufferPos - reader.bufferStart;
                    int value = reader.readRawVarint32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            // count indexes only accepted values, so rejected ones leave unused
                            // slots at the end of parsed.
                            parsed[count] = value;
                            count++;
                            break;
                        default:
                            reader.rewindToPositionAndTag(position, reader.lastTag);
                            storeUnknownField(reader, tag);
                            break;
                    }
                }
                if (count != 0) {
                    int existing = this.values == null ? 0 : this.values.length;
                    // When nothing was held before and every value was accepted, the parsed array
                    // is adopted without copying. Otherwise old values come first: existing [1, 2]
                    // plus accepted [3, 5] gives [1, 2, 3, 5].
                    if (existing == 0 && count == parsed.length) {
                        this.values = parsed;
                    } else {
                        int[] merged = new int[(existing + count)];
                        if (existing != 0) {
                            System.arraycopy(this.values, 0, merged, 0, existing);
                        }
                        System.arraycopy(parsed, 0, merged, existing, count);
                        this.values = merged;
                    }
                }
            } else if (tag == 26) {
                // Packed encoding: count the accepted values first, then rewind and read them.
                int oldLimit = reader.pushLimit(reader.readRawVarint32());
                // Offset of the first packed byte. The second pass rewinds here once the number of
                // accepted values is known, so merged can be sized exactly.
                int startPosition = reader.bufferPos - reader.bufferStart;
                int count = 0;
                // This is the number of bytes left before the pushed limit. An unlimited reader
                // yields -1, which ends the loop.
                while ((reader.currentLimit == Integer.MAX_VALUE ? -1 : reader.currentLimit - reader.bufferPos) > 0) {
                    switch (reader.readRawVarint32()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            count++;
                            break;
                        default:
                            break;
                    }
                }
                // When no value in the block lies in 0..7, the first pass consumes the whole block
                // and nothing from it is kept.
                if (count != 0) {
                    reader.rewindToPositionAndTag(startPosition, reader.lastTag);
                    int existing = this.values == null ? 0 : this.values.length;
                    int[] merged = new int[(count + existing)];
                    if (existing != 0) {
                        System.arraycopy(this.values, 0, merged, 0, existing);
                    }
                    while ((reader.currentLimit == Integer.MAX_VALUE ? -1 : reader.currentLimit - reader.bufferPos) > 0) {
                        int position = reader.bufferPos - reader.bufferStart;
                        int value = reader.readRawVarint32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                merged[existing] = value;
                                existing++;
                                break;
                            default:
                                // Rewinding lets storeUnknownField read this value again. It is
                                // recorded under the unpacked tag 24, not 26.
                                reader.rewindToPositionAndTag(position, reader.lastTag);
                                storeUnknownField(reader, 24);
                                break;
                        }
                    }
                    this.values = merged;
                }
                // The outer limit is restored on every path, including count 0. Otherwise later
                // fields would still be read against the block's limit.
                reader.currentLimit = oldLimit;
                reader.recomputeBufferSizeAfterLimit();
            } else if (!super.storeUnknownField(reader, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
        if (this.kind != null) {
            int intValue = this.kind.intValue();
            writer.writeRawVarint32(8);
            if (intValue >= 0) {
                writer.writeRawVarint32(intValue);
            } else {
                // A negative value goes out as a sign-extended 64-bit varint, matching the ten
                // bytes counted in computeSerializedSize.
                writer.writeRawVarint64((long) intValue);
            }
        }
        if (this.nested != null) {
            Message2 message = this.nested;
            writer.writeRawVarint32(18);
            // A size cached by an earlier computeSerializedSize is used as-is. Only an unset cache
            // (-1) triggers a fresh computation.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            writer.writeRawVarint32(message.cachedSize);
            message.writeTo(writer);
        }
        if (this.values != null && this.values.length > 0) {
            for (int i = 0; i < this.values.length; i++) {
                int element = this.values[i];
                writer.writeRawVarint32(24);
                if (element >= 0) {
                    writer.writeRawVarint32(element);
                } else {
                    writer.writeRawVarint64((long) element);
                }
            }
        }
        // super.writeTo runs after the declared fields, so anything the base class writes follows
        // them.
        super.writeTo(writer);
    }

    /**
     * Double-checked lazy initialisation under Internal2.LAZY_INIT_LOCK. Every call after the
     * first returns the same zero-length array.
     */
    public static PackedMessage[] getEmptyInstances() {
        if (emptyInstances == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
                if (emptyInstances == null) {
                    emptyInstances = new PackedMessage[0];
                }
            }
        }
        return emptyInstances;
    }
}
