/*
 * Sizes, parses and writes a message of thirteen fields in the protocol-buffer wire format,
 * together with four nested message types: Filter, Tag, Label and Item. Each class has the same
 * three methods. computeSerializedSize adds up tag, length and payload bytes and caches each
 * child's size in its cachedSize. writeTo emits set fields in ascending field-number order, using
 * those cached sizes as length prefixes. mergeFrom reads tags until end of input and layers what
 * it reads over current state. Optional scalars use null for unset, enum-like ints use
 * Integer.MIN_VALUE, and parsed enum values outside the accepted range go to the unknown-field
 * store instead of the field.
 */
package unnamed;

public final class Config2 extends ExtendableMessage<Config2> {
    private String title = null;
    private Boolean flag = null;
    /**
     * Integer.MIN_VALUE marks mode as unset. mergeFrom stores only 0 through 4, so parsing never
     * yields the sentinel.
     */
    private int mode = Integer.MIN_VALUE;
    private Boolean enabled = null;
    private Label header = null;
    private String summary = null;
    private Integer count = null;
    private Integer limit = null;
    private Boolean hidden = null;
    private Boolean locked = null;
    /**
     * Defaults to the shared array from Item.emptyArray. mergeFrom replaces the array rather than
     * filling it, so the shared instance stays empty.
     */
    private Item[] items = Item.emptyArray();
    private Tag detail = null;
    private Filter meta = null;

    public Config2() {
        // -1 marks the size as not yet computed, so a parent's writeTo will compute it before
        // writing the length prefix.
        this.cachedSize = -1;
    }

    /**
     * Starts from the inherited size and adds, for each set field, its tag varint size plus its
     * payload. Strings add a length varint before their UTF-8 bytes; e.g. a three-byte title costs
     * 1 + 1 + 3 = 5 bytes. Nested messages are sized the same way, and each child's size is cached
     * for writeTo.
     */
    @Override
    protected final int computeSerializedSize() {
        int i;
        int computeSize = super.computeSerializedSize();
        if (this.title != null) {
            String str = this.title;
            int varintSize = OutputWriter.computeRawVarint32Size(8);
            int utf8Length = OutputWriter.encodedLength((CharSequence) str);
            computeSize += varintSize + (utf8Length + OutputWriter.computeRawVarint32Size(utf8Length));
        }
        if (this.flag != null) {
            this.flag.booleanValue();
            // A boolean always takes one byte on the wire, so only the tag size matters and the
            // value itself does not change the total.
            computeSize += 1 + OutputWriter.computeRawVarint32Size(16);
        }
        if (this.mode != Integer.MIN_VALUE) {
            int i2 = this.mode;
            int varintSize2 = OutputWriter.computeRawVarint32Size(24);
            // Negative int32 values are written as sign-extended 64-bit varints, which take ten
            // bytes. So mode -1 would cost 1 + 10 = 11 bytes, while mode 3 costs 1 + 1 = 2.
            if (i2 >= 0) {
                i = OutputWriter.computeRawVarint32Size(i2);
            } else {
                i = 10;
            }
            computeSize += varintSize2 + i;
        }
        if (this.enabled != null) {
            this.enabled.booleanValue();
            computeSize += 1 + OutputWriter.computeRawVarint32Size(32);
        }
        if (this.header != null) {
            Label label = this.header;
            int varintSize3 = OutputWriter.computeRawVarint32Size(40);
            int computeSize2 = label.computeSerializedSize();
            // writeTo reuses this value as the length prefix, so the size pass should follow the
            // last change to header.
            label.cachedSize = computeSize2;
            computeSize += varintSize3 + (OutputWriter.computeRawVarint32Size(computeSize2) + computeSize2);
        }
        if (this.summary != null) {
            String str2 = this.summary;
            int varintSize4 = OutputWriter.computeRawVarint32Size(48);
            int utf8Length2 = OutputWriter.encodedLength((CharSequence) str2);
            computeSize += varintSize4 + (utf8Length2 + OutputWriter.computeRawVarint32Size(utf8Length2));
        }
        if (this.count != null) {
            int intValue = this.count.intValue();
            int varintSize5 = OutputWriter.computeRawVarint32Size(56);
            // Same rule as mode: a negative count is sized at ten bytes, matching writeTo's use of
            // writeRawVarint64.
            computeSize += (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10) + varintSize5;
        }
        if (this.limit != null) {
            int intValue2 = this.limit.intValue();
            int varintSize6 = OutputWriter.computeRawVarint32Size(64);
            computeSize += (intValue2 >= 0 ? OutputWriter.computeRawVarint32Size(intValue2) : 10) + varintSize6;
        }
        if (this.hidden != null) {
            this.hidden.booleanValue();
            computeSize += 1 + OutputWriter.computeRawVarint32Size(72);
        }
        if (this.locked != null) {
            this.locked.booleanValue();
            computeSize += 1 + OutputWriter.computeRawVarint32Size(80);
        }
        // Null elements add nothing here and are also skipped by writeTo, so the size and the
        // output stay in step.
        if (this.items != null && this.items.length > 0) {
            int i3 = computeSize;
            for (int i4 = 0; i4 < this.items.length; i4++) {
                Item item = this.items[i4];
                if (item != null) {
                    int varintSize7 = OutputWriter.computeRawVarint32Size(88);
                    int computeSize3 = item.computeSerializedSize();
                    item.cachedSize = computeSize3;
                    i3 += varintSize7 + (OutputWriter.computeRawVarint32Size(computeSize3) + computeSize3);
                }
            }
            computeSize = i3;
        }
        if (this.detail != null) {
            Tag tag = this.detail;
            int varintSize8 = OutputWriter.computeRawVarint32Size(96);
            int computeSize4 = tag.computeSerializedSize();
            tag.cachedSize = computeSize4;
            computeSize += varintSize8 + (OutputWriter.computeRawVarint32Size(computeSize4) + computeSize4);
        }
        if (this.meta != null) {
            Filter filter = this.meta;
            int varintSize9 = OutputWriter.computeRawVarint32Size(104);
            int computeSize5 = filter.computeSerializedSize();
            filter.cachedSize = computeSize5;
            // meta is the last field, so its total is returned directly instead of falling through
            // to the final return.
            return computeSize + varintSize9 + (OutputWriter.computeRawVarint32Size(computeSize5) + computeSize5);
        }
        return computeSize;
    }

