/*
 * Defines a tree of wire-format messages rooted at ProtoEnvelope, where each class holds optional
 * boxed fields and null means the field is absent. Every class follows the same three steps.
 * computeSerializedSize adds up tag bytes and value bytes for each present field and stores each
 * child message's size in that child's cachedSize. writeTo emits tags, length prefixes taken from
 * those cached sizes, and values in field-number order, sizing a child on the spot only when its
 * cachedSize is still negative. mergeFrom loops over tags from an InputReader and dispatches on
 * the whole tag value; unrecognized tags and out-of-range enum numbers go to the base class's
 * unknown-field store, and nested children are created on first sight and reused when the same
 * field appears again.
 */
package unnamed;

/**
 * Top-level message with thirteen fields numbered 1 to 13. Ten are nested messages: seven of the
 * types declared below and three of other message types. The remaining three are an enum-like rank
 * and two booleans.
 */
public final class ProtoEnvelope extends ExtendableMessage<ProtoEnvelope> {
    /**
     * header through context are fields 1 to 7, in declaration order. Each is a nested message
     * written length-delimited. A null reference costs nothing in either the size or the written
     * bytes.
     */
    private Container header = null;
    private Category2 device = null;
    private Flags network = null;
    private Document geoBounds = null;
    private Metrics client = null;
    private Label billing = null;
    private Mode context = null;
    /**
     * Field 8, a varint. mergeFrom stores only 0 through 5 here; other numbers are kept as unknown
     * data instead.
     */
    private Integer rank = null;
    /**
     * Field 9, a boolean written as a single byte after its tag. On read, any nonzero varint
     * becomes true.
     */
    private Boolean verified = null;
    /**
     * Fields 10, 11 and 12 are nested messages handled with the same size-cache and length-prefix
     * pattern as header.
     */
    private IntTripleMessage locationInfo = null;
    private IntTripleAlt clientInfo = null;
    private SixFieldMessage sessionInfo = null;
    /**
     * Field 13, a boolean like verified. It shares its name with fields in Options, Attributes and
     * Metrics, but it is a separate field.
     */
    private Boolean active = null;

    public ProtoEnvelope() {
        // cachedSize of -1 marks the size as not yet computed, and a parent's writeTo computes it
        // on demand when it sees a negative value. Unknown-field data starts out as null.
        unknownFieldData = null;
        cachedSize = -1;
    }

    /**
     * Nested message with four fields. state is field 1 and accepts 0 to 6 on read. detail is
     * field 2 and holds an Options. count is field 3 and takes any int. payload is field 4 and
     * holds a Range2.
     */
    public static final class Container extends ExtendableMessage<Container> {
        private Integer state = null;
        private Options detail = null;
        private Integer count = null;
        private Range2 payload = null;

        public Container() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Five scalar fields numbered 1 to 5. kind and level are range-checked on read (0 to 4 and
         * 0 to 2), active is a boolean, and size and limit take any int.
         */
        public static final class Options extends ExtendableMessage<Options> {
            private Integer kind = null;
            private Integer level = null;
            private Boolean active = null;
            private Integer size = null;
            private Integer limit = null;

            public Options() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            @Override
            protected final int computeSerializedSize() {
                // This local size is the running byte total; the field with the same name is
                // reached as this.size further down. The base class's contribution is counted
                // first, and writeTo emits that part last.
                int size = super.computeSerializedSize();
                if (kind != null) {
                    int value = this.kind;
                    // All tags in this class are below 128, so each costs one varint byte; only
                    // the value's length varies from field to field.
                    int length = OutputWriter.computeRawVarint32Size(8);
                    // Negative ints go out sign-extended to 64 bits, which always takes 10 varint
                    // bytes. For example, kind = -1 costs 1 + 10 = 11 bytes, kind = 3 costs 1 + 1
                    // = 2, and a value of 300 would cost 1 + 2 = 3.
                    if (value >= 0) {
                        size += (length + OutputWriter.computeRawVarint32Size(value));
                    } else {
                        size += (length + 10);
                    }
                }
                if (level != null) {
                    int value = this.level;
                    int length = OutputWriter.computeRawVarint32Size(16);
                    if (value >= 0) {
                        size += (length + OutputWriter.computeRawVarint32Size(value));
                    } else {
                        size += (length + 10);
                    }
                }
                if (active != null) {
                    boolean value = this.active;
                    int length = OutputWriter.computeRawVarint32Size(24);
                    // A boolean always costs one value byte after its tag, whether it is true or
                    // false.
                    size += (length + 1);
                }
                // The this. qualifier selects the Integer field rather than the local int
                // accumulator declared above.
                if (this.size != null) {
                    int value = this.size;
                    int length = OutputWriter.computeRawVarint32Size(32);
                    if (value >= 0) {
                        size += (length + OutputWriter.computeRawVarint32Size(value));
                    } else {
                        size += (length + 10);
                    }
                }
                if (limit != null) {
                    int value = this.limit;
                    int length = OutputWriter.computeRawVarint32Size(40);
                    if (value >= 0) {
                        size += (length + OutputWriter.computeRawVarint32Size(value));
                    } else {
                        size += (length + 10);
                    }
                }
                return size;
            }

            @Override
            public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
                if (kind != null) {
                    int value = this.kind;
                    w.writeRawVarint32(8);
                    if (value >= 0) {
                        w.writeRawVarint32(value);
                    } else {
                        // Casting to long sign-extends the value, so a negative value goes out in
                        // the 10-byte form that computeSerializedSize counts.
                        w.writeRawVarint64(((long) value));
                    }
                }
                if (level != null) {
                    int value = this.level;
                    w.writeRawVarint32(16);
                    if (value >= 0) {
                        w.writeRawVarint32(value);
                    } else {
                        w.writeRawVarint64(((long) value));
                    }
                }
                if (active != null) {
                    boolean value = this.active;
                    w.writeRawVarint32(24);
                    // The explicit check turns a full buffer into the writer's own
                    // BufferOverflowException, carrying the position and limit, instead of the
                    // java.nio exception that ByteBuffer.put would raise.
                    if (!w.buffer.hasRemaining()) {
                        throw new OutputWriter.BufferOverflowException(w.buffer.position(), w.buffer.limit());
                    }
                    // A boolean is encoded as the single byte 1 or 0.
                    w.buffer.put((byte) (value ? 1 : 0));
                }
                if (this.size != null) {
                    int value = this.size;
                    w.writeRawVarint32(32);
                    if (value >= 0) {
                        w.writeRawVarint32(value);
                    } else {
                        w.writeRawVarint64(((long) value));
                    }
                }
                if (limit != null) {
                    int value = this.limit;
                    w.writeRawVarint32(40);
                    if (value >= 0) {
                        w.writeRawVarint32(value);
                    } else {
                        w.writeRawVarint64(((long) value));
                    }
                }
                super.writeTo(w);
            }

