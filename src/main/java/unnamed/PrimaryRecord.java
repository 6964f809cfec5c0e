/*
 * Message with an enum-like int32 limited to 0..28 on parse (field 1), a nested FlaggedValue
 * (field 2), a nested RangeSet (field 3) and an int64 (field 4), plus the three nested message
 * types it builds on. RangeSet in turn holds two TimeRange messages, so a full record is a tree
 * three levels deep. Each type follows the same cycle. computeSerializedSize works bottom-up and
 * caches each child's size in the child's cachedSize. writeTo emits fields in field-number order,
 * with a varint length before each child. mergeFrom reads tags until tag 0 or a rejected unknown
 * field, and it merges into existing children rather than replacing them.
 */
package unnamed;

public final class PrimaryRecord extends ExtendableMessage<PrimaryRecord> {
    private Long count = null;
    /**
     * Public, unlike the other fields, so code outside the class can read or set it directly.
     * mergeFrom only ever stores values 0..28 here.
     */
    public Integer kind = null;
    private FlaggedValue primary = null;
    private RangeSet secondary = null;

    /**
     * Nested message with an int32 limited to 0..28 on parse (field 1) and a boolean (field 2).
     */
    public static final class FlaggedValue extends ExtendableMessage<FlaggedValue> {
        private Boolean enabled = null;
        private Integer kind = null;

