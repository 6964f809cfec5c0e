/*
 * Holds a cache configuration as a protocol-buffer-style message and converts it to and from the
 * varint wire format. It has seven optional fields, two of which are the nested messages Limits
 * and Detail. A null field means absent: it adds no bytes to the size and writeTo skips it.
 * computeSerializedSize sums the tag and value bytes and stores each nested message's size in that
 * message's cachedSize. writeTo then emits the same fields in field-number order and reuses a
 * non-negative cachedSize as the length prefix, so sizing has to follow the last change and come
 * before writing. mergeFrom reads tags until tag 0 or until the superclass declines one, and it
 * keeps out-of-range enum values as unknown data.
 */
package unnamed;

/**
 * Passes itself as the type parameter to ExtendableMessage, and reaches the superclass's share of
 * the bytes through the super calls at the start of computeSerializedSize and the end of writeTo.
 */
public final class CacheConfig extends ExtendableMessage<CacheConfig> {

    // enum, field 1 (values 0..6)
    private Integer kind = null;

    // bool, field 2
    private Boolean enabled = null;

    // message, field 3
    private Limits limits = null;

    // message, field 4
    private Detail detail = null;

    // enum, field 5 (values 0..3)
    private Integer level = null;

    // enum, field 6 (values 0..6)
    private Integer mode = null;

    // bool, field 7
    private Boolean active = null;

