/*
 * Holds four optional enum-valued integers and converts them to and from the protobuf varint wire
 * format through OutputWriter and InputReader. mergeFrom accepts a value only when it falls in
 * that field's allowed range and hands anything else to the unknown-field store.
 * computeSerializedSize predicts the byte count. writeTo emits the fields in ascending tag order
 * before the base class writes its own data. A null field is absent: it is neither counted nor
 * written.
 */
package unnamed;

public final class EnumOptions extends ExtendableMessage<EnumOptions> {
    /**
     * Each field stays null until it is set or parsed, and null means the field is left out of the
     * encoding.
     */
    public Integer subtype = null;
    /**
     * type is private but is still parsed, sized and written like the public fields; accepted
     * values are 0 to 3.
     */
    private Integer type = null;
    public Integer category = null;
    public Integer priority = null;

    public EnumOptions() {
        this.category = null;
        this.priority = null;
        this.unknownFieldData = null;
        // A cachedSize of -1 marks the encoded size as not yet known; enclosing messages, as
        // MessageEnvelope does for its children, recompute it while it is negative.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class's size, then adds tag bytes plus value bytes for each
        // non-null field. Example: subtype 5 costs 1 tag byte plus 1 value byte, so 2; subtype -1
        // costs 1 plus 10, so 11.
        int size = super.computeSerializedSize();
        Integer subtype = this.subtype;
        if (subtype != null) {
            int value = subtype.intValue();
            // negative values are written sign-extended as ten-byte varints
            size += OutputWriter.computeRawVarint32Size(24) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
        }
        Integer type = this.type;
        if (type != null) {
            int value = type.intValue();
            size += OutputWriter.computeRawVarint32Size(32) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
        }
        Integer category = this.category;
        if (category != null) {
            int value = category.intValue();
            size += OutputWriter.computeRawVarint32Size(40) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
        }
        Integer priority = this.priority;
        if (priority != null) {
            int value = priority.intValue();
            size += OutputWriter.computeRawVarint32Size(56) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
        // Reads tags until it gets a tag of 0 or storeUnknownField refuses a tag; a repeated tag
        // overwrites the earlier value, so the last occurrence wins.
        while (true) {
            int tag = reader.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 24: {
                    // Offset of the value relative to the buffer start, saved before reading so
                    // the reader can be moved back to it if the value is rejected.
                    int position = reader.bufferPos - reader.bufferStart;
                    int value = reader.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            this.subtype = Integer.valueOf(value);
                            continue;
                        default:
                            // unknown enum value: rewind and keep it as an unknown field
                            reader.rewindToPositionAndTag(position, reader.lastTag);
                            // The rejected value goes into the unknown-field data and subtype
                            // keeps whatever it held before; for example, 11 leaves it null on a
                            // fresh message.
                            storeUnknownField(reader, tag);
                            continue;
                    }
                }
                case 32: {
                    int position = reader.bufferPos - reader.bufferStart;
                    int value = reader.readInt32();
                    // type accepts only 0 to 3; any other value takes the same rewind-and-store
                    // path as subtype.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.type = Integer.valueOf(value);
                            continue;
                        default:
                            reader.rewindToPositionAndTag(position, reader.lastTag);
                            storeUnknownField(reader, tag);
                            continue;
                    }
                }
                case 40: {
                    int position = reader.bufferPos - reader.bufferStart;
                    int value = reader.readInt32();
                    // category accepts 0 to 7.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.category = Integer.valueOf(value);
                            continue;
                        default:
                            reader.rewindToPositionAndTag(position, reader.lastTag);
                            storeUnknownField(reader, tag);
                            continue;
                    }
                }
                case 56: {
                    int position = reader.bufferPos - reader.bufferStart;
                    int value = reader.readInt32();
                    // priority accepts 0 to 3, the same range as type.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.priority = Integer.valueOf(value);
                            continue;
                        default:
                            reader.rewindToPositionAndTag(position, reader.lastTag);
                            storeUnknownField(reader, tag);
                            continue;
                    }
                }
                default:
                    // Tags this class does not handle go to the base store; a false return stops
                    // parsing and returns this message as merged so far.
                    if (!super.storeUnknownField(reader, tag)) {
                        return this;
                    }
                    continue;
            }
        }
    }

    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
        Integer subtype = this.subtype;
        if (subtype != null) {
            int value = subtype.intValue();
            // Each field is written as its tag varint followed by its value, in the ascending tag
            // order 24, 32, 40, 56.
            writer.writeRawVarint32(24);
            if (value >= 0) {
                writer.writeRawVarint32(value);
            } else {
                // Casting to long sign-extends the negative int, which produces the ten bytes
                // counted in computeSerializedSize.
                writer.writeRawVarint64((long) value);
            }
        }
        Integer type = this.type;
        if (type != null) {
            int value = type.intValue();
            writer.writeRawVarint32(32);
            if (value >= 0) {
                writer.writeRawVarint32(value);
            } else {
                writer.writeRawVarint64((long) value);
            }
        }
        Integer category = this.category;
        if (category != null) {
            int value = category.intValue();
            writer.writeRawVarint32(40);
            if (value >= 0) {
                writer.writeRawVarint32(value);
            } else {
                writer.writeRawVarint64((long) value);
            }
        }
        Integer priority = this.priority;
        if (priority != null) {
            int value = priority.intValue();
            writer.writeRawVarint32(56);
            if (value >= 0) {
                writer.writeRawVarint32(value);
            } else {
                writer.writeRawVarint64((long) value);
            }
        }
        // Base class output comes after all declared fields.
        super.writeTo(writer);
    }
}