        public FlaggedValue() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.kind != null) {
                int intValue = this.kind.intValue();
                // Negative int32 values are written as ten-byte varints.
                size += OutputWriter.computeRawVarint32Size(8) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            if (this.enabled != null) {
                this.enabled.booleanValue();
                // A boolean always takes one byte after its one-byte tag 16, so a set flag adds 2.
                size += OutputWriter.computeRawVarint32Size(16) + 1;
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader reader) {
            while (true) {
                int tag = reader.readTag();
                if (tag == 0) {
                    break;
                }
                int position;
                int value;
                if (tag == 8) {
                    // Offset of the value, kept so an out-of-range value can be rewound and read
                    // again.
                    position = reader.bufferPos - reader.bufferStart;
                    value = reader.readRawVarint32();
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
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                            // Any value outside 0..28, including a negative one, falls to default
                            // and leaves kind unchanged.
                            this.kind = Integer.valueOf(value);
                            break;
                        default:
                            // Unknown enum value: keep it as an unknown field.
                            reader.rewindToPositionAndTag(position, reader.lastTag);
                            storeUnknownField(reader, tag);
                            break;
                    }
                } else if (tag == 16) {
                    value = reader.readRawVarint32();
                    // Any nonzero varint reads as true; only 0 gives false.
                    boolean flag = true;
                    if (value == 0) {
                        flag = false;
                    }
                    this.enabled = Boolean.valueOf(flag);
                } else {
                    // A false result ends parsing early and returns this with the fields read so
                    // far.
                    if (!super.storeUnknownField(reader, tag)) {
                        break;
                    }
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
                    writer.writeRawVarint64((long) intValue);
                }
            }
            if (this.enabled != null) {
                boolean booleanValue = this.enabled.booleanValue();
                writer.writeRawVarint32(16);
                int i = booleanValue ? 1 : 0;
                // The boolean is written as one raw byte straight into the buffer, so the free
                // space is checked here instead of by a write method.
                if (writer.buffer.hasRemaining()) {
                    writer.buffer.put((byte) i);
                } else {
                    // The exception carries the buffer's position and limit at the moment it ran
                    // out of room.
                    throw new OutputWriter.BufferOverflowException(writer.buffer.position(), writer.buffer.limit());
                }
            }
            // Base class output follows the declared fields.
            super.writeTo(writer);
        }
    }

    /**
     * Two optional int64 fields, 1 and 2, with the same layout and handling as IntervalMessage.
     */
    public static final class TimeRange extends ExtendableMessage<TimeRange> {
        private Long firstValue = null;
        private Long secondValue = null;

        public TimeRange() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.firstValue != null) {
                long longValue = this.firstValue.longValue();
                // One tag byte plus a varint of 1 to 10 bytes. For example, 1000 takes 2 bytes,
                // giving 3.
                size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(longValue);
            }
            if (this.secondValue != null) {
                long longValue = this.secondValue.longValue();
                // The early return gives the same result as adding and falling through, since this
                // is the last field.
                return size + (OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(longValue));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader reader) {
            while (true) {
                int tag = reader.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 8) {
                    // The last occurrence wins. A negative long arrives as a ten-byte varint and
                    // is stored back as the same signed value.
                    this.firstValue = Long.valueOf(reader.readRawVarint64());
                } else if (tag == 16) {
                    this.secondValue = Long.valueOf(reader.readRawVarint64());
                } else if (!super.storeUnknownField(reader, tag)) {
                    break;
                }
            }
            return this;
        }

        @Override
        public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
            if (this.firstValue != null) {
                long longValue = this.firstValue.longValue();
                writer.writeRawVarint32(8);
                writer.writeRawVarint64(longValue);
            }
            if (this.secondValue != null) {
                long longValue = this.secondValue.longValue();
                writer.writeRawVarint32(16);
                writer.writeRawVarint64(longValue);
            }
            super.writeTo(writer);
        }
    }

    /**
     * Holds up to two TimeRange children as length-delimited fields 1 (tag 10) and 2 (tag 18).
     */
    public static final class RangeSet extends ExtendableMessage<RangeSet> {
        private TimeRange first = null;
        private TimeRange second = null;

        public RangeSet() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            int tagSize;
            int messageSize;
            if (this.first != null) {
                Message2 message = this.first;
                tagSize = OutputWriter.computeRawVarint32Size(8);
                messageSize = message.computeSerializedSize();
                // Caches the child's size so writeTo can write its length prefix without a second
                // pass.
                message.cachedSize = messageSize;
                // For example, a TimeRange holding only firstValue 1000 has size 3, so this adds
                // tag 1 + length 1 + 3 = 5.
                size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
            }
            if (this.second != null) {
                Message2 message = this.second;
                tagSize = OutputWriter.computeRawVarint32Size(16);
                messageSize = message.computeSerializedSize();
                message.cachedSize = messageSize;
                return size + (tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize)));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader reader) {
            while (true) {
                int tag = reader.readTag();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    if (this.first == null) {
                        // A repeated field-1 entry merges into the existing child, so a later
                        // occurrence updates only the fields it carries.
                        this.first = new TimeRange();
                    }
                    reader.readMessage(this.first);
                } else if (tag == 18) {
                    if (this.second == null) {
                        this.second = new TimeRange();
                    }
                    reader.readMessage(this.second);
                } else if (!super.storeUnknownField(reader, tag)) {
                    break;
                }
            }
            return this;
        }

        @Override
        public final void writeTo(OutputWriter writer) throws OutputWriter.BufferOverflowException {
            if (this.first != null) {
                Message2 message = this.first;
                writer.writeRawVarint32(10);
                // Only an unset cache (-1) is recomputed. A value left by computeSerializedSize is
                // used as-is.
                if (message.cachedSize < 0) {
                    message.cachedSize = message.computeSerializedSize();
                }
                // The length prefix must match the bytes writeTo then emits, so a child must not
                // change between sizing and writing.
                writer.writeRawVarint32(message.cachedSize);
                message.writeTo(writer);
            }
            if (this.second != null) {
                Message2 message = this.second;
                writer.writeRawVarint32(18);
                if (message.cachedSize < 0) {
                    message.cachedSize = message.computeSerializedSize();
                }
                writer.writeRawVarint32(message.cachedSize);
                message.writeTo(writer);
            }
            super.writeTo(writer);
        }
    }

    /**
     * Fields start null, meaning absent, and cachedSize -1 marks the size as not yet computed.
     */
    public PrimaryRecord() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int messageSize;
        int size = super.computeSerializedSize();
        if (this.kind != null) {
            int intValue = this.kind.intValue();
            // A negative kind would cost ten bytes as a sign-extended varint. For example, kind 5
            // costs 1 + 1 = 2.
            size += OutputWriter.computeRawVarint32Size(8) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }
        if (this.primary != null) {
            Message2 message = this.primary;
            int tagSize = OutputWriter.computeRawVarint32Size(16);
            messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            // Child sizes cached here are later read by writeTo for the length prefixes.
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.secondary != null) {
            Message2 message = this.secondary;
            int tagSize = OutputWriter.computeRawVarint32Size(24);
            messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.count != null) {
            long longValue = this.count.longValue();
            // Tag 32 is field 4 with varint wire type (4 << 3 | 0), and it takes one byte.
            size += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint64Size(longValue);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader reader) {
        while (true) {
            int tag = reader.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                // Offset kept so a kind outside 0..28 can be rewound and handed to
                // storeUnknownField.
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
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                        this.kind = Integer.valueOf(value);
                        break;
                    default:
                        // Unknown enum value: keep it as an unknown field.
                        reader.rewindToPositionAndTag(position, reader.lastTag);
                        storeUnknownField(reader, tag);
                        break;
                }
            } else if (tag == 18) {
                if (this.primary == null) {
                    // The child is created on the first occurrence and merged into afterwards, so
                    // two field-2 entries combine rather than the second replacing the first.
                    this.primary = new FlaggedValue();
                }
                reader.readMessage(this.primary);
            } else if (tag == 26) {
                if (this.secondary == null) {
                    this.secondary = new RangeSet();
                }
                reader.readMessage(this.secondary);
            } else if (tag == 32) {
                // The last occurrence wins.
                this.count = Long.valueOf(reader.readRawVarint64());
            } else if (!super.storeUnknownField(reader, tag)) {
                // A false result from storeUnknownField ends parsing and returns this as it
                // stands.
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
                // The cast sign-extends, matching the ten bytes counted for a negative kind.
                writer.writeRawVarint64((long) intValue);
            }
        }
        if (this.primary != null) {
            Message2 message = this.primary;
            writer.writeRawVarint32(18);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            // The length prefix comes from the child's cache, filled either by
            // computeSerializedSize or just above.
            writer.writeRawVarint32(message.cachedSize);
            message.writeTo(writer);
        }
        if (this.secondary != null) {
            Message2 message = this.secondary;
            writer.writeRawVarint32(26);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            writer.writeRawVarint32(message.cachedSize);
            message.writeTo(writer);
        }
        if (this.count != null) {
            long longValue = this.count.longValue();
            writer.writeRawVarint32(32);
            writer.writeRawVarint64(longValue);
        }
        // Base class output is written after all four declared fields.
        super.writeTo(writer);
    }
}