            @Override
            public final Message2 mergeFrom(InputReader r) {
                while (true) {
                    // Tags are matched whole, so field 1 arriving with a non-varint wire type
                    // misses case 8 and is handled as unknown.
                    int tag = r.readTag();
                    switch (tag) {
                        default:
                            // A false return from the unknown-field store stops the merge and
                            // returns this object as it stands.
                            if (!super.storeUnknownField(r, tag)) {
                                return this;
                            }
                            break;
                        case 0:
                            return this;
                        case 8: {
                            // mark is the offset where the value begins, measured from the buffer
                            // start and taken before the value is read, so a rejected value can be
                            // re-read from there.
                            int mark1 = r.bufferPos - r.bufferStart;
                            int value = r.readRawVarint32();
                            // Only 0 to 4 are accepted. For example, a value of 7 leaves kind
                            // unchanged, and the reader is moved back to mark so that its bytes
                            // are stored as unknown data.
                            switch (value) {
                                default:
                                    // Unknown enum value: rewind and keep it as an unknown field
                                    r.rewindToPositionAndTag(mark1, r.lastTag);
                                    this.storeUnknownField(r, tag);
                                    break;
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.kind = value;
                                    break;
                            }
                            break;
                        }
                        case 16: {
                            int mark2 = r.bufferPos - r.bufferStart;
                            int value = r.readRawVarint32();
                            // level accepts 0 to 2; any other number, including a negative one,
                            // takes the same rewind path as kind.
                            switch (value) {
                                default:
                                    // Unknown enum value: rewind and keep it as an unknown field
                                    r.rewindToPositionAndTag(mark2, r.lastTag);
                                    this.storeUnknownField(r, tag);
                                    break;
                                case 0:
                                case 1:
                                case 2:
                                    this.level = value;
                                    break;
                            }
                            break;
                        }
                        case 24:
                            // Any nonzero varint reads as true, so both 1 and 2 set active to
                            // true, while 0 sets it to false rather than leaving it null.
                            this.active = r.readRawVarint32() != 0;
                            break;
                        case 32:
                            // size and limit take whatever int the varint gives, with no range
                            // check, unlike kind and level.
                            this.size = r.readRawVarint32();
                            break;
                        case 40:
                            this.limit = r.readRawVarint32();
                    }

                }
            }
        }

        /**
         * Three int fields. start is field 1 and accepts 0 to 2 on read, end is field 2 and
         * accepts 0 to 3, and step is field 3 and takes any int. Sizing and writing follow the
         * same tag-plus-varint scheme as Options.
         */
        public static final class Range2 extends ExtendableMessage<Range2> {
            private Integer start = null;
            private Integer end = null;
            private Integer step = null;

            public Range2() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            @Override
            protected final int computeSerializedSize() {
                // Worked total: with start = 1, end = 3 and step = -2, the result is 2 + 2 + 11 =
                // 15 bytes on top of the base class's part, since only the negative step needs the
                // 10-byte form.
                int size = super.computeSerializedSize();
                if (start != null) {
                    int value = this.start;
                    int length = OutputWriter.computeRawVarint32Size(8);
                    if (value >= 0) {
                        size += (length + OutputWriter.computeRawVarint32Size(value));
                    } else {
                        size += (length + 10);
                    }
                }
                if (end != null) {
                    int value = this.end;
                    int length = OutputWriter.computeRawVarint32Size(16);
                    if (value >= 0) {
                        size += (length + OutputWriter.computeRawVarint32Size(value));
                    } else {
                        size += (length + 10);
                    }
                }
                if (step != null) {
                    int value = this.step;
                    int length = OutputWriter.computeRawVarint32Size(24);
                    if (value >= 0) {
                        size += (length + OutputWriter.computeRawVarint32Size(value));
                    } else {
                        size += (length + 10);
                    }
                }
                return size;
            }

            @Override
            public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
                // Tags 8, 16 and 24 are field numbers 1, 2 and 3 shifted left three bits with wire
                // type 0, the varint form.
                if (start != null) {
                    int value = this.start;
                    w.writeRawVarint32(8);
                    if (value >= 0) {
                        w.writeRawVarint32(value);
                    } else {
                        w.writeRawVarint64(((long) value));
                    }
                }
                if (end != null) {
                    int value = this.end;
                    w.writeRawVarint32(16);
                    if (value >= 0) {
                        w.writeRawVarint32(value);
                    } else {
                        w.writeRawVarint64(((long) value));
                    }
                }
                if (step != null) {
                    int value = this.step;
                    w.writeRawVarint32(24);
                    if (value >= 0) {
                        w.writeRawVarint32(value);
                    } else {
                        w.writeRawVarint64(((long) value));
                    }
                }
                super.writeTo(w);
            }

