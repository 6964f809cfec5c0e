/*
 * Defines a protocol-buffer style record, CacheRecord2, with nine nested message types; each type
 * can size itself, write itself to an OutputWriter and merge fields from an InputReader. Writing
 * has two phases. computeSerializedSize walks every set field and stores each child's byte count
 * in that child's cachedSize. writeTo then emits tag, length prefix and body, computing a child's
 * size only if its cachedSize is still negative. Reading loops over tags, creating a child the
 * first time its tag appears, merging into that child on repeats and handing unrecognised tags to
 * the base class. A null field means absent, and both paths skip it.
 */
package unnamed;

/**
 * The sixteen optional fields below are numbered 1 to 16 in declaration order: twelve hold child
 * messages, three hold booleans and one holds an enum-like int. A field's tag is its number times
 * eight plus a wire type, 0 for varints and 2 for length-delimited children.
 */
public final class CacheRecord2 extends ExtendableMessage<CacheRecord2> {
    /**
     * Field 1, tag 10. Like every field here it stays null until set or read, and a null field
     * contributes no bytes to the size or the output.
     */
    private IntMetrics header = null;
    /**
     * Fields 2, 3 and 4 share the NestedRecord type and are told apart only by their tags, 18, 26
     * and 34.
     */
    private NestedRecord primary = null;
    private NestedRecord secondary = null;
    private NestedRecord tertiary = null;
    /**
     * Field 5. mergeFrom accepts only 0 to 19 into it, but writeTo emits whatever value is held,
     * negatives included, as a varint.
     */
    private Integer version = null;
    private Container payload = null;
    /**
     * Field 7. It is written as a single byte 0 or 1, and on reading any non-zero varint becomes
     * true.
     */
    private Boolean verified = null;
    private Counters summary = null;
    private MixedFields details = null;
    private Boolean archived = null;
    private IntValues history = null;
    private SingleInt index = null;
    private DoubleRecord metrics = null;
    private Ranges attributes = null;
    private Boolean locked = null;
    /**
     * Field 16, whose length-delimited tag 130 is the only tag in this record that needs two
     * varint bytes.
     */
    private Flags options = null;