    /**
     * Loops over tags until tag 0, or until an unhandled tag is declined by storeUnknownField. A
     * second occurrence of a scalar field overwrites the first. Nested messages are merged into
     * the existing instance rather than replaced.
     */
    @Override
    public final Message2 mergeFrom(InputReader inputReader) {
        boolean reading = true;
        while (reading) {
            int readTag = inputReader.readTag();
            switch (readTag) {
                case 0:
                    reading = false;
                    break;
                case 10:
                    this.title = inputReader.readString();
                    continue;
                case 16:
                    // Any nonzero varint reads as true, so a 2 on the wire becomes true and is
                    // written back as 1.
                    this.flag = inputReader.readInt32() != 0;
                    continue;
                case 24:
                    // The offset of the value is captured before reading it, so an unrecognized
                    // value can be rewound and re-read as an unknown field.
                    int position = inputReader.bufferPos - inputReader.bufferStart;
                    int readInt32 = inputReader.readInt32();
                    switch (readInt32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            // For example, 7 leaves mode unchanged and is handed to the
                            // unknown-field store instead.
                            this.mode = readInt32;
                            continue;
                        default:
                            // Unrecognized enum value: rewind and keep it as an unknown field.
                            inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                            storeUnknownField(inputReader, readTag);
                            continue;
                    }
                case 32:
                    this.enabled = inputReader.readInt32() != 0;
                    continue;
                case 42:
                    // An existing header is merged into, so fields from an earlier occurrence
                    // persist unless the input sets them again.
                    if (this.header == null) {
                        this.header = new Label();
                    }
                    inputReader.readMessage(this.header);
                    continue;
                case 50:
                    this.summary = inputReader.readString();
                    continue;
                case 56:
                    this.count = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 64:
                    this.limit = Integer.valueOf(inputReader.readInt32());
                    continue;
                case 72:
                    this.hidden = inputReader.readInt32() != 0;
                    continue;
                case 80:
                    this.locked = inputReader.readInt32() != 0;
                    continue;
                case 90:
                    // Appends to items. countRepeated is treated as the number of consecutive
                    // tag-90 fields from here, because the loop consumes the tag between elements
                    // without checking it. Example: 1 existing item and a count of 2 give 3 slots;
                    // slot 1 is read and followed by readTag, and slot 2 is read last without one.
                    int countRepeated = FieldUtil.getRepeatedFieldArrayLength(inputReader, 90);
                    int length = this.items == null ? 0 : this.items.length;
                    Item[] itemArr = new Item[(countRepeated + length)];
                    if (length != 0) {
                        System.arraycopy(this.items, 0, itemArr, 0, length);
                    }
                    while (length < itemArr.length - 1) {
                        itemArr[length] = new Item();
                        inputReader.readMessage(itemArr[length]);
                        inputReader.readTag();
                        length++;
                    }
                    // The final element is read without readTag, so the tag after the run is left
                    // for the outer loop.
                    itemArr[length] = new Item();
                    inputReader.readMessage(itemArr[length]);
                    this.items = itemArr;
                    continue;
                case 98:
                    if (this.detail == null) {
                        this.detail = new Tag();
                    }
                    inputReader.readMessage(this.detail);
                    continue;
                case 106:
                    if (this.meta == null) {
                        this.meta = new Filter();
                    }
                    inputReader.readMessage(this.meta);
                    continue;
                default:
                    // A false return ends the loop, and the message is returned with whatever was
                    // read so far.
                    if (!super.storeUnknownField(inputReader, readTag)) {
                        reading = false;
                        break;
                    } else {
                        continue;
                    }
            }
        }
        return this;
    }

