/*
 * Defines a message tree in the protocol buffer wire format: Envelope2 and the message types
 * nested in it hold optional fields as nullable wrappers, where null means the field is absent.
 * Each type follows the same contract. computeSerializedSize adds up tag, length and value bytes,
 * and it stores each nested message's size in that message's cachedSize. writeTo then emits fields
 * in ascending field number, using that cached size as the length prefix. mergeFrom reads tags
 * until a zero tag, or until the superclass declines one. Enum-like integer fields accept only a
 * fixed range on read; other values are rewound and kept as unknown field data, which the
 * superclass sizes and writes after the known fields.
 */
package unnamed;

/**
 * Top-level message with eleven optional fields numbered 1 to 11: six nested messages, one int64
 * and four int32 values, three of which are checked against fixed ranges when parsed.
 */
public final class Envelope2 extends ExtendableMessage<Envelope2> {

    /**
     * Field 1, tag 10: field number 1 shifted left by three, plus wire type 2 for length-delimited
     * data. While null it adds nothing to the size or the output.
     */
    private Limits limits = null;

    /**
     * Field 2, tag 16 (2 shifted left by three, wire type 0), written as a 64-bit varint.
     */
    private Long timestamp = null;

    /**
     * Field 3, tag 24; unlike mode, level and flags, mergeFrom stores any int32 read here.
     */
    private Integer priority = null;

    /**
     * Field 4, tag 34, a length-delimited nested message.
     */
    private Header header = null;

    /**
     * Field 5, tag 42, a length-delimited nested message.
     */
    private Label label = null;

    /**
     * Field 6, tag 50, a length-delimited nested message.
     */
    private Batch batch = null;

    /**
     * Field 7, tag 58, a length-delimited nested message.
     */
    private Settings settings = null;

    /**
     * Field 8, tag 66, a length-delimited nested message.
     */
    private Group group = null;

    /**
     * Field 9, tag 72; mergeFrom only stores values 0 to 4 here.
     */
    private Integer mode = null;

    /**
     * Field 10, tag 80; mergeFrom only stores values 0 to 16 here.
     */
    private Integer level = null;

    /**
     * Field 11, tag 88; mergeFrom only stores values 0 to 3 here.
     */
    private Integer flags = null;

