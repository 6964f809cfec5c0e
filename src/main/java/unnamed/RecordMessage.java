/*
 * Reads and writes a record in the protobuf wire format, with two nested messages, Detail and
 * Label, built the same way. Each field is a boxed value where null means absent, and only
 * non-null fields are sized and written. computeSerializedSize adds up the key, length and value
 * bytes of every set field and stores each nested message's size in its cachedSize, which writeTo
 * then reuses as that message's length prefix. mergeFrom reads tags until a zero tag or one the
 * base class will not take. It overwrites scalars, merges into existing nested messages, and keeps
 * enum values outside their accepted range as unknown fields.
 */
package unnamed;

// Message with two nested messages and enum, integer, long and string fields.
public final class RecordMessage extends ExtendableMessage<RecordMessage> {
    /**
     * Field 1, a length-delimited nested message; mergeFrom merges later occurrences into the same
     * instance instead of replacing it.
     */
    private Detail detail;
    /**
     * Field 2, an int32 varint; null means absent, so the field is neither sized nor written.
     */
    private Integer count;
    /**
     * Field 3, written as a single 0 or 1 byte; any nonzero value read from the wire becomes true.
     */
    private Boolean flagged;
    /**
     * Field 4, an enum that mergeFrom accepts only in 0 through 6; other values leave this field
     * untouched.
     */
    private Integer kind;
    /**
     * Field 5, an int64 varint stored without any range check.
     */
    private Long timestamp;
    /**
     * Field 6, a nested message merged in place like detail.
     */
    private Label label;
    /**
     * Field 7, an int64 varint.
     */
    private Long deadline;
    /**
     * Field 8, an enum accepting only 0 through 2 on read.
     */
    private Integer priority;
    /**
     * Field 9, an enum accepting 0 through 6 on read.
     */
    private Integer status;
    /**
     * Field 10, a length-delimited string.
     */
    private String title;
    /**
     * Field 11, a length-delimited string.
     */
    private String summary;
    /**
     * Field 12, an enum accepting 0 through 4 on read.
     */
    private Integer rank;

    public RecordMessage() {
        this.detail = null;
        this.count = null;
        this.flagged = null;
        this.kind = null;
        this.timestamp = null;
        this.label = null;
        this.deadline = null;
        this.priority = null;
        this.status = null;
        this.title = null;
        this.summary = null;
        this.rank = null;
        // No unknown fields are held until mergeFrom stores one.
        this.unknownFieldData = null;
        // -1 marks the size as not yet computed, the state that the cachedSize < 0 checks in
        // writeTo look for.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base class's count, matching the super.writeTo call that ends writeTo.
        int size = super.computeSerializedSize();
        if (this.detail != null) {
            final Detail detail = this.detail;
            // A nested message costs key plus length prefix plus body; for example a 20-byte
            // Detail adds 1 + 1 + 20 = 22 bytes.
            final int computeVarintSize = OutputWriter.computeRawVarint32Size(0x8);
            final int serializedSize = detail.getSerializedSize();
            // Storing the body size here lets writeTo write the length prefix without computing it
            // again; the prefix has to equal the bytes Detail.writeTo produces.
            detail.cachedSize = serializedSize;
            size += computeVarintSize + serializedSize + OutputWriter.computeRawVarint32Size(serializedSize);
        }
        if (this.count != null) {
            final int v = this.count;
            // Non-negative values take their varint length, while negatives are sign-extended to
            // 64 bits and take 10 bytes; for example 300 costs 1 + 2 = 3 bytes and -1 costs 1 + 10
            // = 11.
            size += OutputWriter.computeRawVarint32Size(0x10) + ((v >= 0) ? OutputWriter.computeRawVarint32Size(v) : 10);
        }
        if (this.flagged != null) {
            // A boolean value always takes one byte, so the size is the key plus 1, whatever the
            // value.
            this.flagged.booleanValue();
            size += 1 + OutputWriter.computeRawVarint32Size(0x18);
        }
        if (this.kind != null) {
            final int v = this.kind;
            size += OutputWriter.computeRawVarint32Size(0x20) + ((v >= 0) ? OutputWriter.computeRawVarint32Size(v) : 10);
        }
        if (this.timestamp != null) {
            final long v2 = this.timestamp;
            // int64 values use the 64-bit varint length directly, so a negative timestamp costs 10
            // bytes plus the key.
            size += OutputWriter.computeRawVarint32Size(0x28) + OutputWriter.computeRawVarint64Size(v2);
        }
        if (this.label != null) {
            final Label label = this.label;
            final int computeVarintSize2 = OutputWriter.computeRawVarint32Size(0x30);
            final int serializedSize2 = label.getSerializedSize();
            label.cachedSize = serializedSize2;
            size += computeVarintSize2 + serializedSize2 + OutputWriter.computeRawVarint32Size(serializedSize2);
        }
        if (this.deadline != null) {
            final long v2 = this.deadline;
            size += OutputWriter.computeRawVarint32Size(0x38) + OutputWriter.computeRawVarint64Size(v2);
        }
        if (this.priority != null) {
            final int v = this.priority;
            size += OutputWriter.computeRawVarint32Size(0x40) + ((v >= 0) ? OutputWriter.computeRawVarint32Size(v) : 10);
        }
        if (this.status != null) {
            final int v = this.status;
            size += OutputWriter.computeRawVarint32Size(0x48) + ((v >= 0) ? OutputWriter.computeRawVarint32Size(v) : 10);
        }
        if (this.title != null) {
            final String v3 = this.title;
            final int computeVarintSize3 = OutputWriter.computeRawVarint32Size(0x50);
            // The size is the string's encoded byte length, the same count its length prefix
            // carries; for example "abc" costs 1 key + 1 length + 3 = 5 bytes.
            final int computeStringSize = OutputWriter.encodedLength((CharSequence)v3);
            size += computeVarintSize3 + computeStringSize + OutputWriter.computeRawVarint32Size(computeStringSize);
        }
        if (this.summary != null) {
            final String v4 = this.summary;
            final int computeVarintSize4 = OutputWriter.computeRawVarint32Size(0x58);
            final int computeStringSize2 = OutputWriter.encodedLength((CharSequence)v4);
            size += computeVarintSize4 + computeStringSize2 + OutputWriter.computeRawVarint32Size(computeStringSize2);
        }
        if (this.rank != null) {
            final int v = this.rank;
            size += OutputWriter.computeRawVarint32Size(0x60) + ((v >= 0) ? OutputWriter.computeRawVarint32Size(v) : 10);
        }
        return size;
    }