    /**
     * Writes each set field as a tag varint followed by its payload, in ascending field-number
     * order. Inherited unknown fields and extensions come last.
     */
    @Override
    public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
        if (this.title != null) {
            String str = this.title;
            outputWriter.writeRawVarint32(10);
            outputWriter.writeString(str);
        }
        if (this.flag != null) {
            boolean booleanValue = this.flag.booleanValue();
            outputWriter.writeRawVarint32(16);
            // Writes the boolean byte straight into the underlying buffer. When no byte is left,
            // it throws BufferOverflowException carrying the buffer's position and limit.
            byte b = (byte) (booleanValue ? 1 : 0);
            if (outputWriter.buffer.hasRemaining()) {
                outputWriter.buffer.put(b);
            } else {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
        }
        if (this.mode != Integer.MIN_VALUE) {
            int i = this.mode;
            outputWriter.writeRawVarint32(24);
            // Non-negative values fit the 32-bit varint writer. Negatives are widened to long so
            // they are sign-extended into ten bytes, matching the size pass.
            if (i >= 0) {
                outputWriter.writeRawVarint32(i);
            } else {
                outputWriter.writeRawVarint64((long) i);
            }
        }
        if (this.enabled != null) {
            boolean booleanValue2 = this.enabled.booleanValue();
            outputWriter.writeRawVarint32(32);
            byte b2 = (byte) (booleanValue2 ? 1 : 0);
            if (outputWriter.buffer.hasRemaining()) {
                outputWriter.buffer.put(b2);
            } else {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
        }
        if (this.header != null) {
            Label label = this.header;
            outputWriter.writeRawVarint32(42);
            // Computes the size here only when no earlier size pass has cached it, so a write
            // without one still has a length to emit.
            if (label.cachedSize < 0) {
                label.cachedSize = label.computeSerializedSize();
            }
            outputWriter.writeRawVarint32(label.cachedSize);
            label.writeTo(outputWriter);
        }
        if (this.summary != null) {
            String str2 = this.summary;
            outputWriter.writeRawVarint32(50);
            outputWriter.writeString(str2);
        }
        if (this.count != null) {
            int intValue = this.count.intValue();
            outputWriter.writeRawVarint32(56);
            if (intValue >= 0) {
                outputWriter.writeRawVarint32(intValue);
            } else {
                // A negative count goes out as a ten-byte sign-extended varint, the width counted
                // in computeSerializedSize.
                outputWriter.writeRawVarint64((long) intValue);
            }
        }
        if (this.limit != null) {
            int intValue2 = this.limit.intValue();
            outputWriter.writeRawVarint32(64);
            if (intValue2 >= 0) {
                outputWriter.writeRawVarint32(intValue2);
            } else {
                outputWriter.writeRawVarint64((long) intValue2);
            }
        }
        if (this.hidden != null) {
            boolean booleanValue3 = this.hidden.booleanValue();
            outputWriter.writeRawVarint32(72);
            byte b3 = (byte) (booleanValue3 ? 1 : 0);
            if (outputWriter.buffer.hasRemaining()) {
                outputWriter.buffer.put(b3);
            } else {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
        }
        if (this.locked != null) {
            boolean booleanValue4 = this.locked.booleanValue();
            outputWriter.writeRawVarint32(80);
            byte b4 = (byte) (booleanValue4 ? 1 : 0);
            if (outputWriter.buffer.hasRemaining()) {
                outputWriter.buffer.put(b4);
            } else {
                throw new OutputWriter.BufferOverflowException(outputWriter.buffer.position(), outputWriter.buffer.limit());
            }
        }
        if (this.items != null && this.items.length > 0) {
            for (int i2 = 0; i2 < this.items.length; i2++) {
                Item item = this.items[i2];
                if (item != null) {
                    outputWriter.writeRawVarint32(90);
                    // Each non-null item gets its own tag and length prefix; null elements are
                    // skipped, as in the size pass.
                    if (item.cachedSize < 0) {
                        item.cachedSize = item.computeSerializedSize();
                    }
                    outputWriter.writeRawVarint32(item.cachedSize);
                    item.writeTo(outputWriter);
                }
            }
        }
        if (this.detail != null) {
            Tag tag = this.detail;
            outputWriter.writeRawVarint32(98);
            if (tag.cachedSize < 0) {
                tag.cachedSize = tag.computeSerializedSize();
            }
            outputWriter.writeRawVarint32(tag.cachedSize);
            tag.writeTo(outputWriter);
        }
        if (this.meta != null) {
            Filter filter = this.meta;
            outputWriter.writeRawVarint32(106);
            // Same fallback as the other nested fields: a negative cachedSize triggers a fresh
            // size computation before the prefix is written.
            if (filter.cachedSize < 0) {
                filter.cachedSize = filter.computeSerializedSize();
            }
            outputWriter.writeRawVarint32(filter.cachedSize);
            filter.writeTo(outputWriter);
        }
        super.writeTo(outputWriter);
    }

    /**
     * Nested message with field numbers 1 through 5: two strings, an enum-like mode, repeated
     * NameDescription options and an optional integer priority. It follows the same size, write
     * and merge scheme as its enclosing class.
     */
    public static final class Filter extends ExtendableMessage<Filter> {
        private String name = null;
        private String pattern = null;
        /**
         * Unset is Integer.MIN_VALUE. Parsing accepts only 0 through 3 here, one value fewer than
         * Config2's mode.
         */
        private int mode = Integer.MIN_VALUE;
        /**
         * Starts from NameDescription.lazyArray(); mergeFrom replaces the array rather than
         * filling it.
         */
        private NameDescription[] options = NameDescription.lazyArray();
        private Integer priority = null;

        public Filter() {
            this.cachedSize = -1;
        }

        /**
         * Adds each set field's tag and payload to the inherited size. Options are summed element
         * by element, with each child's size cached on it.
         */
        @Override
        protected final int computeSerializedSize() {
            int i;
            int computeSize = super.computeSerializedSize();
            if (this.name != null) {
                String str = this.name;
                int varintSize = OutputWriter.computeRawVarint32Size(8);
                int utf8Length = OutputWriter.encodedLength((CharSequence) str);
                computeSize += varintSize + (utf8Length + OutputWriter.computeRawVarint32Size(utf8Length));
            }
            if (this.pattern != null) {
                String str2 = this.pattern;
                int varintSize2 = OutputWriter.computeRawVarint32Size(16);
                int utf8Length2 = OutputWriter.encodedLength((CharSequence) str2);
                computeSize += varintSize2 + (utf8Length2 + OutputWriter.computeRawVarint32Size(utf8Length2));
            }
            if (this.mode != Integer.MIN_VALUE) {
                int i2 = this.mode;
                int varintSize3 = OutputWriter.computeRawVarint32Size(24);
                if (i2 >= 0) {
                    i = OutputWriter.computeRawVarint32Size(i2);
                } else {
                    i = 10;
                }
                computeSize += varintSize3 + i;
            }
            if (this.options != null && this.options.length > 0) {
                int i3 = computeSize;
                for (int i4 = 0; i4 < this.options.length; i4++) {
                    NameDescription nameDescription = this.options[i4];
                    if (nameDescription != null) {
                        int varintSize4 = OutputWriter.computeRawVarint32Size(32);
                        int computeSize2 = nameDescription.computeSerializedSize();
                        nameDescription.cachedSize = computeSize2;
                        i3 += varintSize4 + (OutputWriter.computeRawVarint32Size(computeSize2) + computeSize2);
                    }
                }
                computeSize = i3;
            }
            // priority is the last field, so when it is absent the running total is the result.
            // Otherwise its one-byte tag and its value are added, with ten bytes for a negative
            // value.
            if (this.priority == null) {
                return computeSize;
            }
            int intValue = this.priority.intValue();
            return computeSize + OutputWriter.computeRawVarint32Size(40) + (intValue >= 0 ? OutputWriter.computeRawVarint32Size(intValue) : 10);
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            boolean reading = true;
            while (reading) {
                int readTag = inputReader.readTag();
                switch (readTag) {
                    case 0:
                        reading = false;
                        break;
                    case 10:
                        this.name = inputReader.readString();
                        continue;
                    case 18:
                        this.pattern = inputReader.readString();
                        continue;
                    case 24:
                        // The position is saved before the read so that an out-of-range mode can
                        // be rewound and stored as an unknown field.
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int readInt32 = inputReader.readInt32();
                        switch (readInt32) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.mode = readInt32;
                                continue;
                            default:
                                // For example, a 4 is accepted by Config2's mode but lands here
                                // for Filter, and this.mode keeps its previous value.
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                storeUnknownField(inputReader, readTag);
                                continue;
                        }
                    case 34:
                        // Same append scheme as Config2.items: existing options are copied first,
                        // and the new run fills the rest. Example: 0 existing and a count of 1
                        // give one slot; the while loop does not run (0 < 0 is false), and that
                        // slot is read directly.
                        int countRepeated = FieldUtil.getRepeatedFieldArrayLength(inputReader, 34);
                        int length = this.options == null ? 0 : this.options.length;
                        NameDescription[] nameDescriptionArr = new NameDescription[(countRepeated + length)];
                        if (length != 0) {
                            System.arraycopy(this.options, 0, nameDescriptionArr, 0, length);
                        }
                        while (length < nameDescriptionArr.length - 1) {
                            nameDescriptionArr[length] = new NameDescription();
                            inputReader.readMessage(nameDescriptionArr[length]);
                            inputReader.readTag();
                            length++;
                        }
                        nameDescriptionArr[length] = new NameDescription();
                        inputReader.readMessage(nameDescriptionArr[length]);
                        this.options = nameDescriptionArr;
                        continue;
                    case 40:
                        this.priority = Integer.valueOf(inputReader.readInt32());
                        continue;
                    default:
                        // A declined tag ends parsing of this Filter and returns it as read so
                        // far.
                        if (!super.storeUnknownField(inputReader, readTag)) {
                            reading = false;
                            break;
                        } else {
                            continue;
                        }
                }
            }
            return this;
        }

        /**
         * Emits name, pattern, mode, options and priority in field-number order, skipping unset
         * ones, then the inherited unknown fields and extensions.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.name != null) {
                String str = this.name;
                outputWriter.writeRawVarint32(10);
                outputWriter.writeString(str);
            }
            if (this.pattern != null) {
                String str2 = this.pattern;
                outputWriter.writeRawVarint32(18);
                outputWriter.writeString(str2);
            }
            if (this.mode != Integer.MIN_VALUE) {
                int i = this.mode;
                outputWriter.writeRawVarint32(24);
                if (i >= 0) {
                    outputWriter.writeRawVarint32(i);
                } else {
                    outputWriter.writeRawVarint64((long) i);
                }
            }
            if (this.options != null && this.options.length > 0) {
                for (int i2 = 0; i2 < this.options.length; i2++) {
                    NameDescription nameDescription = this.options[i2];
                    if (nameDescription != null) {
                        outputWriter.writeRawVarint32(34);
                        // Uses the size cached by computeSerializedSize when there is one, and
                        // computes it here only if it is still negative.
                        if (nameDescription.cachedSize < 0) {
                            nameDescription.cachedSize = nameDescription.computeSerializedSize();
                        }
                        outputWriter.writeRawVarint32(nameDescription.cachedSize);
                        nameDescription.writeTo(outputWriter);
                    }
                }
            }
            if (this.priority != null) {
                int intValue = this.priority.intValue();
                outputWriter.writeRawVarint32(40);
                if (intValue >= 0) {
                    outputWriter.writeRawVarint32(intValue);
                } else {
                    outputWriter.writeRawVarint64((long) intValue);
                }
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Nested message with a single string field, number 1. Every other tag goes to unknown-field
     * storage.
     */
    public static final class Tag extends ExtendableMessage<Tag> {
        private String value = null;

        public Tag() {
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int computeSize = super.computeSerializedSize();
            // When no value is set, only the inherited size counts.
            if (this.value == null) {
                return computeSize;
            }
            String str = this.value;
            int varintSize = OutputWriter.computeRawVarint32Size(8);
            int utf8Length = OutputWriter.encodedLength((CharSequence) str);
            return computeSize + varintSize + (OutputWriter.computeRawVarint32Size(utf8Length) + utf8Length);
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            boolean reading = true;
            while (reading) {
                int readTag = inputReader.readTag();
                switch (readTag) {
                    case 0:
                        reading = false;
                        break;
                    case 10:
                        // A repeated occurrence of field 1 replaces the earlier string.
                        this.value = inputReader.readString();
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, readTag)) {
                            reading = false;
                            break;
                        } else {
                            continue;
                        }
                }
            }
            return this;
        }

        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.value != null) {
                String str = this.value;
                outputWriter.writeRawVarint32(10);
                outputWriter.writeString(str);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Nested message with two optional strings, fields 1 and 2, encoded with tags 10 and 18. Any
     * other field goes to unknown-field storage.
     */
    public static final class Label extends ExtendableMessage<Label> {
        private String key = null;
        private String alias = null;

        public Label() {
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int computeSize = super.computeSerializedSize();
            if (this.key != null) {
                String str = this.key;
                int varintSize = OutputWriter.computeRawVarint32Size(8);
                int utf8Length = OutputWriter.encodedLength((CharSequence) str);
                computeSize += varintSize + (utf8Length + OutputWriter.computeRawVarint32Size(utf8Length));
            }
            // alias is the last field, so a null alias returns the running total early.
            if (this.alias == null) {
                return computeSize;
            }
            String str2 = this.alias;
            int varintSize2 = OutputWriter.computeRawVarint32Size(16);
            int utf8Length2 = OutputWriter.encodedLength((CharSequence) str2);
            return computeSize + varintSize2 + (utf8Length2 + OutputWriter.computeRawVarint32Size(utf8Length2));
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            boolean reading = true;
            while (reading) {
                int readTag = inputReader.readTag();
                switch (readTag) {
                    case 0:
                        reading = false;
                        break;
                    case 10:
                        this.key = inputReader.readString();
                        continue;
                    case 18:
                        this.alias = inputReader.readString();
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, readTag)) {
                            reading = false;
                            break;
                        } else {
                            continue;
                        }
                }
            }
            return this;
        }