    /**
     * Every field starts null (absent), so a fresh instance sizes to the superclass bytes alone.
     */
    public CacheConfig() {

        // No unknown field data is held until mergeFrom stores some.
        unknownFieldData = null;

        // The value -1 marks the size as not yet computed; the nested-message branches of writeTo
        // test for cachedSize < 0 and compute the size only in that case.
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {

        // Starts from the superclass's count, which matches the super.writeTo call that ends
        // writeTo.
        int size = super.computeSerializedSize();

        if (kind != null) {

            int _size = kind;

            final int _field_tag = 1;

            // A tag is the field number shifted left by three, with the wire type in the low bits.
            // Field 1 gives 8, which fits in one varint byte. Every tag in this class is below
            // 128, so each tag costs one byte.
            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            // A non-negative value takes 1 to 5 bytes, for example 6 takes one byte and 300 takes
            // two. A negative int is sign-extended to 64 bits and always takes 10 bytes, matching
            // the writeRawVarint64 branch in writeTo.
            final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

            size += _tag_size + _field_size;
        }

        if (enabled != null) {

            boolean _value = enabled;

            final int _field_tag = 2;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            // A bool is counted as exactly one byte, matching the single byte that writeTo puts
            // into the buffer.
            final int _size = 1;

            size += _tag_size + _size;
        }

        if (limits != null) {

            Message2 _message = limits;

            final int _field_tag = 3;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            // Computing the nested size here also refreshes the child's cachedSize, which writeTo
            // later uses as the length prefix instead of recomputing it.
            final int _message_size = _message.computeSerializedSize();

            _message.cachedSize = _message_size;

            final int _field_size = _message_size;

            // A length-delimited field costs its tag, its length prefix and its body. For example,
            // a 5-byte Limits body adds 1 + 1 + 5 = 7 bytes, and a body of 128 bytes needs a
            // 2-byte prefix.
            size += _tag_size + _field_size + OutputWriter.computeRawVarint32Size(_field_size);
        }

        if (detail != null) {

            Message2 _message = detail;

            final int _field_tag = 4;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            // Detail is sized the same way as limits, and its cachedSize is refreshed here too.
            final int _message_size = _message.computeSerializedSize();

            _message.cachedSize = _message_size;

            final int _field_size = _message_size;

            size += _tag_size + _field_size + OutputWriter.computeRawVarint32Size(_field_size);
        }

        if (level != null) {

            int _size = level;

            final int _field_tag = 5;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            // level is private and only mergeFrom assigns it, always within 0..3, so its value
            // sizes to one byte. The 10-byte branch covers negative values only.
            final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

            size += _tag_size + _field_size;
        }

        if (mode != null) {

            int _size = mode;

            final int _field_tag = 6;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            // mode follows the same rule as kind, range 0..6, so a stored value sizes to one byte.
            final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

            size += _tag_size + _field_size;
        }

        if (active != null) {

            boolean _value = active;

            final int _field_tag = 7;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            final int _size = 1;

            size += _tag_size + _size;
        }

        return size;
    }

    /**
     * Reads tag/value pairs into this object until the reader returns tag 0 or the superclass
     * refuses a tag. A repeated scalar tag overwrites the earlier value, while a repeated message
     * tag merges into the same nested instance. Each case label combines field number and wire
     * type, for example 26 = 3 << 3 | 2 for the length-delimited limits field.
     */
    @Override
    public final Message2 mergeFrom(InputReader reader) {

        for (;;) {

            // obtain field tag

            final int tag = reader.readTag();

            // read field value

            final int pos0;

            switch (tag) {

                case 0:

                    // end of input

                    return this;

                case 8:

                    // Records the value's offset relative to bufferStart before reading it, so
                    // that an out-of-range enum can be read again from its first byte.
                    pos0 = reader.bufferPos - reader.bufferStart;

                    int value_1 = reader.readInt32();

                    // Only 0..6 is accepted. A value of 7 or -1 leaves kind as it was.
                    if (value_1 >= 0 && value_1 <= 6)
                        kind = value_1;
                    else {
                        // unknown enum value: rewind and keep it as an unknown field
                        reader.rewindToPositionAndTag(pos0, reader.lastTag);
                        storeUnknownField(reader, tag);
                    }

                    break;

                case 16:

                    // Any nonzero varint reads as true, so 2 becomes true and only 0 is false.
                    boolean value_2 = reader.readInt32() != 0;

                    enabled = value_2;

                    break;

                case 26:

                    // Reuses an existing Limits, so several field-3 occurrences merge into one
                    // object instead of replacing it.
                    if (limits == null)
                        limits = new Limits();

                    reader.readMessage(limits);

                    break;

                case 34:

                    // Same reuse rule as limits: later field-4 data merges into the Detail already
                    // present.
                    if (detail == null)
                        detail = new Detail();

                    reader.readMessage(detail);

                    break;

                case 40:

                    pos0 = reader.bufferPos - reader.bufferStart;

                    int value_5 = reader.readInt32();

                    if (value_5 >= 0 && value_5 <= 3)
                        level = value_5;
                    else {
                        // As with kind, an out-of-range level such as 4 goes back to its start and
                        // is passed to storeUnknownField under its own tag instead of being
                        // dropped. level keeps its previous value.
                        reader.rewindToPositionAndTag(pos0, reader.lastTag);
                        storeUnknownField(reader, tag);
                    }

                    break;

                case 48:

                    pos0 = reader.bufferPos - reader.bufferStart;

                    int value_6 = reader.readInt32();

                    if (value_6 >= 0 && value_6 <= 6)
                        mode = value_6;
                    else {
                        // A mode outside 0..6 is treated the same way as an out-of-range kind.
                        reader.rewindToPositionAndTag(pos0, reader.lastTag);
                        storeUnknownField(reader, tag);
                    }

                    break;

                case 56:

                    boolean value_7 = reader.readInt32() != 0;

                    active = value_7;

                    break;

                default:

                    // Tags that no case handles go to the superclass. When it returns false,
                    // parsing stops and the message is returned with whatever was read so far.
                    if (!super.storeUnknownField(reader, tag)) {

                        return this;
                    }

                    break;
            }
        }
    }

    /**
     * Writes each present field as its fixed tag constant followed by the value, in ascending
     * field number, and writes the superclass data last. The output is not rolled back on error:
     * when the buffer fills, BufferOverflowException is thrown after the earlier fields are
     * already written.
     */
    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {

        if (kind != null) {

            int value = kind;

            writer.writeRawVarint32(8);

            // A negative int goes out as a 64-bit varint (10 bytes), which matches the 10 bytes
            // counted in computeSerializedSize. For example, -1 takes 1 tag byte plus 10 value
            // bytes.
            if (value >= 0)
                writer.writeRawVarint32(value);
            else
                writer.writeRawVarint64(value);
        }

        if (enabled != null) {

            boolean value = enabled;

            writer.writeRawVarint32(16);

            byte _byte = (byte) (value ? 1 : 0);

            // The bool byte goes straight into writer.buffer instead of through a writer method,
            // so this code checks for room itself. It reports the position and limit in
            // OutputWriter.BufferOverflowException.
            if (!writer.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());

            writer.buffer.put(_byte);
        }

        if (limits != null) {

            Message2 _message = limits;

            writer.writeRawVarint32(26);

            // The length prefix must equal the number of bytes the child will emit. A non-negative
            // cachedSize is used as it stands, so any change to the child needs a fresh
            // computeSerializedSize on this message before writing.
            if (_message.cachedSize < 0)
                _message.cachedSize = _message.computeSerializedSize();

            writer.writeRawVarint32(_message.cachedSize);

            // The child's body follows its length prefix, and it includes the child's own
            // superclass data.
            _message.writeTo(writer);
        }

        if (detail != null) {

            Message2 _message = detail;

            writer.writeRawVarint32(34);

            if (_message.cachedSize < 0)
                _message.cachedSize = _message.computeSerializedSize();

            // Detail gets the same length-prefix handling as limits: its cached size is used, or
            // computed if it is still -1.
            writer.writeRawVarint32(_message.cachedSize);

            _message.writeTo(writer);
        }

        if (level != null) {

            int value = level;

            writer.writeRawVarint32(40);

            if (value >= 0)
                writer.writeRawVarint32(value);
            else
                writer.writeRawVarint64(value);
        }

        if (mode != null) {

            int value = mode;

            writer.writeRawVarint32(48);

            if (value >= 0)
                writer.writeRawVarint32(value);
            else
                writer.writeRawVarint64(value);
        }

        if (active != null) {

            boolean value = active;

            writer.writeRawVarint32(56);

            byte _byte = (byte) (value ? 1 : 0);

            if (!writer.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());

            writer.buffer.put(_byte);
        }

        // The superclass output follows all known fields, mirroring the
        // super.computeSerializedSize call that starts the size sum.
        super.writeTo(writer);
    }

    /**
     * Nested message stored in field 3. It has twelve optional fields: three bools, eight int32
     * values and one enum, strategy, limited to 0..2. Each is encoded exactly like the outer
     * class's fields of the same kind.
     */
    public static final class Limits extends ExtendableMessage<Limits> {

        // bool, field 1
        private Boolean enabled = null;

        // bool, field 2
        private Boolean verbose = null;

        // bool, field 3
        private Boolean debug = null;

        // int32, field 4
        private Integer width = null;

        // int32, field 5
        private Integer height = null;

        // int32, field 6
        private Integer depth = null;

        // int32, field 7
        private Integer priority = null;

        // int32, field 8
        private Integer retries = null;

        // enum, field 9 (values 0..2)
        private Integer strategy = null;

        // int32, field 10
        private Integer ttlSeconds = null;

        // int32, field 11
        private Integer maxSize = null;

        // int32, field 12
        private Integer maxEntries = null;

        public Limits() {

            unknownFieldData = null;

            // cachedSize -1 makes the enclosing writeTo compute this message's size if
            // CacheConfig.computeSerializedSize has not already stored it.
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (enabled != null) {

                boolean _value = enabled;

                final int _field_tag = 1;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                final int _size = 1;

                size += _tag_size + _size;
            }

            if (verbose != null) {

                boolean _value = verbose;

                final int _field_tag = 2;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                final int _size = 1;

                size += _tag_size + _size;
            }

            if (debug != null) {

                boolean _value = debug;

                final int _field_tag = 3;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                final int _size = 1;

                size += _tag_size + _size;
            }

            if (width != null) {

                int _size = width;

                final int _field_tag = 4;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                // The int32 fields have no range check, so a negative width is kept and costs 10
                // value bytes. For example, width -1 adds 1 + 10 = 11 bytes, and width 300 adds 1
                // + 2 = 3.
                final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

                size += _tag_size + _field_size;
            }

            if (height != null) {

                int _size = height;

                final int _field_tag = 5;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

                size += _tag_size + _field_size;
            }

            if (depth != null) {

                int _size = depth;

                final int _field_tag = 6;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

                size += _tag_size + _field_size;
            }

            if (priority != null) {

                int _size = priority;

                final int _field_tag = 7;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

                size += _tag_size + _field_size;
            }

            if (retries != null) {

                int _size = retries;

                final int _field_tag = 8;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

                size += _tag_size + _field_size;
            }

            if (strategy != null) {

                int _size = strategy;

                final int _field_tag = 9;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                // strategy is private and mergeFrom stores only 0..2, so its value sizes to one
                // byte.
                final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

                size += _tag_size + _field_size;
            }

            if (ttlSeconds != null) {

                int _size = ttlSeconds;

                final int _field_tag = 10;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

                size += _tag_size + _field_size;
            }

            if (maxSize != null) {

                int _size = maxSize;

                final int _field_tag = 11;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

                size += _tag_size + _field_size;
            }

            if (maxEntries != null) {

                int _size = maxEntries;

                final int _field_tag = 12;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                // Field 12's tag, 96, is still below 128, so even the last field's tag costs one
                // byte.
                final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

                size += _tag_size + _field_size;
            }

            return size;
        }

        /**
         * Uses the same loop as the outer mergeFrom. Every field here is a varint, with tags 8
         * through 96 in steps of 8 for fields 1 to 12.
         */
        @Override
        public final Message2 mergeFrom(InputReader reader) {

            for (;;) {

                // obtain field tag

                final int tag = reader.readTag();

                // read field value

                final int pos0;

                switch (tag) {

                    case 0:

                        // end of input

                        return this;

                    case 8:

                        // Any nonzero value counts as true, as in the outer message.
                        boolean value_1 = reader.readInt32() != 0;

                        enabled = value_1;

                        break;

                    case 16:

                        boolean value_2 = reader.readInt32() != 0;

                        verbose = value_2;

                        break;

                    case 24:

                        boolean value_3 = reader.readInt32() != 0;

                        debug = value_3;

                        break;

                    case 32:

                        // The value is stored with no check, and a later field-4 tag overwrites
                        // it.
                        int value_4 = reader.readInt32();

                        width = value_4;

                        break;

                    case 40:

                        int value_5 = reader.readInt32();

                        height = value_5;

                        break;

                    case 48:

                        int value_6 = reader.readInt32();

                        depth = value_6;

                        break;

                    case 56:

                        int value_7 = reader.readInt32();

                        priority = value_7;

                        break;

                    case 64:

                        int value_8 = reader.readInt32();

                        retries = value_8;

                        break;

                    case 72:

                        // strategy is the only field in this class with a range check, so it is
                        // the only one that needs the offset recorded before reading.
                        pos0 = reader.bufferPos - reader.bufferStart;

                        int value_9 = reader.readInt32();

                        // Accepts 0..2. A value of 3 is rewound and kept as unknown data, and
                        // strategy keeps its previous value.
                        if (value_9 >= 0 && value_9 <= 2)
                            strategy = value_9;
                        else {
                            // unknown enum value: rewind and keep it as an unknown field
                            reader.rewindToPositionAndTag(pos0, reader.lastTag);
                            storeUnknownField(reader, tag);
                        }

                        break;

                    case 80:

                        int value_10 = reader.readInt32();

                        ttlSeconds = value_10;

                        break;

                    case 88:

                        int value_11 = reader.readInt32();

                        maxSize = value_11;

                        break;

                    case 96:

                        int value_12 = reader.readInt32();

                        maxEntries = value_12;

                        break;

                    default:

                        // When the superclass declines an unlisted tag, parsing of this nested
                        // message ends here.
                        if (!super.storeUnknownField(reader, tag)) {

                            return this;
                        }

                        break;
                }
            }
        }

        /**
         * Emits the present fields in tag order 8 to 96 and then the superclass data. The byte
         * counts match computeSerializedSize field for field, which the parent's length prefix
         * depends on.
         */
        @Override
        public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {

            if (enabled != null) {

                boolean value = enabled;

                writer.writeRawVarint32(8);

                byte _byte = (byte) (value ? 1 : 0);

                // Same manual room check as the outer bool fields, done before the direct put.
                if (!writer.buffer.hasRemaining())
                    throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());

                writer.buffer.put(_byte);
            }

            if (verbose != null) {

                boolean value = verbose;

                writer.writeRawVarint32(16);

                byte _byte = (byte) (value ? 1 : 0);

                if (!writer.buffer.hasRemaining())
                    throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());

                writer.buffer.put(_byte);
            }

            if (debug != null) {

                boolean value = debug;

                writer.writeRawVarint32(24);

                byte _byte = (byte) (value ? 1 : 0);

                if (!writer.buffer.hasRemaining())
                    throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());

                writer.buffer.put(_byte);
            }