    @Override
    public final Message2 mergeFrom(final InputReader Input) {
        while (true) {
            // Each tag packs the field number and wire type; for example 82 = 10 << 3 | 2 is field
            // 10, length-delimited. A tag of 0 returns at once.
            final int n = Input.readTag();
            switch (n) {
                default: {
                    // Unrecognised tags go to the base class; when it returns false, control falls
                    // through to case 0, so parsing stops and returns what was read so far.
                    if (super.storeUnknownField(Input, n)) {
                        continue;
                    }
                }
                case 0: {
                    return this;
                }
                case 10: {
                    // Reuses an existing Detail, so a second occurrence of field 1 merges into it
                    // rather than replacing it.
                    if (this.detail == null) {
                        this.detail = new Detail();
                    }
                    Input.readMessage(this.detail);
                    continue;
                }
                case 16: {
                    // Scalars are overwritten, so the last occurrence on the wire wins.
                    this.count = Input.readInt32();
                    continue;
                }
                case 24: {
                    // Read as a varint, and any nonzero value counts as true.
                    this.flagged = (Input.readInt32() != 0);
                    continue;
                }
                case 32: {
                    // Records where the value starts, relative to the buffer, before reading it,
                    // so a rejected value can be read again.
                    final int offset = Input.bufferPos - Input.bufferStart;
                    final int int32 = Input.readInt32();
                    switch (int32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            this.kind = int32;
                            continue;
                        }
                        default: {
                            // Unknown enum values are rewound and kept as unknown fields.
                            Input.rewindToPositionAndTag(offset, Input.lastTag);
                            // The field itself keeps any earlier value; for example reading 9 for
                            // this tag leaves kind as it was.
                            this.storeUnknownField(Input, n);
                            continue;
                        }
                    }
                }
                case 40: {
                    // int64 fields are stored as read, negatives included.
                    this.timestamp = Input.readInt64();
                    continue;
                }
                case 50: {
                    // Same merge-in-place rule as detail.
                    if (this.label == null) {
                        this.label = new Label();
                    }
                    Input.readMessage(this.label);
                    continue;
                }
                case 56: {
                    this.deadline = Input.readInt64();
                    continue;
                }
                case 64: {
                    // Same rewind scheme as field 4, with the accepted range narrowed to 0 through
                    // 2.
                    final int offset = Input.bufferPos - Input.bufferStart;
                    final int int32 = Input.readInt32();
                    switch (int32) {
                        case 0:
                        case 1:
                        case 2: {
                            this.priority = int32;
                            continue;
                        }
                        default: {
                            Input.rewindToPositionAndTag(offset, Input.lastTag);
                            this.storeUnknownField(Input, n);
                            continue;
                        }
                    }
                }
                case 72: {
                    // Same rewind scheme, accepting 0 through 6.
                    final int offset = Input.bufferPos - Input.bufferStart;
                    final int int32 = Input.readInt32();
                    switch (int32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            this.status = int32;
                            continue;
                        }
                        default: {
                            Input.rewindToPositionAndTag(offset, Input.lastTag);
                            this.storeUnknownField(Input, n);
                            continue;
                        }
                    }
                }
                case 82: {
                    // A later string replaces any earlier value.
                    this.title = Input.readString();
                    continue;
                }
                case 90: {
                    this.summary = Input.readString();
                    continue;
                }
                case 96: {
                    // Field 12 accepts 0 through 4; for example a 5 is kept as an unknown field,
                    // and rank stays null if nothing valid was read before.
                    final int offset = Input.bufferPos - Input.bufferStart;
                    final int int32 = Input.readInt32();
                    switch (int32) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            this.rank = int32;
                            continue;
                        }
                        default: {
                            Input.rewindToPositionAndTag(offset, Input.lastTag);
                            this.storeUnknownField(Input, n);
                            continue;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter Output) throws OutputWriter.BufferOverflowException {
        // Fields are written in field-number order, each as key then value, with the base class
        // output last.
        if (this.detail != null) {
            final Detail detail = this.detail;
            // 0xA is field 1 with wire type 2, the length-delimited key.
            Output.writeRawVarint32(0xA);
            // A negative cachedSize means no size is stored yet, so it is computed here before the
            // length prefix is written.
            if (detail.cachedSize < 0) {
                detail.cachedSize = detail.getSerializedSize();
            }
            // The length prefix must come before the body and equal the bytes detail.writeTo
            // writes, or a reader would misplace every field that follows.
            Output.writeRawVarint32(detail.cachedSize);
            detail.writeTo(Output);
        }
        if (this.count != null) {
            final int v = this.count;
            Output.writeRawVarint32(0x10);
            // Negatives are written as 64-bit varints of 10 bytes, matching the count in
            // computeSerializedSize.
            if (v >= 0) {
                Output.writeRawVarint32(v);
            }
            else {
                Output.writeRawVarint64(v);
            }
        }
        if (this.flagged != null) {
            final boolean v2 = this.flagged;
            Output.writeRawVarint32(0x18);
            // The boolean is written as one raw byte with its own space check; a full buffer
            // raises BufferOverflowException carrying the buffer's position and limit.
            final int n = v2 ? 1 : 0;
            if (!Output.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(Output.buffer.position(), Output.buffer.limit());
            }
            Output.buffer.put((byte)n);
        }
        if (this.kind != null) {
            final int v = this.kind;
            Output.writeRawVarint32(0x20);
            if (v >= 0) {
                Output.writeRawVarint32(v);
            }
            else {
                Output.writeRawVarint64(v);
            }
        }
        if (this.timestamp != null) {
            final long v2 = this.timestamp;
            Output.writeRawVarint32(0x28);
            // Written through writeRawVarint64 whatever the sign.
            Output.writeRawVarint64(v2);
        }
        if (this.label != null) {
            final Label label = this.label;
            // 0x32 is field 6, length-delimited.
            Output.writeRawVarint32(0x32);
            if (label.cachedSize < 0) {
                label.cachedSize = label.getSerializedSize();
            }
            Output.writeRawVarint32(label.cachedSize);
            label.writeTo(Output);
        }
        if (this.deadline != null) {
            final long v2 = this.deadline;
            Output.writeRawVarint32(0x38);
            Output.writeRawVarint64(v2);
        }
        if (this.priority != null) {
            final int v = this.priority;
            Output.writeRawVarint32(0x40);
            if (v >= 0) {
                Output.writeRawVarint32(v);
            }
            else {
                Output.writeRawVarint64(v);
            }
        }
        if (this.status != null) {
            final int v = this.status;
            Output.writeRawVarint32(0x48);
            if (v >= 0) {
                Output.writeRawVarint32(v);
            }
            else {
                Output.writeRawVarint64(v);
            }
        }
        if (this.title != null) {
            final String v3 = this.title;
            // 0x52 and 0x5A are the length-delimited keys for fields 10 and 11.
            Output.writeRawVarint32(0x52);
            Output.writeString(v3);
        }
        if (this.summary != null) {
            final String v4 = this.summary;
            Output.writeRawVarint32(0x5A);
            Output.writeString(v4);
        }
        if (this.rank != null) {
            final int v = this.rank;
            Output.writeRawVarint32(0x60);
            if (v >= 0) {
                Output.writeRawVarint32(v);
            }
            else {
                Output.writeRawVarint64(v);
            }
        }
        // Base class output comes after every known field, as counted first in
        // computeSerializedSize.
        super.writeTo(Output);
    }

    // Nested message with a string and four int32 fields.
    public static final class Detail extends ExtendableMessage<Detail> {
        /**
         * Field 1, a length-delimited string.
         */
        private String name;
        /**
         * Field 2, an enum accepting 0 through 3 on read.
         */
        private Integer firstValue;
        /**
         * Field 3, an enum accepting 0 through 4 on read.
         */
        private Integer secondValue;
        /**
         * Fields 4 and 5 are plain int32 values read without a range check.
         */
        private Integer thirdValue;
        private Integer fourthValue;

        public Detail() {
            this.name = null;
            this.firstValue = null;
            this.secondValue = null;
            this.thirdValue = null;
            this.fourthValue = null;
            this.unknownFieldData = null;
            // -1 marks the size as not computed; the outer writeTo checks this before writing
            // Detail's length prefix.
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.name != null) {
                final String v = this.name;
                final int computeVarintSize = OutputWriter.computeRawVarint32Size(0x8);
                final int computeStringSize = OutputWriter.encodedLength((CharSequence)v);
                // A string costs key, length prefix and encoded bytes; for example a 200-byte name
                // needs a 2-byte prefix, so 1 + 2 + 200 = 203.
                size += computeVarintSize + computeStringSize + OutputWriter.computeRawVarint32Size(computeStringSize);
            }
            if (this.firstValue != null) {
                final int v2 = this.firstValue;
                // Same int32 rule as the outer message: negative values count as 10 bytes.
                size += OutputWriter.computeRawVarint32Size(0x10) + ((v2 >= 0) ? OutputWriter.computeRawVarint32Size(v2) : 10);
            }
            if (this.secondValue != null) {
                final int v2 = this.secondValue;
                size += OutputWriter.computeRawVarint32Size(0x18) + ((v2 >= 0) ? OutputWriter.computeRawVarint32Size(v2) : 10);
            }
            if (this.thirdValue != null) {
                final int v2 = this.thirdValue;
                size += OutputWriter.computeRawVarint32Size(0x20) + ((v2 >= 0) ? OutputWriter.computeRawVarint32Size(v2) : 10);
            }
            if (this.fourthValue != null) {
                final int v2 = this.fourthValue;
                size += OutputWriter.computeRawVarint32Size(0x28) + ((v2 >= 0) ? OutputWriter.computeRawVarint32Size(v2) : 10);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(final InputReader Input) {
            while (true) {
                final int n = Input.readTag();
                switch (n) {
                    default: {
                        // A declined tag falls through to case 0, so parsing stops at that tag.
                        if (super.storeUnknownField(Input, n)) {
                            continue;
                        }
                    }
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.name = Input.readString();
                        continue;
                    }
                    case 16: {
                        // The offset is saved before the read, so an out-of-range value such as 4
                        // can be rewound and kept as an unknown field while firstValue keeps its
                        // previous value.
                        final int offset = Input.bufferPos - Input.bufferStart;
                        final int int32 = Input.readInt32();
                        switch (int32) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                this.firstValue = int32;
                                continue;
                            }
                            default: {
                                Input.rewindToPositionAndTag(offset, Input.lastTag);
                                this.storeUnknownField(Input, n);
                                continue;
                            }
                        }
                    }
                    case 24: {
                        final int offset = Input.bufferPos - Input.bufferStart;
                        // Same rewind scheme, accepting 0 through 4.
                        final int int32 = Input.readInt32();
                        switch (int32) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                this.secondValue = int32;
                                continue;
                            }
                            default: {
                                Input.rewindToPositionAndTag(offset, Input.lastTag);
                                this.storeUnknownField(Input, n);
                                continue;
                            }
                        }
                    }
                    case 32: {
                        // Fields 4 and 5 take any int32, including negatives.
                        this.thirdValue = Input.readInt32();
                        continue;
                    }
                    case 40: {
                        this.fourthValue = Input.readInt32();
                        continue;
                    }
                }
            }
        }

        @Override
        public final void writeTo(final OutputWriter Output) throws OutputWriter.BufferOverflowException {
            // Write order follows the field numbers and the order that computeSerializedSize
            // counts, ending with the base class.
            if (this.name != null) {
                final String v = this.name;
                Output.writeRawVarint32(0xA);
                Output.writeString(v);
            }
            if (this.firstValue != null) {
                final int v2 = this.firstValue;
                Output.writeRawVarint32(0x10);
                if (v2 >= 0) {
                    Output.writeRawVarint32(v2);
                }
                else {
                    Output.writeRawVarint64(v2);
                }
            }
            if (this.secondValue != null) {
                final int v2 = this.secondValue;
                Output.writeRawVarint32(0x18);
                if (v2 >= 0) {
                    Output.writeRawVarint32(v2);
                }
                else {
                    Output.writeRawVarint64(v2);
                }
            }
            if (this.thirdValue != null) {
                final int v2 = this.thirdValue;
                Output.writeRawVarint32(0x20);
                if (v2 >= 0) {
                    Output.writeRawVarint32(v2);
                }
                else {
                    Output.writeRawVarint64(v2);
                }
            }
            if (this.fourthValue != null) {
                final int v2 = this.fourthValue;
                Output.writeRawVarint32(0x28);
                if (v2 >= 0) {
                    Output.writeRawVarint32(v2);
                }
                else {
                    Output.writeRawVarint64(v2);
                }
            }
            super.writeTo(Output);
        }
    }

    // Nested message with a string and an int32.
    public static final class Label extends ExtendableMessage<Label> {
        /**
         * Field 1, a length-delimited string.
         */
        private String text;
        /**
         * Field 2, an int32 with no range check on read.
         */
        private Integer number;

        public Label() {
            this.text = null;
            this.number = null;
            this.unknownFieldData = null;
            // -1 marks the size as not computed, which RecordMessage.writeTo checks before writing
            // Label's length prefix.
            this.cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.text != null) {
                final String v = this.text;
                final int computeVarintSize = OutputWriter.computeRawVarint32Size(0x8);
                final int computeStringSize = OutputWriter.encodedLength((CharSequence)v);
                // For example text "hi" costs 1 key + 1 length + 2 = 4 bytes.
                size += computeVarintSize + computeStringSize + OutputWriter.computeRawVarint32Size(computeStringSize);
            }
            if (this.number != null) {
                final int v2 = this.number;
                // A number of -5 costs 1 + 10 = 11 bytes, since negatives are sign-extended to 64
                // bits.
                size += OutputWriter.computeRawVarint32Size(0x10) + ((v2 >= 0) ? OutputWriter.computeRawVarint32Size(v2) : 10);
            }
            return size;
        }

        @Override
        public final Message2 mergeFrom(final InputReader Input) {
            while (true) {
                final int n = Input.readTag();
                switch (n) {
                    default: {
                        // Unhandled tags go to the base class; a false return falls through to
                        // case 0 and ends the read.
                        if (super.storeUnknownField(Input, n)) {
                            continue;
                        }
                    }
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.text = Input.readString();
                        continue;
                    }
                    case 16: {
                        // The last value on the wire wins.
                        this.number = Input.readInt32();
                        continue;
                    }
                }
            }
        }

        @Override
        public final void writeTo(final OutputWriter Output) throws OutputWriter.BufferOverflowException {
            // Each set field is written as key then value, with the base class output at the end.
            if (this.text != null) {
                final String v = this.text;
                Output.writeRawVarint32(0xA);
                Output.writeString(v);
            }
            if (this.number != null) {
                final int v2 = this.number;
                Output.writeRawVarint32(0x10);
                if (v2 >= 0) {
                    Output.writeRawVarint32(v2);
                }
                else {
                    Output.writeRawVarint64(v2);
                }
            }
            super.writeTo(Output);
        }
    }
}