        /**
         * Writes key before alias, matching their field numbers, then whatever unknown fields were
         * stored.
         */
        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            if (this.key != null) {
                String str = this.key;
                outputWriter.writeRawVarint32(10);
                outputWriter.writeString(str);
            }
            if (this.alias != null) {
                String str2 = this.alias;
                outputWriter.writeRawVarint32(18);
                outputWriter.writeString(str2);
            }
            super.writeTo(outputWriter);
        }
    }

    /**
     * Element type of Config2.items: an enum-like kind as field 1, plus two strings as fields 2
     * and 3.
     */
    public static final class Item extends ExtendableMessage<Item> {
        /**
         * Shared zero-length array, created lazily under Internal2.LAZY_INIT_LOCK and used as the
         * default for Config2.items.
         */
        private static volatile Item[] _emptyArray;
        private int kind = Integer.MIN_VALUE;
        private String label = null;
        private String hint = null;

        public Item() {
            this.cachedSize = -1;
        }

        public static Item[] emptyArray() {
            if (_emptyArray == null) {
                // The check repeated inside the lock keeps concurrent first callers from creating
                // separate arrays.
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Item[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        protected final int computeSerializedSize() {
            int i;
            int computeSize = super.computeSerializedSize();
            // Integer.MIN_VALUE means kind is unset, so it adds nothing to the size.
            if (this.kind != Integer.MIN_VALUE) {
                int i2 = this.kind;
                int varintSize = OutputWriter.computeRawVarint32Size(8);
                if (i2 >= 0) {
                    i = OutputWriter.computeRawVarint32Size(i2);
                } else {
                    i = 10;
                }
                computeSize += varintSize + i;
            }
            if (this.label != null) {
                String str = this.label;
                int varintSize2 = OutputWriter.computeRawVarint32Size(16);
                int utf8Length = OutputWriter.encodedLength((CharSequence) str);
                computeSize += varintSize2 + (utf8Length + OutputWriter.computeRawVarint32Size(utf8Length));
            }
            if (this.hint == null) {
                return computeSize;
            }
            String str2 = this.hint;
            int varintSize3 = OutputWriter.computeRawVarint32Size(24);
            int utf8Length2 = OutputWriter.encodedLength((CharSequence) str2);
            return computeSize + varintSize3 + (utf8Length2 + OutputWriter.computeRawVarint32Size(utf8Length2));
        }

        @Override
        public final Message2 mergeFrom(InputReader inputReader) {
            boolean reading = true;
            while (reading) {
                int readTag = inputReader.readTag();
                switch (readTag) {
                    case 0:
                        reading = false;
                        break;
                    case 8:
                        int position = inputReader.bufferPos - inputReader.bufferStart;
                        int readInt32 = inputReader.readInt32();
                        // Only 0 and 1 are accepted for kind. A 2, for example, is rewound and
                        // kept as an unknown field, and kind keeps its previous value.
                        switch (readInt32) {
                            case 0:
                            case 1:
                                this.kind = readInt32;
                                continue;
                            default:
                                inputReader.rewindToPositionAndTag(position, inputReader.lastTag);
                                storeUnknownField(inputReader, readTag);
                                continue;
                        }
                    case 18:
                        this.label = inputReader.readString();
                        continue;
                    case 26:
                        this.hint = inputReader.readString();
                        continue;
                    default:
                        if (!super.storeUnknownField(inputReader, readTag)) {
                            reading = false;
                            break;
                        } else {
                            continue;
                        }
                }
            }
            return this;
        }

        @Override
        public final void writeTo(OutputWriter outputWriter) throws OutputWriter.BufferOverflowException {
            // kind is written only when set. Negative values use the ten-byte sign-extended form,
            // as counted in computeSerializedSize.
            if (this.kind != Integer.MIN_VALUE) {
                int i = this.kind;
                outputWriter.writeRawVarint32(8);
                if (i >= 0) {
                    outputWriter.writeRawVarint32(i);
                } else {
                    outputWriter.writeRawVarint64((long) i);
                }
            }
            if (this.label != null) {
                String str = this.label;
                outputWriter.writeRawVarint32(18);
                outputWriter.writeString(str);
            }
            if (this.hint != null) {
                String str2 = this.hint;
                outputWriter.writeRawVarint32(26);
                outputWriter.writeString(str2);
            }
            super.writeTo(outputWriter);
        }
    }
}