    /**
     * Starts with no unknown field data and a cachedSize of -1, the value writeTo reads as "size
     * not computed yet" when this message is nested in another.
     */
    public Envelope2() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Starts from the superclass's size for unknown field data and adds each present field. For
     * every nested message it also stores the fresh size in that message's cachedSize, so a
     * writeTo that follows can emit length prefixes without recomputing them. A nested message
     * changed after this call and before writing keeps its old cached prefix. Example: a priority
     * of 300 costs 1 tag byte plus 2 varint bytes, 3 in all; a priority of -1 costs 1 plus 10.
     */
    @Override
    protected final int computeSerializedSize() {
        // A negative int is written as a 10-byte varint.
        int negativeSize = 10;
        int size = super.computeSerializedSize();
        if (this.limits != null) {
            Message2 message = this.limits;
            // Every tag in this class is below 128, so each tag varint here costs one byte.
            int tagSize = OutputWriter.computeRawVarint32Size(8);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            // A nested message costs tag plus length prefix plus body. A 200-byte body needs a
            // 2-byte prefix, since 200 is over 127, so the field costs 1 + 2 + 200 = 203 bytes.
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.timestamp != null) {
            long longValue = this.timestamp.longValue();
            // The int64 is sized as a 64-bit varint, so a negative timestamp takes the full 10
            // bytes, the same as a negative int below.
            size += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(longValue);
        }
        if (this.priority != null) {
            int intValue = this.priority.intValue();
            size += OutputWriter.computeRawVarint32Size(24) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : negativeSize);
        }
        if (this.header != null) {
            Message2 message = this.header;
            int tagSize = OutputWriter.computeRawVarint32Size(32);
            int messageSize = message.computeSerializedSize();
            // Setting cachedSize here is what lets writeTo skip recomputing the header's size when
            // it writes the length prefix.
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.label != null) {
            Message2 message = this.label;
            int tagSize = OutputWriter.computeRawVarint32Size(40);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.batch != null) {
            Message2 message = this.batch;
            int tagSize = OutputWriter.computeRawVarint32Size(48);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.settings != null) {
            Message2 message = this.settings;
            int tagSize = OutputWriter.computeRawVarint32Size(56);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.group != null) {
            Message2 message = this.group;
            int tagSize = OutputWriter.computeRawVarint32Size(64);
            int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;
            size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.mode != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(72);
            int intValue = this.mode.intValue();
            // The terms are added in a different order than in the other blocks, but the sum is
            // the same.
            size += (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : negativeSize) + tagSize;
        }
        if (this.level != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(80);
            int intValue = this.level.intValue();
            size += tagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : negativeSize);
        }
        if (this.flags != null) {
            int tagSize = OutputWriter.computeRawVarint32Size(88);
            int intValue = this.flags.intValue();
            size += tagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : negativeSize);
        }
        return size;
    }

    /**
     * Fills fields in place, so calling it on a populated message merges. A scalar takes the last
     * value read. A nested message that already exists is read into rather than replaced. A zero
     * tag returns this message. Any tag not handled here goes to the superclass, and parsing also
     * returns when that call reports false.
     */
    @Override
    public final Message2 mergeFrom(InputReader input) {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2. The message is created the first time the
                // tag is seen, and later occurrences merge into the same instance.
                case 10:
                    if (this.limits == null) {
                        this.limits = new Limits();
                    }
                    // readMessage reads the length-prefixed body into the given instance, which
                    // relies on the instance being non-null; that is why it is created just above.
                    input.readMessage(this.limits);
                    break;
                case 16:
                    // readInt64 takes the varint as a signed 64-bit value; a repeated tag 16
                    // overwrites the earlier timestamp.
                    this.timestamp = Long.valueOf(input.readInt64());
                    break;
                case 24:
                    // Any int32 is stored, negative values included.
                    this.priority = Integer.valueOf(input.readInt32());
                    break;
                case 34:
                    if (this.header == null) {
                        this.header = new Header();
                    }
                    input.readMessage(this.header);
                    break;
                case 42:
                    if (this.label == null) {
                        this.label = new Label();
                    }
                    input.readMessage(this.label);
                    break;
                case 50:
                    if (this.batch == null) {
                        this.batch = new Batch();
                    }
                    input.readMessage(this.batch);
                    break;
                case 58:
                    if (this.settings == null) {
                        this.settings = new Settings();
                    }
                    input.readMessage(this.settings);
                    break;
                case 66:
                    if (this.group == null) {
                        this.group = new Group();
                    }
                    input.readMessage(this.group);
                    break;
                // The position is taken relative to bufferStart before the value is read, so the
                // default branch can step back to the start of the value and hand the whole field
                // to storeUnknownField.
                case 72: {
                    int position = input.bufferPos - input.bufferStart;
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            // continue goes on to the next iteration of the outer while loop,
                            // which has the same effect as breaking out of the tag switch.
                            this.mode = Integer.valueOf(value);
                            continue;
                        default:
                            // Unknown enum value: rewind and keep it as an unknown field.
                            input.rewindToPositionAndTag(position, input.lastTag);
                            // Parsing carries on after this call whatever storeUnknownField
                            // returns, and mode keeps its earlier value or stays null.
                            storeUnknownField(input, tag);
                            continue;
                    }
                }
                // Same rewind scheme as field 9, but 17 values are accepted, 0 to 16. For example,
                // a read of 17 ends up in unknown field data and leaves level unchanged.
                case 80: {
                    int position = input.bufferPos - input.bufferStart;
                    int value = input.readInt32();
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
                            this.level = Integer.valueOf(value);
                            continue;
                        default:
                            input.rewindToPositionAndTag(position, input.lastTag);
                            storeUnknownField(input, tag);
                            continue;
                    }
                }
                // Field 11 accepts only 0 to 3; a read of 4 is rewound and kept as unknown data,
                // just like an out-of-range mode.
                case 88: {
                    int position = input.bufferPos - input.bufferStart;
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            this.flags = Integer.valueOf(value);
                            continue;
                        default:
                            input.rewindToPositionAndTag(position, input.lastTag);
                            storeUnknownField(input, tag);
                            continue;
                    }
                }
                // Unhandled tags, including ones with an unexpected wire type for a known field
                // number, go to the superclass. A false result ends parsing right away.
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Writes present fields in ascending field number, 1 through 11, then lets the superclass
     * append its data. Overflow of the output surfaces as the declared BufferOverflowException.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
        if (this.limits != null) {
            Message2 message = this.limits;
            output.writeRawVarint32(10);
            // A cachedSize below zero means no size has been computed yet, as right after
            // construction. Otherwise the value left by the last computeSerializedSize is used
            // as-is for the prefix.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            // The body's length has to be written before the body itself, which is why the size
            // must be known at this point.
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (this.timestamp != null) {
            long longValue = this.timestamp.longValue();
            output.writeRawVarint32(16);
            // A 64-bit varint takes 1 to 10 bytes; this matches the computeRawVarint64Size term
            // used in sizing.
            output.writeRawVarint64(longValue);
        }
        if (this.priority != null) {
            int intValue = this.priority.intValue();
            output.writeRawVarint32(24);
            // A non-negative int goes out as a 32-bit varint. A negative one is widened to long
            // and written as a 64-bit varint, which takes 10 bytes and matches negativeSize in
            // sizing. For example, -1 becomes nine 0xFF bytes followed by 0x01.
            if (intValue >= 0) {
                output.writeRawVarint32(intValue);
            } else {
                output.writeRawVarint64((long) intValue);
            }
        }
        if (this.header != null) {
            Message2 message = this.header;
            output.writeRawVarint32(34);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (this.label != null) {
            Message2 message = this.label;
            output.writeRawVarint32(42);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (this.batch != null) {
            Message2 message = this.batch;
            output.writeRawVarint32(50);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (this.settings != null) {
            Message2 message = this.settings;
            output.writeRawVarint32(58);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (this.group != null) {
            Message2 message = this.group;
            output.writeRawVarint32(66);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        // No range check is done on output; the 0 to 4 range is enforced only when reading in
        // mergeFrom.
        if (this.mode != null) {
            int intValue = this.mode.intValue();
            output.writeRawVarint32(72);
            if (intValue >= 0) {
                output.writeRawVarint32(intValue);
            } else {
                output.writeRawVarint64((long) intValue);
            }
        }
        if (this.level != null) {
            int intValue = this.level.intValue();
            output.writeRawVarint32(80);
            if (intValue >= 0) {
                output.writeRawVarint32(intValue);
            } else {
                output.writeRawVarint64((long) intValue);
            }
        }
        if (this.flags != null) {
            int intValue = this.flags.intValue();
            output.writeRawVarint32(88);
            if (intValue >= 0) {
                output.writeRawVarint32(intValue);
            } else {
                output.writeRawVarint64((long) intValue);
            }
        }
        // Superclass data is written after all known fields, mirroring how its size is added first
        // in computeSerializedSize.
        super.writeTo(output);
    }

    /**
     * Nested message carried as field 7 of Envelope2. It has two range-checked ints: format
     * accepts 0 to 5 on read, and encoding accepts only 0.
     */
    public static final class Settings extends ExtendableMessage<Settings> {

        private Integer format = null;

        private Integer encoding = null;

        public Settings() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Same sizing rule as in Envelope2: 1 tag byte, plus the varint size of a non-negative
         * value or 10 bytes for a negative one. A format of 5 therefore costs 2 bytes.
         */
        @Override
        protected final int computeSerializedSize() {
            int negativeSize = 10;
            int size = super.computeSerializedSize();
            if (this.format != null) {
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int intValue = this.format.intValue();
                size += tagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : negativeSize);
            }
            if (this.encoding != null) {
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int intValue = this.encoding.intValue();
                size += tagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : negativeSize);
            }
            return size;
        }

        /**
         * Same loop as Envelope2.mergeFrom; values outside each field's accepted set are rewound
         * and stored as unknown field data.
         */
        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int position = input.bufferPos - input.bufferStart;
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.format = Integer.valueOf(value);
                                continue;
                            default:
                                input.rewindToPositionAndTag(position, input.lastTag);
                                storeUnknownField(input, tag);
                                continue;
                        }
                    }
                    // Only 0 is accepted here, so any other encoding, even 1, goes to unknown
                    // field data while encoding keeps its earlier value.
                    case 16: {
                        int position = input.bufferPos - input.bufferStart;
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                                this.encoding = Integer.valueOf(value);
                                continue;
                            default:
                                input.rewindToPositionAndTag(position, input.lastTag);
                                storeUnknownField(input, tag);
                                continue;
                        }
                    }
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Writes field 1 and then field 2, with no range check; the ranges apply only in
         * mergeFrom.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.format != null) {
                int intValue = this.format.intValue();
                output.writeRawVarint32(8);
                if (intValue >= 0) {
                    output.writeRawVarint32(intValue);
                } else {
                    output.writeRawVarint64((long) intValue);
                }
            }
            if (this.encoding != null) {
                int intValue2 = this.encoding.intValue();
                output.writeRawVarint32(16);
                if (intValue2 >= 0) {
                    output.writeRawVarint32(intValue2);
                } else {
                    output.writeRawVarint64((long) intValue2);
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Nested message carried as field 1 of Envelope2. On read, minimum accepts 0 to 7 and maximum
     * accepts 0 to 3.
     */
    public static final class Limits extends ExtendableMessage<Limits> {

        private Integer minimum = null;

        private Integer maximum = null;

        public Limits() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * A minimum of 7 and a maximum of 3 cost 2 bytes each, 4 in all, plus whatever the
         * superclass reports.
         */
        @Override
        protected final int computeSerializedSize() {
            int negativeSize = 10;
            int size = super.computeSerializedSize();
            if (this.minimum != null) {
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int intValue = this.minimum.intValue();
                size += tagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : negativeSize);
            }
            if (this.maximum != null) {
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int intValue = this.maximum.intValue();
                size += tagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : negativeSize);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Values 0 to 7 are stored; an 8, for example, is rewound and kept as unknown
                    // data with minimum left as it was.
                    case 8: {
                        int position = input.bufferPos - input.bufferStart;
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.minimum = Integer.valueOf(value);
                                continue;
                            default:
                                input.rewindToPositionAndTag(position, input.lastTag);
                                storeUnknownField(input, tag);
                                continue;
                        }
                    }
                    // Only 0 to 3 are stored for maximum; anything else follows the same rewind
                    // path.
                    case 16: {
                        int position = input.bufferPos - input.bufferStart;
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.maximum = Integer.valueOf(value);
                                continue;
                            default:
                                input.rewindToPositionAndTag(position, input.lastTag);
                                storeUnknownField(input, tag);
                                continue;
                        }
                    }
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Output order is minimum, then maximum, then superclass data.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.minimum != null) {
                int intValue = this.minimum.intValue();
                output.writeRawVarint32(8);
                if (intValue >= 0) {
                    output.writeRawVarint32(intValue);
                } else {
                    output.writeRawVarint64((long) intValue);
                }
            }
            if (this.maximum != null) {
                int intValue2 = this.maximum.intValue();
                output.writeRawVarint32(16);
                if (intValue2 >= 0) {
                    output.writeRawVarint32(intValue2);
                } else {
                    output.writeRawVarint64((long) intValue2);
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Nested message carried as field 6 of Envelope2. It holds repeated Item messages under tag 10
     * and an optional Trailer under tag 18.
     */
    public static final class Batch extends ExtendableMessage<Batch> {

        /**
         * Starts as the shared zero-length array rather than null. mergeFrom copies into a new
         * array instead of writing into this one, so the shared instance is never filled.
         */
        private Item[] items = Item.emptyArray();

        private Trailer trailer = null;

        public Batch() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null entries are skipped in both sizing and writing, so they never reach the wire.
            // Each present item is framed like a singular nested message, with one tag, one prefix
            // and one body per element.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Message2 message = this.items[i];
                    if (message != null) {
                        int tagSize = OutputWriter.computeRawVarint32Size(8);
                        // Each item's size is cached on the item itself, and writeTo reads it back
                        // below.
                        int messageSize = message.computeSerializedSize();
                        message.cachedSize = messageSize;
                        size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
                    }
                }
            }
            if (this.trailer != null) {
                Message2 message = this.trailer;
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int messageSize = message.computeSerializedSize();
                message.cachedSize = messageSize;
                size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Reads a run of consecutive tag-10 items in one go and appends them to the
                    // existing items.
                    case 10: {
                        // count serves as the number of consecutive tag-10 entries starting with
                        // this one: the loop below reads exactly that many messages and consumes
                        // one tag between each pair.
                        int count = FieldUtil.getRepeatedFieldArrayLength(input, 10);
                        int length = this.items == null ? 0 : this.items.length;
                        // Example: with 2 existing items and count 3, the new array has 5 slots.
                        // The old items are copied into slots 0 and 1, and slots 2 to 4 take the
                        // new ones.
                        Item[] itemArr = new Item[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.items, 0, itemArr, 0, length);
                        }
                        while (true) {
                            int index = length;
                            // Every slot except the last is filled and then followed by a readTag.
                            // In the example, slots 2 and 3 take this path and slot 4 takes the
                            // else branch.
                            if (index < itemArr.length - 1) {
                                itemArr[index] = new Item();
                                input.readMessage(itemArr[index]);
                                // Consumes the tag-10 that precedes the next item. After the last
                                // item no tag is read here, so the outer loop reads whatever
                                // follows.
                                input.readTag();
                                length = index + 1;
                            } else {
                                itemArr[index] = new Item();
                                input.readMessage(itemArr[index]);
                                // The field points to the new array only after the final item has
                                // been read.
                                this.items = itemArr;
                                break;
                            }
                        }
                        break;
                    }
                    // Tag 18 is field 2, length-delimited; a second Trailer merges into the first
                    // rather than replacing it.
                    case 18:
                        if (this.trailer == null) {
                            this.trailer = new Trailer();
                        }
                        input.readMessage(this.trailer);
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Items are written in array order, each with its own tag 10, followed by the trailer and
         * then superclass data.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Message2 message = this.items[i];
                    if (message != null) {
                        output.writeRawVarint32(10);
                        // The cached size normally comes from Batch.computeSerializedSize, which
                        // refreshed every item's cachedSize; it is recomputed only when still
                        // negative.
                        if (message.cachedSize < 0) {
                            message.cachedSize = message.computeSerializedSize();
                        }
                        output.writeRawVarint32(message.cachedSize);
                        message.writeTo(output);
                    }
                }
            }
            if (this.trailer != null) {
                Message2 message = this.trailer;
                output.writeRawVarint32(18);
                if (message.cachedSize < 0) {
                    message.cachedSize = message.computeSerializedSize();
                }
                output.writeRawVarint32(message.cachedSize);
                message.writeTo(output);
            }
            super.writeTo(output);
        }

        /**
         * Element type of Batch.items. It has three range-checked ints: kind 0 to 11, state 0 to
         * 12, and code 0 to 49.
         */
        public static final class Item extends ExtendableMessage<Item> {

            /**
             * Lazily created zero-length array handed out by emptyArray. Being volatile, a thread
             * that sees it non-null also sees the finished array.
             */
            private static volatile Item[] CACHE = null;
            private Integer kind = null;

            private Integer state = null;

            private Integer code = null;

            public Item() {
                this.unknownFieldData = null;
                this.cachedSize = -1;
            }

            /**
             * Double-checked lazy initialization. The first check avoids locking once the array
             * exists, and the second, inside the lock, stops two threads that both saw null from
             * each creating one.
             */
            public static Item[] emptyArray() {
                if (CACHE == null) {
                    // Member.emptyArray synchronizes on the same lock object.
                    synchronized (Internal2.LAZY_INIT_LOCK) {
                        if (CACHE == null) {
                            CACHE = new Item[0];
                        }
                    }
                }
                return CACHE;
            }

            /**
             * Each present field costs 1 tag byte plus 1 value byte for the accepted ranges. With
             * all three set to in-range values, the size is 6 plus the superclass's share.
             */
            @Override
            protected final int computeSerializedSize() {
                int negativeSize = 10;
                int size = super.computeSerializedSize();
                if (this.kind != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(8);
                    int intValue = this.kind.intValue();
                    size += tagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : negativeSize);
                }
                if (this.state != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(16);
                    int intValue2 = this.state.intValue();
                    size += tagSize + (intValue2 >= 0 ? OutputWriter.computeRawVarint32Size(intValue2) : negativeSize);
                }
                if (this.code != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(24);
                    int intValue3 = this.code.intValue();
                    size += tagSize + (intValue3 >= 0 ? OutputWriter.computeRawVarint32Size(intValue3) : negativeSize);
                }
                return size;
            }

            @Override
            public final Message2 mergeFrom(InputReader input) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // kind accepts 12 values, 0 to 11; a 12 is rewound and kept as unknown
                        // data.
                        case 8: {
                            int position = input.bufferPos - input.bufferStart;
                            int value = input.readInt32();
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
                                    this.kind = Integer.valueOf(value);
                                    continue;
                                default:
                                    input.rewindToPositionAndTag(position, input.lastTag);
                                    storeUnknownField(input, tag);
                                    continue;
                            }
                        }
                        // state accepts 13 values, 0 to 12.
                        case 16: {
                            int position = input.bufferPos - input.bufferStart;
                            int value = input.readInt32();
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
                                    this.state = Integer.valueOf(value);
                                    continue;
                                default:
                                    input.rewindToPositionAndTag(position, input.lastTag);
                                    storeUnknownField(input, tag);
                                    continue;
                            }
                        }
                        // code accepts fifty values, 0 to 49; a 50, for example, is rewound and
                        // stored as unknown data with code left unchanged.
                        case 24: {
                            int position = input.bufferPos - input.bufferStart;
                            int value = input.readInt32();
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
                                case 29:
                                case 30:
                                case 31:
                                case 32:
                                case 33:
                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                case 42:
                                case 43:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 48:
                                case 49:
                                    this.code = Integer.valueOf(value);
                                    continue;
                                default:
                                    input.rewindToPositionAndTag(position, input.lastTag);
                                    storeUnknownField(input, tag);
                                    continue;
                            }
                        }
                        default:
                            if (super.storeUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * Writes kind, state and code in field order, then superclass data.
             */
            @Override
            public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
                if (this.kind != null) {
                    int intValue = this.kind.intValue();
                    output.writeRawVarint32(8);
                    if (intValue >= 0) {
                        output.writeRawVarint32(intValue);
                    } else {
                        output.writeRawVarint64((long) intValue);
                    }
                }
                if (this.state != null) {
                    int intValue2 = this.state.intValue();
                    output.writeRawVarint32(16);
                    if (intValue2 >= 0) {
                        output.writeRawVarint32(intValue2);
                    } else {
                        output.writeRawVarint64((long) intValue2);
                    }
                }
                if (this.code != null) {
                    int intValue3 = this.code.intValue();
                    output.writeRawVarint32(24);
                    if (intValue3 >= 0) {
                        output.writeRawVarint32(intValue3);
                    } else {
                        output.writeRawVarint64((long) intValue3);
                    }
                }
                super.writeTo(output);
            }
        }

        /**
         * Nested message carried as field 2 of Batch under tag 18. On read, source accepts 0 to 3,
         * reason 0 to 12, and errorCode 0 to 49.
         */
        public static final class Trailer extends ExtendableMessage<Trailer> {

            private Integer source = null;

            private Integer reason = null;

            private Integer errorCode = null;

            public Trailer() {
                this.unknownFieldData = null;
                this.cachedSize = -1;
            }

            /**
             * Same per-field sizing as Item: 1 tag byte and then a varint, or 10 bytes for a
             * negative value.
             */
            @Override
            protected final int computeSerializedSize() {
                int negativeSize = 10;
                int size = super.computeSerializedSize();
                if (this.source != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(8);
                    int intValue = this.source.intValue();
                    size += tagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : negativeSize);
                }
                if (this.reason != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(16);
                    int intValue2 = this.reason.intValue();
                    size += tagSize + (intValue2 >= 0 ? OutputWriter.computeRawVarint32Size(intValue2) : negativeSize);
                }
                if (this.errorCode != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(24);
                    int intValue3 = this.errorCode.intValue();
                    size += tagSize + (intValue3 >= 0 ? OutputWriter.computeRawVarint32Size(intValue3) : negativeSize);
                }
                return size;
            }

            @Override
            public final Message2 mergeFrom(InputReader input) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        // source accepts only 0 to 3; a 4 goes to unknown field data.
                        case 8: {
                            int position = input.bufferPos - input.bufferStart;
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    this.source = Integer.valueOf(value);
                                    continue;
                                default:
                                    input.rewindToPositionAndTag(position, input.lastTag);
                                    storeUnknownField(input, tag);
                                    continue;
                            }
                        }
                        // reason accepts 0 to 12, the same range as Item.state.
                        case 16: {
                            int position = input.bufferPos - input.bufferStart;
                            int value = input.readInt32();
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
                                    this.reason = Integer.valueOf(value);
                                    continue;
                                default:
                                    input.rewindToPositionAndTag(position, input.lastTag);
                                    storeUnknownField(input, tag);
                                    continue;
                            }
                        }
                        // errorCode accepts 0 to 49, the same range as Item.code.
                        case 24: {
                            int position = input.bufferPos - input.bufferStart;
                            int value = input.readInt32();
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
                                case 29:
                                case 30:
                                case 31:
                                case 32:
                                case 33:
                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                case 42:
                                case 43:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 48:
                                case 49:
                                    this.errorCode = Integer.valueOf(value);
                                    continue;
                                default:
                                    input.rewindToPositionAndTag(position, input.lastTag);
                                    storeUnknownField(input, tag);
                                    continue;
                            }
                        }
                        default:
                            if (super.storeUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            /**
             * Writes source, reason and errorCode in field order, then superclass data.
             */
            @Override
            public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
                if (this.source != null) {
                    int intValue = this.source.intValue();
                    output.writeRawVarint32(8);
                    if (intValue >= 0) {
                        output.writeRawVarint32(intValue);
                    } else {
                        output.writeRawVarint64((long) intValue);
                    }
                }
                if (this.reason != null) {
                    int intValue2 = this.reason.intValue();
                    output.writeRawVarint32(16);
                    if (intValue2 >= 0) {
                        output.writeRawVarint32(intValue2);
                    } else {
                        output.writeRawVarint64((long) intValue2);
                    }
                }
                if (this.errorCode != null) {
                    int intValue3 = this.errorCode.intValue();
                    output.writeRawVarint32(24);
                    if (intValue3 >= 0) {
                        output.writeRawVarint32(intValue3);
                    } else {
                        output.writeRawVarint64((long) intValue3);
                    }
                }
                super.writeTo(output);
            }
        }
    }

    /**
     * Nested message carried as field 5 of Envelope2. It holds two strings (fields 1 and 2,
     * length-delimited) and two booleans (fields 3 and 4, varint).
     */
    public static final class Label extends ExtendableMessage<Label> {

        private String title = null;

        private String description = null;

        private Boolean enabled = null;

        private Boolean hidden = null;

        public Label() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        /**
         * Each string costs tag plus length prefix plus encoded bytes; each boolean costs 2 bytes.
         * Example: a title whose encoding is 5 bytes adds 1 + 1 + 5 = 7.
         */
        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.title != null) {
                String str = this.title;
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                // The length prefix uses the encoded byte length from OutputWriter, not
                // String.length(), so it matches what writeString emits.
                int length = OutputWriter.encodedLength((CharSequence) str);
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            if (this.description != null) {
                String str = this.description;
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int length = OutputWriter.encodedLength((CharSequence) str);
                size += tagSize + (length + OutputWriter.computeRawVarint32Size(length));
            }
            if (this.enabled != null) {
                // A boolean is a one-byte varint, so tag plus value is 2 bytes whichever value it
                // holds.
                size += OutputWriter.computeRawVarint32Size(24) + 1;
            }
            // hidden is folded into the return expression and adds 2 bytes when present.
            return this.hidden != null ? size + (OutputWriter.computeRawVarint32Size(32) + 1) : size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // A repeated tag 10 replaces the earlier title instead of appending to it.
                        this.title = input.readString();
                        break;
                    case 18:
                        this.description = input.readString();
                        break;
                    case 24:
                        // Any non-zero varint reads as true, so 1 and 2 both become true, and
                        // writeTo later emits 1.
                        this.enabled = Boolean.valueOf(input.readInt32() != 0);
                        break;
                    case 32:
                        this.hidden = Boolean.valueOf(input.readInt32() != 0);
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            // Shared by the enabled and hidden blocks; each block assigns it before use.
            boolean booleanValue;
            if (this.title != null) {
                String str = this.title;
                output.writeRawVarint32(10);
                output.writeString(str);
            }
            if (this.description != null) {
                String str = this.description;
                output.writeRawVarint32(18);
                output.writeString(str);
            }
            if (this.enabled != null) {
                booleanValue = this.enabled.booleanValue();
                output.writeRawVarint32(24);
                // The boolean is put as a raw byte straight into the buffer rather than through a
                // varint call; 0 and 1 encode as single bytes either way.
                byte b = (byte) (booleanValue ? 1 : 0);
                // Room is checked before put, so a full buffer raises the declared
                // BufferOverflowException carrying the buffer's position and limit.
                if (output.buffer.hasRemaining()) {
                    output.buffer.put(b);
                } else {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
            }
            if (this.hidden != null) {
                booleanValue = this.hidden.booleanValue();
                output.writeRawVarint32(32);
                // Same raw-byte write as for enabled, for field 4.
                byte b2 = (byte) (booleanValue ? 1 : 0);
                if (output.buffer.hasRemaining()) {
                    output.buffer.put(b2);
                } else {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Nested message carried as field 8 of Envelope2. It holds repeated Member messages under tag
     * 10.
     */
    public static final class Group extends ExtendableMessage<Group> {

        /**
         * Starts as Member's shared zero-length array; mergeFrom replaces it with a new, larger
         * array rather than filling it.
         */
        private Member[] members = Member.emptyArray();

        public Group() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null members are skipped. Each present member is sized as tag plus prefix plus body,
            // and its size is cached for writeTo.
            if (this.members != null && this.members.length > 0) {
                for (int i = 0; i < this.members.length; i++) {
                    Message2 message = this.members[i];
                    if (message != null) {
                        int tagSize = OutputWriter.computeRawVarint32Size(8);
                        int messageSize = message.computeSerializedSize();
                        message.cachedSize = messageSize;
                        size += tagSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
                    }
                }
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Same run-reading scheme as Batch.items. Example: with no members yet and a
                    // run of 2, the array has 2 slots. Slot 0 is read and followed by a readTag;
                    // slot 1 is read last and then assigned.
                    case 10: {
                        int count = FieldUtil.getRepeatedFieldArrayLength(input, 10);
                        int length = this.members == null ? 0 : this.members.length;
                        Member[] memberArr = new Member[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.members, 0, memberArr, 0, length);
                        }
                        while (true) {
                            int index = length;
                            if (index < memberArr.length - 1) {
                                memberArr[index] = new Member();
                                input.readMessage(memberArr[index]);
                                // Consumes the tag-10 before the next member; no tag is read after
                                // the last one, which leaves it for the outer loop.
                                input.readTag();
                                length = index + 1;
                            } else {
                                memberArr[index] = new Member();
                                input.readMessage(memberArr[index]);
                                this.members = memberArr;
                                break;
                            }
                        }
                        break;
                    }
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Members are written in array order, each under its own tag 10, followed by superclass
         * data.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.members != null && this.members.length > 0) {
                for (int i = 0; i < this.members.length; i++) {
                    Message2 message = this.members[i];
                    if (message != null) {
                        output.writeRawVarint32(10);
                        if (message.cachedSize < 0) {
                            message.cachedSize = message.computeSerializedSize();
                        }
                        output.writeRawVarint32(message.cachedSize);
                        message.writeTo(output);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Element type of Group.members, with a single int field, rank, under tag 8.
         */
        public static final class Member extends ExtendableMessage<Member> {

            /**
             * Same lazily created shared empty array as Item.CACHE, guarded by the same lock.
             */
            private static volatile Member[] CACHE = null;
            private Integer rank = null;

            public Member() {
                this.unknownFieldData = null;
                this.cachedSize = -1;
            }

            /**
             * Same double-checked initialization as Item.emptyArray.
             */
            public static Member[] emptyArray() {
                if (CACHE == null) {
                    synchronized (Internal2.LAZY_INIT_LOCK) {
                        if (CACHE == null) {
                            CACHE = new Member[0];
                        }
                    }
                }
                return CACHE;
            }

            @Override
            protected final int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (this.rank != null) {
                    int tagSize = OutputWriter.computeRawVarint32Size(8);
                    int intValue = this.rank.intValue();
                    // The literal 10 is the byte count for a negative int, as with negativeSize
                    // elsewhere.
                    size += tagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
                }
                return size;
            }

            @Override
            public final Message2 mergeFrom(InputReader input) {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 8:
                            // Unlike the enum-like fields, rank stores any int32 read, negatives
                            // included.
                            this.rank = Integer.valueOf(input.readInt32());
                            break;
                        default:
                            if (super.storeUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                }
            }

            @Override
            public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
                if (this.rank != null) {
                    int intValue = this.rank.intValue();
                    output.writeRawVarint32(8);
                    if (intValue >= 0) {
                        output.writeRawVarint32(intValue);
                    } else {
                        output.writeRawVarint64((long) intValue);
                    }
                }
                super.writeTo(output);
            }
        }
    }

    /**
     * Nested message carried as field 4 of Envelope2, with one field, version, of which only 0 to
     * 7 are stored on read.
     */
    public static final class Header extends ExtendableMessage<Header> {

        private Integer version = null;

        public Header() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.version != null) {
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int intValue = this.version.intValue();
                // A version of 7 costs 2 bytes: 1 for the tag and 1 for the value.
                size += tagSize + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(InputReader input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Out-of-range versions such as 8 are rewound and kept as unknown data, and
                    // version keeps its earlier value.
                    case 8: {
                        int position = input.bufferPos - input.bufferStart;
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.version = Integer.valueOf(value);
                                continue;
                            default:
                                input.rewindToPositionAndTag(position, input.lastTag);
                                storeUnknownField(input, tag);
                                continue;
                        }
                    }
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Writes version if present, then superclass data.
         */
        @Override
        public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
            if (this.version != null) {
                int intValue = this.version.intValue();
                output.writeRawVarint32(8);
                if (intValue >= 0) {
                    output.writeRawVarint32(intValue);
                } else {
                    output.writeRawVarint64((long) intValue);
                }
            }
            super.writeTo(output);
        }
    }
}
