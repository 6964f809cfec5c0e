/*
 * Holds a status message with four bools, one enum limited to 0..4 and a nested Entry message, and
 * converts it to and from the same varint wire format as CacheConfig. computeSerializedSize counts
 * each non-null field and stores Entry's size in its cachedSize. writeTo then uses that cached
 * size as Entry's length prefix. mergeFrom reads tags until tag 0 or until the superclass declines
 * one. visible, locked and paused are public, so callers can set them directly, and any size used
 * for this message must be computed after the last such assignment.
 */
package unnamed;

public final class CacheStatus extends ExtendableMessage<CacheStatus> {

    // bool, field 1
    public Boolean visible = null;

    // bool, field 2
    public Boolean locked = null;

    // bool, field 3
    private Boolean dirty = null;

    // enum, field 4 (values 0..4)
    private Integer code = null;

    // bool, field 5
    public Boolean paused = null;

    // message, field 6
    private Entry entry = null;

    /**
     * Every field starts absent, and cachedSize -1 means the size has not been computed.
     */
    public CacheStatus() {

        paused = null;
        entry = null;
        unknownFieldData = null;

        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {

        int size = super.computeSerializedSize();

        if (visible != null) {

            boolean _value = visible;

            final int _field_tag = 1;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            final int _size = 1;

            // A bool field costs one tag byte plus one value byte, so each set bool adds 2 bytes.
            size += _tag_size + _size;
        }

        if (locked != null) {

            boolean _value = locked;

            final int _field_tag = 2;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            final int _size = 1;

            size += _tag_size + _size;
        }

        if (dirty != null) {

            boolean _value = dirty;

            final int _field_tag = 3;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            final int _size = 1;

            size += _tag_size + _size;
        }

        if (code != null) {

            int _size = code;

            final int _field_tag = 4;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            // code is private and mergeFrom stores only 0..4, so its value takes one byte. The
            // 10-byte branch covers negative values only.
            final int _field_size = _size >= 0 ? OutputWriter.computeRawVarint32Size(_size) : 10;

            size += _tag_size + _field_size;
        }

        if (paused != null) {

            boolean _value = paused;

            final int _field_tag = 5;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            final int _size = 1;

            size += _tag_size + _size;
        }

        if (entry != null) {

            Message2 _message = entry;

            final int _field_tag = 6;

            final int _tag_size = OutputWriter.computeRawVarint32Size(_field_tag << 3);

            final int _message_size = _message.computeSerializedSize();

            _message.cachedSize = _message_size;

            final int _field_size = _message_size;

            // For example, an Entry with enabled set and timestamp 1, with no superclass bytes,
            // has a 2 + 2 = 4 byte body, so this adds 1 + 1 + 4 = 6 bytes.
            size += _tag_size + _field_size + OutputWriter.computeRawVarint32Size(_field_size);
        }

        return size;
    }

    /**
     * Same decoding loop as in CacheConfig. Scalars overwrite earlier values, and a repeated Entry
     * tag (50 = 6 << 3 | 2) merges into the existing Entry.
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

                    // Any nonzero varint gives true, and only 0 gives false.
                    boolean value_1 = reader.readInt32() != 0;

                    visible = value_1;

                    break;

                case 16:

                    boolean value_2 = reader.readInt32() != 0;

                    locked = value_2;

                    break;

                case 24:

                    boolean value_3 = reader.readInt32() != 0;

                    dirty = value_3;

                    break;

                case 32:

                    // Records the offset before reading so that an out-of-range code can be read
                    // again from its start.
                    pos0 = reader.bufferPos - reader.bufferStart;

                    int value_4 = reader.readInt32();

                    // Accepts 0..4. A value of 5 is rewound and kept as unknown data, and code
                    // keeps its old value.
                    if (value_4 >= 0 && value_4 <= 4)
                        code = value_4;
                    else {
                        // unknown enum value: rewind and keep it as an unknown field
                        reader.rewindToPositionAndTag(pos0, reader.lastTag);
                        storeUnknownField(reader, tag);
                    }

                    break;

                case 40:

                    boolean value_5 = reader.readInt32() != 0;

                    paused = value_5;

                    break;

                case 50:

                    // Reuses an existing Entry, so several field-6 occurrences merge their fields
                    // into one object.
                    if (entry == null)
                        entry = new Entry();

                    reader.readMessage(entry);

                    break;

                default:

                    // Unlisted tags go to the superclass. A false result ends the parse and
                    // returns the message as read so far.
                    if (!super.storeUnknownField(reader, tag)) {

                        return this;
                    }

                    break;
            }
        }
    }

    /**
     * Emits fields 1 to 6 in order and then the superclass data. A full buffer throws midway,
     * leaving earlier fields already written.
     */
    @Override
    public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {

        if (visible != null) {

            boolean value = visible;

            writer.writeRawVarint32(8);

            byte _byte = (byte) (value ? 1 : 0);

            if (!writer.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());

            writer.buffer.put(_byte);
        }

        if (locked != null) {

            boolean value = locked;

            writer.writeRawVarint32(16);

            byte _byte = (byte) (value ? 1 : 0);

            if (!writer.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());

            writer.buffer.put(_byte);
        }

        if (dirty != null) {

            boolean value = dirty;

            writer.writeRawVarint32(24);

            byte _byte = (byte) (value ? 1 : 0);

            if (!writer.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());

            writer.buffer.put(_byte);
        }

        if (code != null) {

            int value = code;

            writer.writeRawVarint32(32);

            if (value >= 0)
                writer.writeRawVarint32(value);
            else
                writer.writeRawVarint64(value);
        }

        if (paused != null) {

            boolean value = paused;

            writer.writeRawVarint32(40);

            byte _byte = (byte) (value ? 1 : 0);

            if (!writer.buffer.hasRemaining())
                throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());

            writer.buffer.put(_byte);
        }

        if (entry != null) {

            Message2 _message = entry;

            writer.writeRawVarint32(50);

            // A non-negative cachedSize is used as Entry's length prefix without recomputing it,
            // so it must reflect Entry's current contents.
            if (_message.cachedSize < 0)
                _message.cachedSize = _message.computeSerializedSize();

            writer.writeRawVarint32(_message.cachedSize);

            _message.writeTo(writer);
        }

        super.writeTo(writer);
    }