    /**
     * Starts with no unknown field data and cachedSize -1. writeTo treats -1 as "size not yet
     * computed".
     */
    public CacheRecord2() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * Returns the encoded length in bytes, starting from the base class's share and adding tag,
     * length prefix and body for each non-null field. As a side effect it refreshes cachedSize on
     * every direct child, which lets writeTo emit length prefixes without sizing each child a
     * second time.
     */
    @Override
    protected final int computeSerializedSize() {
        int total = super.computeSerializedSize();
        Message2 value;
        int tagSize;
        int valueSize;
        int intValue;
        if (this.header != null) {
            value = this.header;
            // The tag size is taken from the field number shifted left by three (8 here) rather
            // than the written tag 10. The two always have the same varint length, because the
            // wire type only fills the low three bits and varint length boundaries fall on
            // multiples of 128.
            tagSize = OutputWriter.computeRawVarint32Size(8);
            valueSize = value.computeSerializedSize();
            // Cached on the child so the matching branch in writeTo can use it directly. A child
            // that is itself a NestedRecord caches its own children in turn.
            value.cachedSize = valueSize;
            // Adds tag, length prefix and body. A 5-byte child adds 1 + 1 + 5 = 7; a 200-byte
            // child needs a 2-byte prefix and adds 1 + 2 + 200 = 203.
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        if (this.primary != null) {
            value = this.primary;
            tagSize = OutputWriter.computeRawVarint32Size(16);
            valueSize = value.computeSerializedSize();
            value.cachedSize = valueSize;
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        if (this.secondary != null) {
            value = this.secondary;
            tagSize = OutputWriter.computeRawVarint32Size(24);
            valueSize = value.computeSerializedSize();
            value.cachedSize = valueSize;
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        // Field 4 follows the same pattern as fields 2 and 3. Only the tag differs, and all three
        // take one byte.
        if (this.tertiary != null) {
            value = this.tertiary;
            tagSize = OutputWriter.computeRawVarint32Size(32);
            valueSize = value.computeSerializedSize();
            value.cachedSize = valueSize;
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        if (this.version != null) {
            intValue = this.version;
            tagSize = OutputWriter.computeRawVarint32Size(40);
            // A negative int32 is sign-extended to 64 bits on the wire, so it is counted as 10
            // bytes. For example, version -1 costs 1 + 10 = 11 bytes, while version 19 costs 1 + 1
            // = 2.
            total += tagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }

        if (this.payload != null) {
            value = this.payload;
            tagSize = OutputWriter.computeRawVarint32Size(48);
            valueSize = value.computeSerializedSize();
            value.cachedSize = valueSize;
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        // A boolean's value never changes its size: true and false both encode as one byte after
        // the tag.
        if (this.verified != null) {
            tagSize = OutputWriter.computeRawVarint32Size(56);
            total += tagSize + 1;
        }

        if (this.summary != null) {
            value = this.summary;
            tagSize = OutputWriter.computeRawVarint32Size(64);
            valueSize = value.computeSerializedSize();
            value.cachedSize = valueSize;
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        if (this.details != null) {
            value = this.details;
            tagSize = OutputWriter.computeRawVarint32Size(72);
            valueSize = value.computeSerializedSize();
            value.cachedSize = valueSize;
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        if (this.archived != null) {
            tagSize = OutputWriter.computeRawVarint32Size(80);
            total += tagSize + 1;
        }

        if (this.history != null) {
            value = this.history;
            tagSize = OutputWriter.computeRawVarint32Size(88);
            valueSize = value.computeSerializedSize();
            value.cachedSize = valueSize;
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        // index is a SingleInt child, so even a small number pays for a length prefix and an inner
        // tag. A value of 5, with nothing from the child's base class, gives 1 + 1 + (1 + 1) = 4
        // bytes.
        if (this.index != null) {
            value = this.index;
            tagSize = OutputWriter.computeRawVarint32Size(96);
            valueSize = value.computeSerializedSize();
            value.cachedSize = valueSize;
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        // A DoubleRecord holding only its double is 9 bytes inside (tag 17 plus eight fixed
        // bytes), so this field then adds 1 + 1 + 9 = 11.
        if (this.metrics != null) {
            value = this.metrics;
            tagSize = OutputWriter.computeRawVarint32Size(104);
            valueSize = value.computeSerializedSize();
            value.cachedSize = valueSize;
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        if (this.attributes != null) {
            value = this.attributes;
            tagSize = OutputWriter.computeRawVarint32Size(112);
            valueSize = value.computeSerializedSize();
            value.cachedSize = valueSize;
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        if (this.locked != null) {
            tagSize = OutputWriter.computeRawVarint32Size(120);
            total += tagSize + 1;
        }

        if (this.options != null) {
            value = this.options;
            // Field 16's tag no longer fits in seven bits, so computeRawVarint32Size(128) gives 2.
            // A Flags child with both flags set and nothing from its base class then adds 2 + 1 +
            // 4 = 7.
            tagSize = OutputWriter.computeRawVarint32Size(128);
            valueSize = value.computeSerializedSize();
            value.cachedSize = valueSize;
            total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
        }

        return total;
    }

    /**
     * Reads tag after tag until readTag yields 0 or the base class declines an unknown tag, then
     * returns this. Fields already set survive unless the input carries them again: scalars are
     * overwritten by the last occurrence, and child messages are merged into the existing
     * instance.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
        while(true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reusing an existing child lets two occurrences of field 1 in one stream
                    // combine. Inside the IntMetrics child, the later value wins field by field.
                    if (this.header == null) {
                        this.header = new IntMetrics();
                    }

                    input.readMessage(this.header);
                    break;
                case 18:
                    // primary, secondary and tertiary all get a fresh NestedRecord on first sight.
                    // Each is merged independently, so data under tag 18 never reaches secondary
                    // or tertiary.
                    if (this.primary == null) {
                        this.primary = new NestedRecord();
                    }

                    input.readMessage(this.primary);
                    break;
                case 26:
                    if (this.secondary == null) {
                        this.secondary = new NestedRecord();
                    }

                    input.readMessage(this.secondary);
                    break;
                case 34:
                    if (this.tertiary == null) {
                        this.tertiary = new NestedRecord();
                    }

                    input.readMessage(this.tertiary);
                    break;
                case 40:
                    // Records the value's offset from the buffer start before the varint is
                    // consumed, so the reader can be rewound and the same bytes re-read as unknown
                    // data.
                    int initialPosition = input.bufferPos - input.bufferStart;
                    // The tag variable is reused here to hold the enum value read from the wire,
                    // not a tag.
                    tag = input.readInt32();
                    boolean knownValue;
                    // Only 0 through 19 count as known. For example, 7 lands on a case and is
                    // stored in version, while 20 or -1 falls to default.
                    switch (tag) {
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
                            knownValue = true;
                            break;
                        default:
                            knownValue = false;
                    }

                    // values outside 0..19 are re-read and kept as an unknown field
                    if (!knownValue) {
                        // Rewinding to the saved offset with lastTag puts the reader back at the
                        // value, so storeUnknownField can consume and keep its raw bytes. In this
                        // branch version keeps whatever it held before.
                        input.rewindToPositionAndTag(initialPosition, input.lastTag);
                        // Passes 40 explicitly because the tag variable now holds the rejected
                        // value rather than the field's tag.
                        this.storeUnknownField(input, 40);
                    } else {
                        this.version = tag;
                    }
                    break;
                case 50:
                    if (this.payload == null) {
                        this.payload = new Container();
                    }

                    input.readMessage(this.payload);
                    break;
                case 56:
                    // Any non-zero varint counts as true, so an input of 2 or -1 reads back as
                    // true and is later written as 1.
                    this.verified = input.readInt32() != 0;
                    break;
                case 66:
                    if (this.summary == null) {
                        this.summary = new Counters();
                    }

                    input.readMessage(this.summary);
                    break;
                case 74:
                    if (this.details == null) {
                        this.details = new MixedFields();
                    }

                    input.readMessage(this.details);
                    break;
                case 80:
                    // Field 10 follows the same boolean rule as field 7: zero is false, and
                    // everything else is true.
                    this.archived = input.readInt32() != 0;
                    break;
                case 90:
                    if (this.history == null) {
                        this.history = new IntValues();
                    }

                    input.readMessage(this.history);
                    break;
                case 98:
                    if (this.index == null) {
                        this.index = new SingleInt();
                    }

                    input.readMessage(this.index);
                    break;
                case 106:
                    if (this.metrics == null) {
                        this.metrics = new DoubleRecord();
                    }

                    input.readMessage(this.metrics);
                    break;
                case 114:
                    if (this.attributes == null) {
                        this.attributes = new Ranges();
                    }

                    input.readMessage(this.attributes);
                    break;
                case 120:
                    // Field 15 also collapses any non-zero varint to true.
                    this.locked = input.readInt32() != 0;
                    break;
                // Field 16 arrives as the two-byte tag 130. readTag returns it as a single int, so
                // it matches here like the one-byte tags.
                case 130:
                    if (this.options == null) {
                        this.options = new Flags();
                    }

                    input.readMessage(this.options);
                    break;
                default:
                    // Unmatched tags go to the base class, including a known field number with an
                    // unexpected wire type, such as 8 instead of 10 for field 1. A false return
                    // ends the merge early and keeps whatever has been read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    /**
     * Emits set fields in field-number order. Each field is a tag followed by a length-prefixed
     * child, a varint or a single raw byte, and the base class's output comes last. A non-negative
     * child cachedSize is used as is, without recomputation. BufferOverflowException is thrown
     * when the buffer runs out.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        int value;
        if (this.header != null) {
            Message2 message = this.header;
            output.writeRawVarint32(10);
            // Sizing on demand covers a writeTo call with no prior computeSerializedSize, when
            // children still hold -1 from their constructors.
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            // The prefix must equal the number of bytes message.writeTo then emits; otherwise a
            // reader of the output would misalign on the next tag.
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (this.primary != null) {
            Message2 message = this.primary;
            output.writeRawVarint32(18);
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (this.secondary != null) {
            Message2 message = this.secondary;
            output.writeRawVarint32(26);
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (this.tertiary != null) {
            Message2 message = this.tertiary;
            output.writeRawVarint32(34);
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (this.version != null) {
            value = this.version;
            output.writeRawVarint32(40);
            // Non-negative values take the short 32-bit varint. Negatives are widened to long so
            // they sign-extend to the 10 bytes computeSerializedSize counted for them.
            if(value >= 0) {
                output.writeRawVarint32(value);
            } else {
                output.writeRawVarint64((long)value);
            }
        }

        if (this.payload != null) {
            Message2 message = this.payload;
            output.writeRawVarint32(50);
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (this.verified != null) {
            boolean flag = this.verified;
            output.writeRawVarint32(56);
            // Booleans are put as a raw byte instead of going through a varint writer, so the
            // space check is done by hand first.
            byte flagByte = (byte)(flag ? 1 : 0);
            if(!output.buffer.hasRemaining()) {
                // Reports the buffer's position and limit at the point of failure. This field's
                // tag has already been written by then.
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }

            output.buffer.put(flagByte);
        }

        if (this.summary != null) {
            Message2 message = this.summary;
            output.writeRawVarint32(66);
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (this.details != null) {
            Message2 message = this.details;
            output.writeRawVarint32(74);
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        // Field 10 is written exactly like field 7, with tag 80 and one byte.
        if (this.archived != null) {
            boolean flag = this.archived;
            output.writeRawVarint32(80);
            byte flagByte = (byte)(flag ? 1 : 0);
            if(!output.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }

            output.buffer.put(flagByte);
        }

        if (this.history != null) {
            Message2 message = this.history;
            output.writeRawVarint32(90);
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        // The SingleInt child is written with its own length prefix, so its single inner varint is
        // always nested one level down.
        if (this.index != null) {
            Message2 message = this.index;
            output.writeRawVarint32(98);
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (this.metrics != null) {
            Message2 message = this.metrics;
            output.writeRawVarint32(106);
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        if (this.attributes != null) {
            Message2 message = this.attributes;
            output.writeRawVarint32(114);
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        // Field 15 uses tag 120, the last one-byte tag in this record.
        if (this.locked != null) {
            boolean flag = this.locked;
            output.writeRawVarint32(120);
            byte flagByte = (byte)(flag ? 1 : 0);
            if(!output.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }

            output.buffer.put(flagByte);
        }

        if (this.options != null) {
            Message2 message = this.options;
            // Field 16's tag 130 goes out as two varint bytes, matching the two counted in
            // computeSerializedSize.
            output.writeRawVarint32(130);
            if(message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }

        // The base class writes its part last, after field 16.
        super.writeTo(output);
    }

    /**
     * Five optional int32 fields numbered 1 to 5 under tags 8 to 40. Unlike CacheRecord2's field
     * 5, none of them has a range check. CacheRecord2 holds this as field 11.
     */
    public static final class IntValues extends ExtendableMessage<IntValues> {
        private Integer first = null;
        private Integer second = null;
        private Integer third = null;
        private Integer fourth = null;
        private Integer fifth = null;

        public IntValues() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Each set field adds a one-byte tag plus 1 to 5 bytes for a non-negative value, or 10 for
         * a negative one. For example, first = 300 and fifth = -2 give (1 + 2) + (1 + 10) = 14
         * bytes plus the base share.
         */
        @Override
        protected final int computeSerializedSize() {
            int total = super.computeSerializedSize();
            int tagSize;
            int intValue;
            if (this.first != null) {
                intValue = this.first;
                tagSize = OutputWriter.computeRawVarint32Size(8);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.second != null) {
                intValue = this.second;
                tagSize = OutputWriter.computeRawVarint32Size(16);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.third != null) {
                intValue = this.third;
                tagSize = OutputWriter.computeRawVarint32Size(24);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.fourth != null) {
                intValue = this.fourth;
                tagSize = OutputWriter.computeRawVarint32Size(32);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.fifth != null) {
                intValue = this.fifth;
                tagSize = OutputWriter.computeRawVarint32Size(40);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            return total;
        }

        /**
         * Reads until tag 0 or an unknown tag the base class declines. A field seen twice keeps
         * the later value, and values are taken as they are, negatives included.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.first = Integer.valueOf(input.readInt32());
                        break;
                    case 16:
                        this.second = Integer.valueOf(input.readInt32());
                        break;
                    case 24:
                        this.third = Integer.valueOf(input.readInt32());
                        break;
                    case 32:
                        this.fourth = Integer.valueOf(input.readInt32());
                        break;
                    case 40:
                        this.fifth = Integer.valueOf(input.readInt32());
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Writes fields 1 to 5 in order, widening negatives to a 64-bit varint to match the 10
         * bytes counted for them.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            int value;
            if (this.first != null) {
                value = this.first;
                output.writeRawVarint32(8);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.second != null) {
                value = this.second;
                output.writeRawVarint32(16);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.third != null) {
                value = this.third;
                output.writeRawVarint32(24);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.fourth != null) {
                value = this.fourth;
                output.writeRawVarint32(32);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.fifth != null) {
                value = this.fifth;
                output.writeRawVarint32(40);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            super.writeTo(output);
        }
    }

    /**
     * Two int64 values around a boolean: fields 1 and 3 are varints, and field 2 is a single byte.
     * CacheRecord2 holds this as field 9.
     */
    public static final class MixedFields extends ExtendableMessage<MixedFields> {
        private Long firstValue = null;
        private Boolean flag = null;
        private Long secondValue = null;

        public MixedFields() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Longs use the 64-bit varint size directly: a negative long costs 10 bytes, 127 costs 1
         * and 128 costs 2. The flag always adds its tag plus one byte.
         */
        @Override
        protected final int computeSerializedSize() {
            int total = super.computeSerializedSize();
            long longValue;
            int tagSize;
            if (this.firstValue != null) {
                longValue = this.firstValue;
                tagSize = OutputWriter.computeRawVarint32Size(8);
                total += tagSize + OutputWriter.computeRawVarint64Size(longValue);
            }

            if (this.flag != null) {
                tagSize = OutputWriter.computeRawVarint32Size(16);
                total += tagSize + 1;
            }

            if (this.secondValue != null) {
                longValue = this.secondValue;
                tagSize = OutputWriter.computeRawVarint32Size(24);
                total += tagSize + OutputWriter.computeRawVarint64Size(longValue);
            }

            return total;
        }

        /**
         * Reads int64 for fields 1 and 3 and treats any non-zero varint for field 2 as true. Other
         * tags go to the base class, and a false return stops the loop.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.firstValue = Long.valueOf(input.readInt64());
                        break;
                    case 16:
                        this.flag = Boolean.valueOf(input.readInt32() != 0);
                        break;
                    case 24:
                        this.secondValue = Long.valueOf(input.readInt64());
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * The long fields need no sign branch, because writeRawVarint64 already takes the full
         * 64-bit value.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            long longValue;
            if (this.firstValue != null) {
                longValue = this.firstValue;
                output.writeRawVarint32(8);
                output.writeRawVarint64(longValue);
            }

            if (this.flag != null) {
                boolean flagValue = this.flag;
                output.writeRawVarint32(16);
                byte flagByte = (byte)(flagValue ? 1 : 0);
                // Checked before the raw put because the flag byte does not go through the
                // writer's varint methods.
                if(!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }

                output.buffer.put(flagByte);
            }

            if (this.secondValue != null) {
                longValue = this.secondValue;
                output.writeRawVarint32(24);
                output.writeRawVarint64(longValue);
            }

            super.writeTo(output);
        }
    }

    /**
     * Six optional int64 counters at fields 1 to 6 under tags 8 to 48, all encoded as plain
     * varints. CacheRecord2 holds this as field 8.
     */
    public static final class Counters extends ExtendableMessage<Counters> {
        private Long first = null;
        private Long second = null;
        private Long third = null;
        private Long fourth = null;
        private Long fifth = null;
        private Long sixth = null;

        public Counters() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Each set counter adds a one-byte tag plus its 64-bit varint length. For example, first =
         * 1 and sixth = 1000 add (1 + 1) + (1 + 2) = 5 bytes beyond the base share.
         */
        @Override
        protected final int computeSerializedSize() {
            int total = super.computeSerializedSize();
            long value;
            int tagSize;
            if(this.first != null) {
                value = this.first;
                tagSize = OutputWriter.computeRawVarint32Size(8);
                total += tagSize + OutputWriter.computeRawVarint64Size(value);
            }

            if(this.second != null) {
                value = this.second;
                tagSize = OutputWriter.computeRawVarint32Size(16);
                total += tagSize + OutputWriter.computeRawVarint64Size(value);
            }

            if(this.third != null) {
                value = this.third;
                tagSize = OutputWriter.computeRawVarint32Size(24);
                total += tagSize + OutputWriter.computeRawVarint64Size(value);
            }

            if(this.fourth != null) {
                value = this.fourth;
                tagSize = OutputWriter.computeRawVarint32Size(32);
                total += tagSize + OutputWriter.computeRawVarint64Size(value);
            }

            if(this.fifth != null) {
                value = this.fifth;
                tagSize = OutputWriter.computeRawVarint32Size(40);
                total += tagSize + OutputWriter.computeRawVarint64Size(value);
            }

            if(this.sixth != null) {
                value = this.sixth;
                tagSize = OutputWriter.computeRawVarint32Size(48);
                total += tagSize + OutputWriter.computeRawVarint64Size(value);
            }

            return total;
        }

        /**
         * Each tag from 8 to 48 overwrites its counter with the latest int64 read. Tag 0 returns,
         * and anything else goes to the base class.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.first = Long.valueOf(input.readInt64());
                        break;
                    case 16:
                        this.second = Long.valueOf(input.readInt64());
                        break;
                    case 24:
                        this.third = Long.valueOf(input.readInt64());
                        break;
                    case 32:
                        this.fourth = Long.valueOf(input.readInt64());
                        break;
                    case 40:
                        this.fifth = Long.valueOf(input.readInt64());
                        break;
                    case 48:
                        this.sixth = Long.valueOf(input.readInt64());
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Writes counters 1 to 6 in order. The sizes agree with computeSerializedSize because both
         * paths use the 64-bit varint for every value.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            long value;
            if (this.first != null) {
                value = this.first;
                output.writeRawVarint32(8);
                output.writeRawVarint64(value);
            }

            if (this.second != null) {
                value = this.second;
                output.writeRawVarint32(16);
                output.writeRawVarint64(value);
            }

            if (this.third != null) {
                value = this.third;
                output.writeRawVarint32(24);
                output.writeRawVarint64(value);
            }

            if (this.fourth != null) {
                value = this.fourth;
                output.writeRawVarint32(32);
                output.writeRawVarint64(value);
            }

            if (this.fifth != null) {
                value = this.fifth;
                output.writeRawVarint32(40);
                output.writeRawVarint64(value);
            }

            if (this.sixth != null) {
                value = this.sixth;
                output.writeRawVarint32(48);
                output.writeRawVarint64(value);
            }

            super.writeTo(output);
        }
    }

    /**
     * A double between two Bounds children: fields 1 and 3 are length-delimited messages, and
     * field 2 is a fixed eight-byte double. CacheRecord2 holds this as field 13.
     */
    public static final class DoubleRecord extends ExtendableMessage<DoubleRecord> {
        private Bounds firstBounds = null;
        private Double doubleValue = null;
        private Bounds secondBounds = null;

        public DoubleRecord() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Sizes the two children the same way as CacheRecord2's children do, caching each result
         * on the child. The double always costs its tag plus 8 bytes, whatever its value.
         */
        @Override
        protected final int computeSerializedSize() {
            int total = super.computeSerializedSize();
            int tagSize;
            int valueSize;
            Message2 value;
            if(this.firstBounds != null) {
                value = this.firstBounds;
                tagSize = OutputWriter.computeRawVarint32Size(8);
                valueSize = value.computeSerializedSize();
                value.cachedSize = valueSize;
                total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
            }

            if (this.doubleValue != null) {
                tagSize = OutputWriter.computeRawVarint32Size(16);
                total += tagSize + 8;
            }

            if (this.secondBounds != null) {
                value = this.secondBounds;
                tagSize = OutputWriter.computeRawVarint32Size(24);
                valueSize = value.computeSerializedSize();
                value.cachedSize = valueSize;
                total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
            }

            return total;
        }

        /**
         * Creates each Bounds child on first sight and merges into it on repeats. Field 2 is read
         * as eight fixed bytes rather than a varint.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.firstBounds == null) {
                            this.firstBounds = new Bounds();
                        }

                        input.readMessage(this.firstBounds);
                        break;
                    // Tag 17 is field 2 with the 64-bit fixed wire type, and the eight
                    // little-endian bytes are reinterpreted as the double's bit pattern.
                    case 17:
                        this.doubleValue = Double.valueOf(Double.longBitsToDouble(input.readFixed64()));
                        break;
                    case 26:
                        if (this.secondBounds == null) {
                            this.secondBounds = new Bounds();
                        }

                        input.readMessage(this.secondBounds);
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            Message2 value;
            if (this.firstBounds != null) {
                value = this.firstBounds;
                output.writeRawVarint32(10);
                if(value.cachedSize < 0) {
                    value.cachedSize = value.computeSerializedSize();
                }

                output.writeRawVarint32(value.cachedSize);
                value.writeTo(output);
            }

            double number;
            if (this.doubleValue != null) {
                number = this.doubleValue;
                output.writeRawVarint32(17);
                // doubleToLongBits maps every NaN to one canonical bit pattern, so a NaN read in
                // mergeFrom with other bits goes out with the canonical ones.
                output.writeRawLittleEndian64(Double.doubleToLongBits(number));
            }

            if (this.secondBounds != null) {
                value = this.secondBounds;
                output.writeRawVarint32(26);
                if(value.cachedSize < 0) {
                    value.cachedSize = value.computeSerializedSize();
                }

                output.writeRawVarint32(value.cachedSize);
                value.writeTo(output);
            }

            super.writeTo(output);
        }
    }

    /**
     * One optional int32 at field 1, tag 8. CacheRecord2 holds this as field 12.
     */
    public static final class SingleInt extends ExtendableMessage<SingleInt> {
        private Integer number = null;

        public SingleInt() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Null adds nothing beyond the base share. Zero adds 2 bytes, 128 adds 3 and any negative
         * value adds 11.
         */
        @Override
        protected final int computeSerializedSize() {
            int total = super.computeSerializedSize();
            int tagSize;
            int intValue;
            if (this.number != null) {
                intValue = this.number;
                tagSize = OutputWriter.computeRawVarint32Size(8);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            return total;
        }

        /**
         * The later of several tag-8 values wins. Any other non-zero tag is passed to the base
         * class.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.number = Integer.valueOf(input.readInt32());
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Writes the number, if set, with the same sign branch as the other int32 fields, then the
         * base class's part.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.number != null) {
                int value = this.number;
                output.writeRawVarint32(8);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            super.writeTo(output);
        }
    }

    /**
     * An int32 at field 1 and an IntMetrics child at field 2. CacheRecord2 uses this type for its
     * fields 2, 3 and 4.
     */
    public static final class NestedRecord extends ExtendableMessage<NestedRecord> {
        private Integer number = null;
        private IntMetrics metrics = null;

        public NestedRecord() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Sizing the IntMetrics child also caches its size. One top-level computeSerializedSize
         * therefore reaches two levels down: CacheRecord2, then NestedRecord, then IntMetrics.
         */
        @Override
        protected final int computeSerializedSize() {
            int total = super.computeSerializedSize();
            int intValue;
            Message2 value;
            int tagSize;
            int valueSize;
            if (this.number != null) {
                intValue = this.number;
                tagSize = OutputWriter.computeRawVarint32Size(8);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.metrics != null) {
                value = this.metrics;
                tagSize = OutputWriter.computeRawVarint32Size(16);
                valueSize = value.computeSerializedSize();
                value.cachedSize = valueSize;
                total += tagSize + (valueSize + OutputWriter.computeRawVarint32Size(valueSize));
            }

            return total;
        }

        /**
         * Tag 18 is field 2, length-delimited. The IntMetrics child is created once and merged
         * into on repeats, while the number is simply overwritten.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.number = Integer.valueOf(input.readInt32());
                        break;
                    case 18:
                        if (this.metrics == null) {
                            this.metrics = new IntMetrics();
                        }

                        input.readMessage(this.metrics);
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Writes the number, then the child with its cached length, computing that length here if
         * it is still -1.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            Message2 value;
            if (this.number != null) {
                int intValue = this.number;
                output.writeRawVarint32(8);
                if(intValue >= 0) {
                    output.writeRawVarint32(intValue);
                } else {
                    output.writeRawVarint64((long)intValue);
                }
            }

            if (this.metrics != null) {
                value = this.metrics;
                output.writeRawVarint32(18);
                if(value.cachedSize < 0) {
                    value.cachedSize = value.computeSerializedSize();
                }

                output.writeRawVarint32(value.cachedSize);
                value.writeTo(output);
            }

            super.writeTo(output);
        }
    }

    /**
     * Seven optional int32 values at fields 1 to 7 under tags 8 to 56. CacheRecord2 uses this as
     * its header, and NestedRecord holds it as its field 2.
     */
    public static final class IntMetrics extends ExtendableMessage<IntMetrics> {
        private Integer first = null;
        private Integer second = null;
        private Integer third = null;
        private Integer fourth = null;
        private Integer fifth = null;
        private Integer sixth = null;
        private Integer seventh = null;

        public IntMetrics() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Each set value adds a one-byte tag plus its varint length. For example, all seven set to
         * 1 give 7 × (1 + 1) = 14 bytes, and changing one of them to -1 makes it 14 − 2 + 11 = 23.
         */
        @Override
        protected final int computeSerializedSize() {
            int total = super.computeSerializedSize();
            int tagSize;
            int intValue;
            if (this.first != null) {
                intValue = this.first;
                tagSize = OutputWriter.computeRawVarint32Size(8);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.second != null) {
                intValue = this.second;
                tagSize = OutputWriter.computeRawVarint32Size(16);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.third != null) {
                intValue = this.third;
                tagSize = OutputWriter.computeRawVarint32Size(24);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.fourth != null) {
                intValue = this.fourth;
                tagSize = OutputWriter.computeRawVarint32Size(32);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.fifth != null) {
                intValue = this.fifth;
                tagSize = OutputWriter.computeRawVarint32Size(40);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.sixth != null) {
                intValue = this.sixth;
                tagSize = OutputWriter.computeRawVarint32Size(48);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.seventh != null) {
                intValue = this.seventh;
                tagSize = OutputWriter.computeRawVarint32Size(56);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            return total;
        }

        /**
         * Tags 8 to 56 each overwrite one value with the latest int32 read. Tag 0 returns, and
         * other tags go to the base class.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.first = Integer.valueOf(input.readInt32());
                        break;
                    case 16:
                        this.second = Integer.valueOf(input.readInt32());
                        break;
                    case 24:
                        this.third = Integer.valueOf(input.readInt32());
                        break;
                    case 32:
                        this.fourth = Integer.valueOf(input.readInt32());
                        break;
                    case 40:
                        this.fifth = Integer.valueOf(input.readInt32());
                        break;
                    case 48:
                        this.sixth = Integer.valueOf(input.readInt32());
                        break;
                    case 56:
                        this.seventh = Integer.valueOf(input.readInt32());
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Writes values 1 to 7 in order, widening negatives so they take the 10 bytes counted for
         * them.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            int value;
            if (this.first != null) {
                value = this.first;
                output.writeRawVarint32(8);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.second != null) {
                value = this.second;
                output.writeRawVarint32(16);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.third != null) {
                value = this.third;
                output.writeRawVarint32(24);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.fourth != null) {
                value = this.fourth;
                output.writeRawVarint32(32);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.fifth != null) {
                value = this.fifth;
                output.writeRawVarint32(40);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.sixth != null) {
                value = this.sixth;
                output.writeRawVarint32(48);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.seventh != null) {
                value = this.seventh;
                output.writeRawVarint32(56);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            super.writeTo(output);
        }
    }

    /**
     * Two optional booleans at fields 1 and 2. CacheRecord2 holds this as field 16.
     */
    public static final class Flags extends ExtendableMessage<Flags> {
        private Boolean firstFlag = null;
        private Boolean secondFlag = null;

        public Flags() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Each set flag costs exactly 2 bytes, so the known fields total 0, 2 or 4 bytes plus the
         * base share.
         */
        @Override
        protected final int computeSerializedSize() {
            int total = super.computeSerializedSize();
            int tagSize;
            if (this.firstFlag != null) {
                tagSize = OutputWriter.computeRawVarint32Size(8);
                total += tagSize + 1;
            }

            if (this.secondFlag != null) {
                tagSize = OutputWriter.computeRawVarint32Size(16);
                total += tagSize + 1;
            }

            return total;
        }

        /**
         * Any non-zero varint under tag 8 or 16 sets the matching flag to true, and zero sets it
         * to false.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.firstFlag = Boolean.valueOf(input.readInt32() != 0);
                        break;
                    case 16:
                        this.secondFlag = Boolean.valueOf(input.readInt32() != 0);
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Each flag is written as its tag followed by one raw byte, with the same hand-made space
         * check used for booleans elsewhere.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            boolean flag;
            byte flagByte;
            if (this.firstFlag != null) {
                flag = this.firstFlag;
                output.writeRawVarint32(8);
                flagByte = (byte)(flag ? 1 : 0);
                if(!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }

                output.buffer.put(flagByte);
            }

            if (this.secondFlag != null) {
                flag = this.secondFlag;
                output.writeRawVarint32(16);
                flagByte = (byte)(flag ? 1 : 0);
                if(!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }

                output.buffer.put(flagByte);
            }

            super.writeTo(output);
        }
    }

    /**
     * Three optional int32 values at fields 1 to 3, encoded the same way as IntMetrics.
     * CacheRecord2 holds this as field 14.
     */
    public static final class Ranges extends ExtendableMessage<Ranges> {
        private Integer first = null;
        private Integer second = null;
        private Integer third = null;

        public Ranges() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * For example, first = 0, second = 200 and third = -5 give (1 + 1) + (1 + 2) + (1 + 10) =
         * 16 bytes plus the base share.
         */
        @Override
        protected final int computeSerializedSize() {
            int total = super.computeSerializedSize();
            int tagSize;
            int intValue;
            if (this.first != null) {
                intValue = this.first;
                tagSize = OutputWriter.computeRawVarint32Size(8);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.second != null) {
                intValue = this.second;
                tagSize = OutputWriter.computeRawVarint32Size(16);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            if (this.third != null) {
                intValue = this.third;
                tagSize = OutputWriter.computeRawVarint32Size(24);
                total += tagSize + (intValue >= 0?OutputWriter.computeRawVarint32Size(intValue):10);
            }

            return total;
        }

        /**
         * Tags 8, 16 and 24 overwrite their value with the latest int32. Other non-zero tags go to
         * the base class.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while(true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.first = Integer.valueOf(input.readInt32());
                        break;
                    case 16:
                        this.second = Integer.valueOf(input.readInt32());
                        break;
                    case 24:
                        this.third = Integer.valueOf(input.readInt32());
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Writes the three values in field order, then the base class's part last.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            int value;
            if (this.first != null) {
                value = this.first;
                output.writeRawVarint32(8);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.second != null) {
                value = this.second;
                output.writeRawVarint32(16);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            if (this.third != null) {
                value = this.third;
                output.writeRawVarint32(24);
                if(value >= 0) {
                    output.writeRawVarint32(value);
                } else {
                    output.writeRawVarint64((long)value);
                }
            }

            super.writeTo(output);
        }
    }
}