            @Override
            public final Message2 mergeFrom(InputReader r) {
                while (true) {
                    int tag = r.readTag();
                    switch (tag) {
                        default:
                            if (!super.storeUnknownField(r, tag)) {
                                return this;
                            }
                            break;
                        case 0:
                            return this;
                        case 8: {
                            int mark1 = r.bufferPos - r.bufferStart;
                            int value = r.readRawVarint32();
                            // start accepts 0 to 2, so a value of 3 is rewound and kept as
                            // unknown, and start keeps its previous value, null if it was never
                            // set.
                            switch (value) {
                                default:
                                    // Unknown enum value: rewind and keep it as an unknown field
                                    r.rewindToPositionAndTag(mark1, r.lastTag);
                                    this.storeUnknownField(r, tag);
                                    break;
                                case 0:
                                case 1:
                                case 2:
                                    this.start = value;
                                    break;
                            }
                            break;
                        }
                        case 16: {
                            int mark2 = r.bufferPos - r.bufferStart;
                            int value = r.readRawVarint32();
                            // end accepts 0 to 3, one more number than start.
                            switch (value) {
                                default:
                                    // Unknown enum value: rewind and keep it as an unknown field
                                    r.rewindToPositionAndTag(mark2, r.lastTag);
                                    this.storeUnknownField(r, tag);
                                    break;
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    this.end = value;
                                    break;
                            }
                            break;
                        }
                        case 24:
                            // step is the last case, so no break is needed, and it has no range
                            // check.
                            this.step = r.readRawVarint32();
                    }

                }
            }
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (state != null) {
                int value = this.state;
                int length = OutputWriter.computeRawVarint32Size(8);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (detail != null) {
                Options value = this.detail;
                // Only the byte length of the tag matters here; 16 and the written tag 18 are each
                // a single varint byte.
                int length = OutputWriter.computeRawVarint32Size(16);
                int messageSize = value.computeSerializedSize();
                value.cachedSize = messageSize;
                // A message field costs its tag, plus the varint of its body length, plus the body
                // itself. For example, an Options body of 4 bytes adds 1 + 1 + 4 = 6 bytes.
                size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
            }
            if (count != null) {
                int value = this.count;
                int length = OutputWriter.computeRawVarint32Size(24);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (payload != null) {
                Range2 value = this.payload;
                int length = OutputWriter.computeRawVarint32Size(32);
                int messageSize = value.computeSerializedSize();
                value.cachedSize = messageSize;
                size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
            if (state != null) {
                int field = this.state;
                w.writeRawVarint32(8);
                if (field >= 0) {
                    w.writeRawVarint32(field);
                } else {
                    w.writeRawVarint64(((long) field));
                }
            }
            if (detail != null) {
                Options field = this.detail;
                w.writeRawVarint32(18);
                // A negative cachedSize means the child was never sized, for example a freshly
                // built child whose parent's size pass never ran, so it is sized here. A
                // non-negative value is written unchanged, so a child edited after its last sizing
                // must be resized before this write.
                if (field.cachedSize < 0) {
                    field.cachedSize = field.computeSerializedSize();
                }
                // The length prefix must precede the child's bytes, because a reader uses it to
                // find where field 2 ends.
                w.writeRawVarint32(field.cachedSize);
                field.writeTo(w);
            }
            if (count != null) {
                int field = this.count;
                w.writeRawVarint32(24);
                if (field >= 0) {
                    w.writeRawVarint32(field);
                } else {
                    w.writeRawVarint64(((long) field));
                }
            }
            if (payload != null) {
                Range2 field = this.payload;
                w.writeRawVarint32(34);
                if (field.cachedSize < 0) {
                    field.cachedSize = field.computeSerializedSize();
                }
                w.writeRawVarint32(field.cachedSize);
                field.writeTo(w);
            }
            super.writeTo(w);
        }

        @Override
        public final Message2 mergeFrom(InputReader r) {
            while (true) {
                int tag = r.readTag();
                switch (tag) {
                    default:
                        if (!super.storeUnknownField(r, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 8:
                        // Offset of the value's first byte, taken before reading it, so a rejected
                        // state can be rewound to and stored unchanged.
                        int mark = r.bufferPos - r.bufferStart;
                        int value = r.readRawVarint32();
                        // Seven numbers, 0 to 6, are valid for state; for example, an 8 is kept as
                        // unknown and any earlier state stays in place.
                        switch (value) {
                            default:
                                // Unknown enum value: rewind and keep it as an unknown field
                                r.rewindToPositionAndTag(mark, r.lastTag);
                                this.storeUnknownField(r, tag);
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.state = value;
                                break;
                        }
                        break;
                    case 18:
                        // The child is created only when it is still null, so repeated field-2
                        // entries merge into one Options instead of the last one winning outright.
                        if (this.detail == null) {
                            this.detail = new Options();
                        }
                        r.readMessage(this.detail);
                        break;
                    case 24:
                        this.count = r.readRawVarint32();
                        break;
                    case 34:
                        // Same lazy creation as detail, but for field 4 and its Range2.
                        if (this.payload == null) {
                            this.payload = new Range2();
                        }
                        r.readMessage(this.payload);
                }

            }
        }
    }

    /**
     * Single enum-like int at field 1, accepting 0 to 11 on read.
     */
    public static final class Category2 extends ExtendableMessage<Category2> {
        private Integer kind = null;

        public Category2() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (kind != null) {
                int value = this.kind;
                int length = OutputWriter.computeRawVarint32Size(8);
                // For example, kind = 11 costs 1 + 1 = 2 bytes, while a negative kind costs 1 + 10
                // = 11.
                if (value >= 0) size += (length + OutputWriter.computeRawVarint32Size(value));
                else size += (length + 10);
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
            if (kind != null) {
                int field = this.kind;
                w.writeRawVarint32(8);
                if (field >= 0) {
                    w.writeRawVarint32(field);
                } else {
                    w.writeRawVarint64((long) field);
                }
            }
            super.writeTo(w);
        }

        @Override
        public final Message2 mergeFrom(InputReader r) {
            while (true) {
                int tag = r.readTag();
                switch (tag) {
                    default:
                        if (!super.storeUnknownField(r, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 8:
                        int mark = r.bufferPos - r.bufferStart;
                        int value = r.readRawVarint32();
                        switch (value) {
                            default:
                                // Unknown enum value: rewind and keep it as an unknown field
                                r.rewindToPositionAndTag(mark, r.lastTag);
                                this.storeUnknownField(r, tag);
                                break;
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
                                this.kind = value;
                                break;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Holds a string title at field 1 and two child messages, Summary at field 2 and Attributes at
     * field 3.
     */
    public static final class Document extends ExtendableMessage<Document> {
        private String title = null;
        private Summary summary = null;
        private Attributes attributes = null;

        public Document() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * name is a string at field 1, size and rank are ints at fields 2 and 3 with no range
         * check, and ready is a boolean at field 4.
         */
        public static final class Summary extends ExtendableMessage<Summary> {
            private String name = null;
            private Integer size = null;
            private Integer rank = null;
            private Boolean ready = null;

            public Summary() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            @Override
            protected final int computeSerializedSize() {
                // As in Options, the local size is the accumulator and this.size is the field.
                int size = super.computeSerializedSize();
                if (name != null) {
                    String value = this.name;
                    int length = OutputWriter.computeRawVarint32Size(8);
                    // A string costs its tag, plus the varint of its encoded byte count, plus
                    // those bytes. For example, a name that encodes to 5 bytes adds 1 + 1 + 5 = 7.
                    int textSize = OutputWriter.encodedLength((CharSequence) value);
                    size += (length + textSize + OutputWriter.computeRawVarint32Size(textSize));
                }
                if (this.size != null) {
                    int value = this.size;
                    int length = OutputWriter.computeRawVarint32Size(16);
                    if (value >= 0) {
                        size += (length + OutputWriter.computeRawVarint32Size(value));
                    } else {
                        size += (length + 10);
                    }
                }
                if (rank != null) {
                    int value = this.rank;
                    int length = OutputWriter.computeRawVarint32Size(24);
                    if (value >= 0) {
                        size += (length + OutputWriter.computeRawVarint32Size(value));
                    } else {
                        size += (length + 10);
                    }
                }
                if (ready != null) {
                    boolean value = this.ready;
                    int length = OutputWriter.computeRawVarint32Size(32);
                    size += (length + 1);
                }
                return size;
            }

            @Override
            public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
                if (name != null) {
                    String field = this.name;
                    // Tag 10 is field 1 with wire type 2, the length-delimited form used for
                    // strings.
                    w.writeRawVarint32(10);
                    w.writeString(field);
                }
                // No local named size exists in this method, so the bare name here refers to the
                // field.
                if (size != null) {
                    int field = this.size;
                    w.writeRawVarint32(16);
                    if (field >= 0) {
                        w.writeRawVarint32(field);
                    } else {
                        w.writeRawVarint64((long) field);
                    }
                }
                if (rank != null) {
                    int field = this.rank;
                    w.writeRawVarint32(24);
                    if (field >= 0) {
                        w.writeRawVarint32(field);
                    } else {
                        w.writeRawVarint64((long) field);
                    }
                }
                if (ready != null) {
                    boolean field = this.ready;
                    w.writeRawVarint32(32);
                    if (!w.buffer.hasRemaining()) {
                        throw new OutputWriter.BufferOverflowException(w.buffer.position(), w.buffer.limit());
                    }
                    w.buffer.put((byte) (field ? 1 : 0));
                }
                super.writeTo(w);
            }

            @Override
            public final Message2 mergeFrom(InputReader r) {
                while (true) {
                    int tag = r.readTag();
                    switch (tag) {
                        default:
                            if (!super.storeUnknownField(r, tag)) {
                                return this;
                            }
                            break;
                        case 0:
                            return this;
                        case 10:
                            this.name = r.readString();
                            break;
                        case 16:
                            this.size = r.readRawVarint32();
                            break;
                        case 24:
                            this.rank = r.readRawVarint32();
                            break;
                        case 32:
                            this.ready = r.readRawVarint32() != 0;
                    }

                }
            }
        }

        /**
         * Two booleans, active and isPublic at fields 1 and 2, followed by two strings, label and
         * tag at fields 3 and 4.
         */
        public static final class Attributes extends ExtendableMessage<Attributes> {
            private Boolean active = null;
            private Boolean isPublic = null;
            private String label = null;
            private String tag = null;

            public Attributes() {
                unknownFieldData = null;
                cachedSize = -1;
            }

            @Override
            protected final int computeSerializedSize() {
                int size = super.computeSerializedSize();
                if (active != null) {
                    boolean value = this.active;
                    int length = OutputWriter.computeRawVarint32Size(8);
                    size += (length + 1);
                }
                if (isPublic != null) {
                    boolean value = this.isPublic;
                    int length = OutputWriter.computeRawVarint32Size(16);
                    size += (length + 1);
                }
                if (label != null) {
                    String value = this.label;
                    int length = OutputWriter.computeRawVarint32Size(24);
                    int textSize = OutputWriter.encodedLength((CharSequence) value);
                    size += (length + textSize + OutputWriter.computeRawVarint32Size(textSize));
                }
                // tag here is the String field, not a wire tag; it is sized as a length-delimited
                // string under field 4.
                if (tag != null) {
                    String value = this.tag;
                    int length = OutputWriter.computeRawVarint32Size(32);
                    int textSize = OutputWriter.encodedLength((CharSequence) value);
                    size += (length + textSize + OutputWriter.computeRawVarint32Size(textSize));
                }
                return size;
            }

            @Override
            public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
                if (active != null) {
                    boolean field = this.active;
                    w.writeRawVarint32(8);
                    if (!w.buffer.hasRemaining()) {
                        throw new OutputWriter.BufferOverflowException(w.buffer.position(), w.buffer.limit());
                    }
                    w.buffer.put((byte) (field ? 1 : 0));
                }
                if (isPublic != null) {
                    boolean field = this.isPublic;
                    w.writeRawVarint32(16);
                    if (!w.buffer.hasRemaining()) {
                        throw new OutputWriter.BufferOverflowException(w.buffer.position(), w.buffer.limit());
                    }
                    w.buffer.put((byte) (field ? 1 : 0));
                }
                if (label != null) {
                    String field = this.label;
                    w.writeRawVarint32(26);
                    w.writeString(field);
                }
                if (tag != null) {
                    String field = this.tag;
                    w.writeRawVarint32(34);
                    w.writeString(field);
                }
                super.writeTo(w);
            }

            @Override
            public final Message2 mergeFrom(InputReader r) {
                while (true) {
                    int tag = r.readTag();
                    switch (tag) {
                        default:
                            if (!super.storeUnknownField(r, tag)) {
                                return this;
                            }
                            break;
                        case 0:
                            return this;
                        case 8:
                            this.active = r.readRawVarint32() != 0;
                            break;
                        case 16:
                            this.isPublic = r.readRawVarint32() != 0;
                            break;
                        case 26:
                            this.label = r.readString();
                            break;
                        case 34:
                            // Without the this. qualifier, the assignment would target the local
                            // int and would not compile.
                            this.tag = r.readString();
                    }

                }
            }
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (title != null) {
                String value = this.title;
                int length = OutputWriter.computeRawVarint32Size(8);
                int textSize = OutputWriter.encodedLength((CharSequence) value);
                size += (length + textSize + OutputWriter.computeRawVarint32Size(textSize));
            }
            if (summary != null) {
                Summary value = this.summary;
                int length = OutputWriter.computeRawVarint32Size(16);
                int messageSize = value.computeSerializedSize();
                value.cachedSize = messageSize;
                size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
            }
            if (attributes != null) {
                Attributes value = this.attributes;
                int length = OutputWriter.computeRawVarint32Size(24);
                int messageSize = value.computeSerializedSize();
                value.cachedSize = messageSize;
                size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
            if (title != null) {
                String field = this.title;
                w.writeRawVarint32(10);
                w.writeString(field);
            }
            if (summary != null) {
                Summary field = this.summary;
                w.writeRawVarint32(18);
                if (field.cachedSize < 0) {
                    field.cachedSize = field.computeSerializedSize();
                }
                w.writeRawVarint32(field.cachedSize);
                field.writeTo(w);
            }
            if (attributes != null) {
                Attributes field = this.attributes;
                w.writeRawVarint32(26);
                if (field.cachedSize < 0) {
                    field.cachedSize = field.computeSerializedSize();
                }
                w.writeRawVarint32(field.cachedSize);
                field.writeTo(w);
            }
            super.writeTo(w);
        }

        @Override
        public final Message2 mergeFrom(InputReader r) {
            while (true) {
                int tag = r.readTag();
                switch (tag) {
                    default:
                        if (!super.storeUnknownField(r, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 10:
                        this.title = r.readString();
                        break;
                    case 18:
                        if (this.summary == null) {
                            this.summary = new Summary();
                        }
                        r.readMessage(this.summary);
                        break;
                    case 26:
                        if (this.attributes == null) {
                            this.attributes = new Attributes();
                        }
                        r.readMessage(this.attributes);
                }

            }
        }
    }

    /**
     * Sixteen fields. Fourteen ints and the boolean enabled are varints under fields 1 to 15, and
     * ratio is a double at field 16 in fixed 64-bit form. Field numbers follow the order used in
     * the methods, not the declaration order: requests is 1, latency is 3, enabled is 8 and
     * bytesIn is 9.
     */
    public static final class Metrics extends ExtendableMessage<Metrics> {
        private Integer latency = null;
        private Integer bytesIn = null;
        private Integer bytesOut = null;
        private Integer errors = null;
        private Integer retries = null;
        private Integer timeouts = null;
        private Integer cacheHits = null;
        private Integer cacheMisses = null;
        private Double ratio = null;
        private Integer requests = null;
        private Integer responses = null;
        private Integer sessions = null;
        private Integer connections = null;
        private Integer pings = null;
        private Integer drops = null;
        private Boolean enabled = null;

        public Metrics() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            // None of the ints is range-checked. Each costs one tag byte plus 1 to 5 value bytes
            // when non-negative, or 10 bytes when negative.
            int size = super.computeSerializedSize();
            if (requests != null) {
                int value = this.requests;
                int length = OutputWriter.computeRawVarint32Size(8);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (responses != null) {
                int value = this.responses;
                int length = OutputWriter.computeRawVarint32Size(16);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (latency != null) {
                int value = this.latency;
                int length = OutputWriter.computeRawVarint32Size(24);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (sessions != null) {
                int value = this.sessions;
                int length = OutputWriter.computeRawVarint32Size(32);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (connections != null) {
                int value = this.connections;
                int length = OutputWriter.computeRawVarint32Size(40);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (pings != null) {
                int value = this.pings;
                int length = OutputWriter.computeRawVarint32Size(48);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (drops != null) {
                int value = this.drops;
                int length = OutputWriter.computeRawVarint32Size(56);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (enabled != null) {
                boolean value = this.enabled;
                int length = OutputWriter.computeRawVarint32Size(64);
                size += (length + 1);
            }
            if (bytesIn != null) {
                int value = this.bytesIn;
                int length = OutputWriter.computeRawVarint32Size(72);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (bytesOut != null) {
                int value = this.bytesOut;
                int length = OutputWriter.computeRawVarint32Size(80);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (errors != null) {
                int value = this.errors;
                int length = OutputWriter.computeRawVarint32Size(88);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (retries != null) {
                int value = this.retries;
                int length = OutputWriter.computeRawVarint32Size(96);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (timeouts != null) {
                int value = this.timeouts;
                int length = OutputWriter.computeRawVarint32Size(104);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (cacheHits != null) {
                int value = this.cacheHits;
                int length = OutputWriter.computeRawVarint32Size(112);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (cacheMisses != null) {
                int value = this.cacheMisses;
                int length = OutputWriter.computeRawVarint32Size(120);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            // Field 16 pushes the tag past 127, so its tag takes two varint bytes, and the double
            // is a fixed 8 bytes, so ratio costs 10 bytes whenever it is set.
            if (ratio != null) {
                double value = this.ratio;
                // 128 and the written tag 129 are both two-byte varints, so the count matches what
                // writeTo emits.
                int length = OutputWriter.computeRawVarint32Size(128);
                size += (length + 8);
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
            if (requests != null) {
                int value = this.requests;
                w.writeRawVarint32(8);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (responses != null) {
                int value = this.responses;
                w.writeRawVarint32(16);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (latency != null) {
                int value = this.latency;
                w.writeRawVarint32(24);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (sessions != null) {
                int value = this.sessions;
                w.writeRawVarint32(32);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (connections != null) {
                int value = this.connections;
                w.writeRawVarint32(40);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (pings != null) {
                int value = this.pings;
                w.writeRawVarint32(48);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (drops != null) {
                int value = this.drops;
                w.writeRawVarint32(56);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (enabled != null) {
                boolean value = this.enabled;
                w.writeRawVarint32(64);
                if (!w.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(w.buffer.position(), w.buffer.limit());
                }
                // enabled is field 8, so its tag, 64, still fits in one byte; only field 16 needs
                // a two-byte tag.
                w.buffer.put((byte) (value ? 1 : 0));
            }
            if (bytesIn != null) {
                int value = this.bytesIn;
                w.writeRawVarint32(72);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (bytesOut != null) {
                int value = this.bytesOut;
                w.writeRawVarint32(80);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (errors != null) {
                int value = this.errors;
                w.writeRawVarint32(88);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (retries != null) {
                int value = this.retries;
                w.writeRawVarint32(96);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (timeouts != null) {
                int value = this.timeouts;
                w.writeRawVarint32(104);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (cacheHits != null) {
                int value = this.cacheHits;
                w.writeRawVarint32(112);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (cacheMisses != null) {
                int value = this.cacheMisses;
                w.writeRawVarint32(120);
                if (value >= 0) {
                    w.writeRawVarint32(value);
                } else {
                    w.writeRawVarint64(((long) value));
                }
            }
            if (ratio != null) {
                double value = this.ratio;
                // 129 is field 16 (16 << 3 = 128) combined with wire type 1, the fixed 64-bit
                // form.
                w.writeRawVarint32(129);
                // The double's raw bits go out as exactly 8 little-endian bytes with no varint
                // compression; doubleToLongBits maps every NaN to a single canonical bit pattern.
                w.writeRawLittleEndian64(Double.doubleToLongBits(value));
            }
            super.writeTo(w);
        }

        @Override
        public final Message2 mergeFrom(InputReader r) {
            while (true) {
                int tag = r.readTag();
                switch (tag) {
                    default:
                        if (!super.storeUnknownField(r, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 8:
                        this.requests = r.readRawVarint32();
                        break;
                    case 16:
                        this.responses = r.readRawVarint32();
                        break;
                    case 24:
                        this.latency = r.readRawVarint32();
                        break;
                    case 32:
                        this.sessions = r.readRawVarint32();
                        break;
                    case 40:
                        this.connections = r.readRawVarint32();
                        break;
                    case 48:
                        this.pings = r.readRawVarint32();
                        break;
                    case 56:
                        this.drops = r.readRawVarint32();
                        break;
                    case 64:
                        this.enabled = r.readRawVarint32() != 0;
                        break;
                    case 72:
                        this.bytesIn = r.readRawVarint32();
                        break;
                    case 80:
                        this.bytesOut = r.readRawVarint32();
                        break;
                    case 88:
                        this.errors = r.readRawVarint32();
                        break;
                    case 96:
                        this.retries = r.readRawVarint32();
                        break;
                    case 104:
                        this.timeouts = r.readRawVarint32();
                        break;
                    case 112:
                        this.cacheHits = r.readRawVarint32();
                        break;
                    case 120:
                        this.cacheMisses = r.readRawVarint32();
                        break;
                    case 129:
                        // longBitsToDouble turns the 64 bits read back into the double, reversing
                        // the write path above.
                        this.ratio = Double.longBitsToDouble(r.readFixed64());
                }

            }
        }
    }

    /**
     * Two booleans, enabled at field 1 and visible at field 2, so the body is at most 4 bytes plus
     * the base class's part.
     */
    public static final class Flags extends ExtendableMessage<Flags> {
        private Boolean enabled = null;
        private Boolean visible = null;

        public Flags() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (enabled != null) {
                boolean value = this.enabled;
                int length = OutputWriter.computeRawVarint32Size(8);
                size += (length + 1);
            }
            if (visible != null) {
                boolean value = this.visible;
                int length = OutputWriter.computeRawVarint32Size(16);
                size += (length + 1);
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
            if (enabled != null) {
                boolean field = this.enabled;
                w.writeRawVarint32(8);
                if (!w.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(w.buffer.position(), w.buffer.limit());
                }
                w.buffer.put((byte) (field ? 1 : 0));
            }
            if (visible != null) {
                boolean field = this.visible;
                w.writeRawVarint32(16);
                if (!w.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(w.buffer.position(), w.buffer.limit());
                }
                w.buffer.put((byte) (field ? 1 : 0));
            }
            super.writeTo(w);
        }

        @Override
        public final Message2 mergeFrom(InputReader r) {
            while (true) {
                int tag = r.readTag();
                switch (tag) {
                    default:
                        if (!super.storeUnknownField(r, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 8:
                        this.enabled = r.readRawVarint32() != 0;
                        break;
                    case 16:
                        this.visible = r.readRawVarint32() != 0;
                }

            }
        }
    }

    /**
     * code and priority are ints at fields 1 and 2 with no range check, text is a string at field
     * 3, and flagged and hidden are booleans at fields 4 and 5.
     */
    public static final class Label extends ExtendableMessage<Label> {
        private Integer code = null;
        private Integer priority = null;
        private String text = null;
        private Boolean flagged = null;
        private Boolean hidden = null;

        public Label() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            // Worked total: code = 200, a text that encodes to 3 bytes and hidden = false give (1
            // + 2) + (1 + 1 + 3) + (1 + 1) = 10 bytes, since 200 needs a two-byte varint.
            int size = super.computeSerializedSize();
            if (code != null) {
                int value = this.code;
                int length = OutputWriter.computeRawVarint32Size(8);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (priority != null) {
                int value = this.priority;
                int length = OutputWriter.computeRawVarint32Size(16);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            if (text != null) {
                String value = this.text;
                int length = OutputWriter.computeRawVarint32Size(24);
                int textSize = OutputWriter.encodedLength((CharSequence) value);
                size += (length + textSize + OutputWriter.computeRawVarint32Size(textSize));
            }
            if (flagged != null) {
                boolean value = this.flagged;
                int length = OutputWriter.computeRawVarint32Size(32);
                size += (length + 1);
            }
            if (hidden != null) {
                boolean value = this.hidden;
                int length = OutputWriter.computeRawVarint32Size(40);
                size += (length + 1);
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
            if (code != null) {
                int field = this.code;
                w.writeRawVarint32(8);
                if (field >= 0) {
                    w.writeRawVarint32(field);
                } else {
                    w.writeRawVarint64((long) field);
                }
            }
            if (priority != null) {
                int field = this.priority;
                w.writeRawVarint32(16);
                if (field >= 0) {
                    w.writeRawVarint32(field);
                } else {
                    w.writeRawVarint64((long) field);
                }
            }
            if (text != null) {
                String field = this.text;
                // Tag 26 is field 3 with wire type 2, the string form; the numeric fields use wire
                // type 0.
                w.writeRawVarint32(26);
                w.writeString(field);
            }
            if (flagged != null) {
                boolean field = this.flagged;
                w.writeRawVarint32(32);
                if (!w.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(w.buffer.position(), w.buffer.limit());
                }
                w.buffer.put((byte) (field ? 1 : 0));
            }
            if (hidden != null) {
                boolean field = this.hidden;
                w.writeRawVarint32(40);
                if (!w.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(w.buffer.position(), w.buffer.limit());
                }
                w.buffer.put((byte) (field ? 1 : 0));
            }
            super.writeTo(w);
        }

        @Override
        public final Message2 mergeFrom(InputReader r) {
            while (true) {
                int tag = r.readTag();
                switch (tag) {
                    default:
                        if (!super.storeUnknownField(r, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 8:
                        this.code = r.readRawVarint32();
                        break;
                    case 16:
                        this.priority = r.readRawVarint32();
                        break;
                    case 26:
                        this.text = r.readString();
                        break;
                    case 32:
                        this.flagged = r.readRawVarint32() != 0;
                        break;
                    case 40:
                        this.hidden = r.readRawVarint32() != 0;
                }

            }
        }
    }

    /**
     * Single enum-like int at field 1, accepting 0 to 7 on read.
     */
    public static final class Mode extends ExtendableMessage<Mode> {
        private Integer mode = null;

        public Mode() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (mode != null) {
                int value = this.mode;
                int length = OutputWriter.computeRawVarint32Size(8);
                if (value >= 0) {
                    size += (length + OutputWriter.computeRawVarint32Size(value));
                } else {
                    size += (length + 10);
                }
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
            if (mode != null) {
                int field = this.mode;
                w.writeRawVarint32(8);
                if (field >= 0) {
                    w.writeRawVarint32(field);
                } else {
                    w.writeRawVarint64((long) field);
                }
            }
            super.writeTo(w);
        }

        @Override
        public final Message2 mergeFrom(InputReader r) {
            while (true) {
                int tag = r.readTag();
                switch (tag) {
                    default:
                        if (!super.storeUnknownField(r, tag)) {
                            return this;
                        }
                        break;
                    case 0:
                        return this;
                    case 8:
                        int mark = r.bufferPos - r.bufferStart;
                        int value = r.readRawVarint32();
                        switch (value) {
                            default:
                                // Unknown enum value: rewind and keep it as an unknown field
                                r.rewindToPositionAndTag(mark, r.lastTag);
                                this.storeUnknownField(r, tag);
                                break;
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.mode = value;
                                break;
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            Container value = this.header;
            int length = OutputWriter.computeRawVarint32Size(8);
            int messageSize = value.computeSerializedSize();
            value.cachedSize = messageSize;
            // For example, a header whose body is 200 bytes costs 1 + 2 + 200 = 203, because a
            // length of 200 needs a two-byte varint.
            size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (device != null) {
            Category2 value = this.device;
            int length = OutputWriter.computeRawVarint32Size(16);
            int messageSize = value.computeSerializedSize();
            value.cachedSize = messageSize;
            size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (network != null) {
            Flags value = this.network;
            int length = OutputWriter.computeRawVarint32Size(24);
            int messageSize = value.computeSerializedSize();
            value.cachedSize = messageSize;
            size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (geoBounds != null) {
            Document value = this.geoBounds;
            int length = OutputWriter.computeRawVarint32Size(32);
            int messageSize = value.computeSerializedSize();
            value.cachedSize = messageSize;
            size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (client != null) {
            Metrics value = this.client;
            int length = OutputWriter.computeRawVarint32Size(40);
            int messageSize = value.computeSerializedSize();
            value.cachedSize = messageSize;
            size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (billing != null) {
            Label value = this.billing;
            int length = OutputWriter.computeRawVarint32Size(48);
            int messageSize = value.computeSerializedSize();
            value.cachedSize = messageSize;
            size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (context != null) {
            Mode value = this.context;
            int length = OutputWriter.computeRawVarint32Size(56);
            int messageSize = value.computeSerializedSize();
            value.cachedSize = messageSize;
            size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        // rank is a plain varint here rather than a nested message; mergeFrom only ever stores 0
        // to 5 into it, which always fits in one byte.
        if (rank != null) {
            int value = this.rank;
            int length = OutputWriter.computeRawVarint32Size(64);
            if (value >= 0) {
                size += (length + OutputWriter.computeRawVarint32Size(value));
            } else {
                size += (length + 10);
            }
        }
        if (verified != null) {
            boolean value = this.verified;
            int length = OutputWriter.computeRawVarint32Size(72);
            size += (length + 1);
        }
        if (this.locationInfo != null) {
            IntTripleMessage value = this.locationInfo;
            int length = OutputWriter.computeRawVarint32Size(80);
            int messageSize = value.computeSerializedSize();
            value.cachedSize = messageSize;
            size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.clientInfo != null) {
            IntTripleAlt value = this.clientInfo;
            int length = OutputWriter.computeRawVarint32Size(88);
            int messageSize = value.computeSerializedSize();
            value.cachedSize = messageSize;
            size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (this.sessionInfo != null) {
            SixFieldMessage value = this.sessionInfo;
            int length = OutputWriter.computeRawVarint32Size(96);
            int messageSize = value.computeSerializedSize();
            value.cachedSize = messageSize;
            size += (length + messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
        if (active != null) {
            boolean value = this.active;
            int length = OutputWriter.computeRawVarint32Size(104);
            size += (length + 1);
        }
        return size;
    }

    @Override
    public final void writeTo(OutputWriter w) throws OutputWriter.BufferOverflowException {
        if (header != null) {
            Container field = this.header;
            w.writeRawVarint32(10);
            // If this root was sized before writing, the prefix comes from that pass; otherwise
            // the child is sized now, so the prefix always matches the child's current cachedSize.
            if (field.cachedSize < 0) {
                field.cachedSize = field.computeSerializedSize();
            }
            w.writeRawVarint32(field.cachedSize);
            field.writeTo(w);
        }
        if (device != null) {
            Category2 field = this.device;
            w.writeRawVarint32(18);
            if (field.cachedSize < 0) {
                field.cachedSize = field.computeSerializedSize();
            }
            w.writeRawVarint32(field.cachedSize);
            field.writeTo(w);
        }
        if (network != null) {
            Flags field = this.network;
            w.writeRawVarint32(26);
            if (field.cachedSize < 0) {
                field.cachedSize = field.computeSerializedSize();
            }
            w.writeRawVarint32(field.cachedSize);
            field.writeTo(w);
        }
        if (geoBounds != null) {
            Document field = this.geoBounds;
            w.writeRawVarint32(34);
            if (field.cachedSize < 0) {
                field.cachedSize = field.computeSerializedSize();
            }
            w.writeRawVarint32(field.cachedSize);
            field.writeTo(w);
        }
        if (client != null) {
            Metrics field = this.client;
            w.writeRawVarint32(42);
            if (field.cachedSize < 0) {
                field.cachedSize = field.computeSerializedSize();
            }
            w.writeRawVarint32(field.cachedSize);
            field.writeTo(w);
        }
        if (billing != null) {
            Label field = this.billing;
            w.writeRawVarint32(50);
            if (field.cachedSize < 0) {
                field.cachedSize = field.computeSerializedSize();
            }
            w.writeRawVarint32(field.cachedSize);
            field.writeTo(w);
        }
        if (context != null) {
            Mode field = this.context;
            w.writeRawVarint32(58);
            if (field.cachedSize < 0) {
                field.cachedSize = field.computeSerializedSize();
            }
            w.writeRawVarint32(field.cachedSize);
            field.writeTo(w);
        }
        // rank keeps the same sign rule as the other ints: non-negative values use the short
        // varint form, and negative values use the 10-byte form.
        if (rank != null) {
            int field = this.rank;
            w.writeRawVarint32(64);
            if (field >= 0) {
                w.writeRawVarint32(field);
            } else {
                w.writeRawVarint64((long) field);
            }
        }
        if (verified != null) {
            boolean field = this.verified;
            w.writeRawVarint32(72);
            if (!w.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(w.buffer.position(), w.buffer.limit());
            }
            w.buffer.put((byte) (field ? 1 : 0));
        }
        if (locationInfo != null) {
            IntTripleMessage field = this.locationInfo;
            w.writeRawVarint32(82);
            if (field.cachedSize < 0) {
                field.cachedSize = field.computeSerializedSize();
            }
            w.writeRawVarint32(field.cachedSize);
            field.writeTo(w);
        }
        if (clientInfo != null) {
            IntTripleAlt field = this.clientInfo;
            w.writeRawVarint32(90);
            if (field.cachedSize < 0) {
                field.cachedSize = field.computeSerializedSize();
            }
            w.writeRawVarint32(field.cachedSize);
            field.writeTo(w);
        }
        if (sessionInfo != null) {
            SixFieldMessage field = this.sessionInfo;
            w.writeRawVarint32(98);
            if (field.cachedSize < 0) {
                field.cachedSize = field.computeSerializedSize();
            }
            w.writeRawVarint32(field.cachedSize);
            field.writeTo(w);
        }
        if (active != null) {
            boolean field = this.active;
            w.writeRawVarint32(104);
            if (!w.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(w.buffer.position(), w.buffer.limit());
            }
            w.buffer.put((byte) (field ? 1 : 0));
        }
        super.writeTo(w);
    }

    @Override
    public final Message2 mergeFrom(InputReader r) {
        while (true) {
            int tag = r.readTag();
            switch (tag) {
                default:
                    if (!super.storeUnknownField(r, tag)) {
                        return this;
                    }
                    break;
                case 0:
                    return this;
                case 10:
                    if (this.header == null) {
                        this.header = new Container();
                    }
                    r.readMessage(this.header);
                    break;
                case 18:
                    if (this.device == null) {
                        this.device = new Category2();
                    }
                    r.readMessage(this.device);
                    break;
                case 26:
                    if (this.network == null) {
                        this.network = new Flags();
                    }
                    r.readMessage(this.network);
                    break;
                case 34:
                    if (this.geoBounds == null) {
                        this.geoBounds = new Document();
                    }
                    r.readMessage(this.geoBounds);
                    break;
                case 42:
                    if (this.client == null) {
                        this.client = new Metrics();
                    }
                    r.readMessage(this.client);
                    break;
                case 50:
                    if (this.billing == null) {
                        this.billing = new Label();
                    }
                    r.readMessage(this.billing);
                    break;
                case 58:
                    if (this.context == null) {
                        this.context = new Mode();
                    }
                    r.readMessage(this.context);
                    break;
                case 64:
                    // Offset where rank's value starts, saved before the read so a rejected number
                    // can be re-read into the unknown-field store.
                    int mark = r.bufferPos - r.bufferStart;
                    int value = r.readRawVarint32();
                    // For example, a rank of 6 is rewound and stored as unknown, and any earlier
                    // rank stays in place.
                    switch (value) {
                        default:
                            // Unknown enum value: rewind and keep it as an unknown field
                            r.rewindToPositionAndTag(mark, r.lastTag);
                            this.storeUnknownField(r, tag);
                            break;
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            this.rank = value;
                            break;
                    }
                    break;
                case 72:
                    this.verified = r.readRawVarint32() != 0;
                    break;
                case 82:
                    // As with the other message fields, repeated field-10 entries merge into the
                    // same child object instead of replacing it.
                    if (this.locationInfo == null) {
                        this.locationInfo = new IntTripleMessage();
                    }
                    r.readMessage(this.locationInfo);
                    break;
                case 90:
                    if (this.clientInfo == null) {
                        this.clientInfo = new IntTripleAlt();
                    }
                    r.readMessage(this.clientInfo);
                    break;
                case 98:
                    if (this.sessionInfo == null) {
                        this.sessionInfo = new SixFieldMessage();
                    }
                    r.readMessage(this.sessionInfo);
                    break;
                case 104:
                    // active is the final case, so falling off the switch needs no break, and the
                    // loop goes on to read the next tag.
                    this.active = r.readRawVarint32() != 0;
            }

        }
    }

}