    /**
     * Nested message stored in field 6. It holds an optional bool and an optional int64; timestamp
     * is the only 64-bit field in these messages.
     */
    public static final class Entry extends ExtendableMessage<Entry> {

        // bool, field 1
        private Boolean enabled = null;

        // int64, field 2
        private Long timestamp = null;

        public Entry() {

            unknownFieldData = null;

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

            if (timestamp != null) {

                long _value = timestamp;

                // The tag size is computed inline: 2 << 3 = 16, which fits in one byte.
                final int _field_tag_size = OutputWriter.computeRawVarint32Size(2 << 3);

                // An int64 uses the 64-bit size directly, so a negative timestamp comes to 10
                // bytes with no special case, and a timestamp of 1 takes one byte.
                final int _field_size = OutputWriter.computeRawVarint64Size(_value);

                size += _field_tag_size + _field_size;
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

                        boolean value_1 = reader.readInt32() != 0;

                        enabled = value_1;

                        break;

                    case 16:

                        // readInt64 keeps the full 64-bit value, so timestamps beyond the int
                        // range survive a round trip.
                        long value_2 = reader.readInt64();

                        timestamp = value_2;

                        break;

                    default:

                        if (!super.storeUnknownField(reader, tag)) {

                            return this;
                        }

                        break;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {

            if (enabled != null) {

                boolean value = enabled;

                writer.writeRawVarint32(8);

                byte _byte = (byte) (value ? 1 : 0);

                if (!writer.buffer.hasRemaining())
                    throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());

                writer.buffer.put(_byte);
            }

            if (timestamp != null) {

                long value = timestamp;

                writer.writeRawVarint32(16);

                // Always written as a 64-bit varint, which matches computeRawVarint64Size in the
                // size sum.
                writer.writeRawVarint64(value);
            }

            // The superclass data comes last, matching the super.computeSerializedSize call at the
            // start of sizing.
            super.writeTo(writer);
        }
    }
}