            if (width != null) {

                int value = width;

                writer.writeRawVarint32(32);

                if (value >= 0)
                    writer.writeRawVarint32(value);
                else
                    writer.writeRawVarint64(value);
            }

            if (height != null) {

                int value = height;

                writer.writeRawVarint32(40);

                if (value >= 0)
                    writer.writeRawVarint32(value);
                else
                    writer.writeRawVarint64(value);
            }

            if (depth != null) {

                int value = depth;

                writer.writeRawVarint32(48);

                if (value >= 0)
                    writer.writeRawVarint32(value);
                else
                    writer.writeRawVarint64(value);
            }

            if (priority != null) {

                int value = priority;

                writer.writeRawVarint32(56);

                if (value >= 0)
                    writer.writeRawVarint32(value);
                else
                    writer.writeRawVarint64(value);
            }

            if (retries != null) {

                int value = retries;

                writer.writeRawVarint32(64);

                if (value >= 0)
                    writer.writeRawVarint32(value);
                else
                    writer.writeRawVarint64(value);
            }

            if (strategy != null) {

                int value = strategy;

                writer.writeRawVarint32(72);

                if (value >= 0)
                    writer.writeRawVarint32(value);
                else
                    writer.writeRawVarint64(value);
            }

            if (ttlSeconds != null) {

                int value = ttlSeconds;

                writer.writeRawVarint32(80);

                if (value >= 0)
                    writer.writeRawVarint32(value);
                else
                    writer.writeRawVarint64(value);
            }

            if (maxSize != null) {

                int value = maxSize;

                writer.writeRawVarint32(88);

                if (value >= 0)
                    writer.writeRawVarint32(value);
                else
                    writer.writeRawVarint64(value);
            }

            if (maxEntries != null) {

                int value = maxEntries;

                writer.writeRawVarint32(96);

                // A negative maxEntries is written as a 10-byte 64-bit varint, the same as the
                // other int32 fields.
                if (value >= 0)
                    writer.writeRawVarint32(value);
                else
                    writer.writeRawVarint64(value);
            }

            super.writeTo(writer);
        }
    }

    /**
     * Nested message stored in field 4. It holds one optional int32, count.
     */
    public static final class Detail extends ExtendableMessage<Detail> {

        // int32, field 1
        private Integer count = null;

        public Detail() {

            unknownFieldData = null;

            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (count != null) {

                int _size = count;

                final int _field_tag = 1;

                final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

                // For example, count 300 costs 1 tag byte plus 2 value bytes, 3 in all, and count
                // -5 costs 1 + 10 = 11.
                final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

                size += _tag_size + _field_size;
            }

            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader reader) {

            for (;;) {

                // obtain field tag

                final int tag = reader.readTag();

                // read field value

                switch (tag) {

                    case 0:

                        // end of input

                        return this;

                    case 8:

                        // Any int32 is accepted with no range check, and it overwrites an earlier
                        // count.
                        int value_1 = reader.readInt32();

                        count = value_1;

                        break;

                    default:

                        // Unlisted tags are left to the superclass, and a refusal ends this nested
                        // parse.
                        if (!super.storeUnknownField(reader, tag)) {

                            return this;
                        }

                        break;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {

            if (count != null) {

                int value = count;

                writer.writeRawVarint32(8);

                // The sign decides the encoding: 32-bit varint for values of zero or more, 64-bit
                // for negatives, as the size code assumes.
                if (value >= 0)
                    writer.writeRawVarint32(value);
                else
                    writer.writeRawVarint64(value);
            }

            super.writeTo(writer);
        }
    }
}
