/*
 * Holds a tree of five protocol-buffer message types (RecordMessage4 and its nested Options,
 * Section, Item and Tag), each of which sizes, parses and writes itself in the varint wire format.
 * Data enters through mergeFrom, which reads tags until it gets a 0 tag or a failed unknown-field
 * store and fills nullable fields; a field left null counts as absent and is skipped when sizing
 * and writing. computeSerializedSize walks down the tree and stores each child's size in its
 * cachedSize, and writeTo uses that value as the child's length prefix, recomputing it only while
 * it is still -1. Unknown tags and out-of-range enum values go to ExtendableMessage as unknown
 * fields, and each writeTo ends with super.writeTo so they follow the known fields.
 */
package unnamed;

/**
 * The top message has seven fields, numbered 1 to 7: an enum, a nested Options message, two bools,
 * an int64 and two int32 values. Each is a boxed type so that null can mean "not present", which
 * is distinct from a present zero or false.
 */
public final class RecordMessage4 extends ExtendableMessage<RecordMessage4> {

    /**
     * Field 1, an enum kept as a raw int. mergeFrom stores only the values 0 to 9; any other value
     * read from the wire stays in the unknown fields and leaves this null.
     */
    private Integer kind = null;
    /**
     * Field 2, a length-delimited child message. It is created lazily the first time its tag is
     * read.
     */
    private Options options = null;
    private Boolean enabled = null;
    private Boolean active = null;
    /**
     * Field 4, a signed 64-bit varint. It is sized with computeRawVarint64Size rather than the
     * int32 path.
     */
    private Long timestamp = null;
    private Integer priority = null;
    private Integer level = null;

    /**
     * The constructor sets cachedSize to -1, which marks the size as not yet computed. writeTo of
     * a parent tests for that value before trusting the cache.
     */
    public RecordMessage4() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }


    /**
     * Adds the unknown-field bytes counted by super to the bytes of each non-null field: the tag
     * varint, then the value or the length prefix plus body. Example: kind = 3 and enabled = true
     * give 1 + 1 for kind and 1 + 1 for the bool, so 4 bytes plus any unknown fields.
     */
    @Override
    protected final int computeSerializedSize() {

        int __size = super.computeSerializedSize();


        /* enum */

        if (this.kind != null) {

            // The tag is the field number shifted left by three; the low three bits would hold the
            // wire type, which is 0 for varint fields, so 1 << 3 = 8 is the whole tag.
            int fieldNumberAndType = 1 << 3;

            __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


            // From here the variable holds the field's value rather than a tag. It is reused only
            // to size the value varint.
            fieldNumberAndType = this.kind;

            if (fieldNumberAndType >= 0) {

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);
            } else {
                // A negative int is written sign-extended as a 64-bit varint, which takes the full
                // 10 bytes. Example: kind = -1 costs 1 tag byte + 10 = 11 bytes, while kind = 9
                // costs 1 + 1 = 2.
                __size += 10;
            }
        }




        /* optional complex type  */

        if (this.options != null) {

            final Message2 message = this.options;

            // The tag is sized from 2 << 3 without the wire-type bits. OR-ing in wire type 2 sets
            // only the low three bits and cannot change the varint length, so the count still
            // matches the (2 << 3) | 2 that writeTo emits.
            int fieldNumberAndType = 2 << 3;

            __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


            // The child's size is computed fresh and cached on the child. writeTo then reads
            // cachedSize for the length prefix instead of walking the subtree a second time.
            final int messageSize = message.computeSerializedSize();
            message.cachedSize = messageSize;


            __size += messageSize;
            // The length prefix is itself a varint. Example: a 130-byte Options body needs a
            // 2-byte prefix because 130 is at least 128, so field 2 costs 1 + 2 + 130 = 133 bytes.
            __size += OutputWriter.computeRawVarint32Size(messageSize);
        }



        /* optional bool */

        if (this.enabled != null) {

            int fieldNumberAndType = 3 << 3;

            __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

            // A bool value is one varint byte, 0 or 1, so the field costs its tag plus one byte.
            ++__size;

        }



        /* optional int64 */

        if (this.timestamp != null) {

            int fieldNumberAndType = 4 << 3;

            __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


            final long value = this.timestamp;
            // int64 has no sign branch here; computeRawVarint64Size is given the full long and
            // measures it directly.
            __size += OutputWriter.computeRawVarint64Size(value);
        }



        /* optional int */

        if (this.priority != null) {

            int fieldNumberAndType = 5 << 3;

            __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


            // priority (field 5) follows the same signed rule as kind: a non-negative value uses
            // its varint32 length and a negative one uses 10 bytes. Example: 300 takes 2 value
            // bytes because 128 ≤ 300 < 16384.
            fieldNumberAndType = this.priority;

            if (fieldNumberAndType >= 0) {

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);
            } else {
                __size += 10;
            }
        }




        /* optional int */

        if (this.level != null) {

            int fieldNumberAndType = 6 << 3;

            __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


            // level (field 6) is sized exactly like priority; only the tag differs, 6 << 3 = 48.
            fieldNumberAndType = this.level;

            if (fieldNumberAndType >= 0) {

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);
            } else {
                __size += 10;
            }
        }




        /* optional bool */

        if (this.active != null) {

            int fieldNumberAndType = 7 << 3;

            __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

            ++__size;

        }



        // The total is the byte count writeTo produces for the same field values. Parents use it
        // as this message's length prefix.
        return __size;
    }


    /**
     * Reads tag/value pairs from input into this instance and returns this. Fields that do not
     * appear in the input keep their current values, so calling it on a filled message merges into
     * it rather than replacing it.
     */
    @Override
    public final Message2 mergeFrom(final InputReader input) {

        int __tag = 0;

        loop:
        while (true) {

            // Each case label below is a whole tag, (field << 3) | wire type. For example, 18 is
            // field 2 with wire type 2 (length-delimited) and 40 is field 5 with wire type 0
            // (varint).
            __tag = input.readTag();
            switch (__tag) {

                // No valid field has number 0, so a 0 tag ends the loop.
                case 0:
                    break loop;

                default: {

                    // Any tag without a case here is handed to the base class to keep as an
                    // unknown field. A false result stops parsing with what has been read so far.
                    if (!super.storeUnknownField(input, __tag)) {

                        break loop;
                    }

                    break;
                }


                /* enum */

                case 8: {
                    // The position before the value is saved so that an unrecognised enum value
                    // can be re-read from the start of its varint.
                    final int begin = input.getPosition();

                    final int value = input.readInt32();

                    // Only 0 to 9 are taken as known values. Each of those cases falls through to
                    // the single assignment below.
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

                            this.kind = value;

                            break;

                        default:
                            /* value outside the enum: keep it as an unknown field */
                            input.rewindToPositionAndTag(begin, input.lastTag);
                            // After the rewind, the tag and its value are stored raw.
                            // super.writeTo therefore writes them back unchanged, while kind stays
                            // null.
                            storeUnknownField(input, __tag);
                            break;
                    }

                    break;
                }


                /* optional complex type  */

                case 18: {

                    // The child is created on first sight only. A second field-2 entry in the same
                    // input is read into the existing object rather than a fresh one.
                    if (this.options == null) {
                        this.options = new Options();
                    }


                    input.readMessage(this.options);


                    break;
                }


                /* optional bool */

                case 24: {

                    // Bools are read as an int32 varint, and any non-zero value counts as true.
                    // Example: a wire value of 2 sets enabled to true.
                    final boolean value = input.readInt32() != 0;

                    this.enabled = value;

                    break;
                }


                /* optional int64 */

                case 32: {

                    // The int64 is read at full width and boxed. A field already set is
                    // overwritten by a later occurrence.
                    final long value = input.readInt64();

                    this.timestamp = value;

                    break;
                }


                /* optional int */

                case 40: {

                    // priority and level take any int32, negative values included; unlike the
                    // enums, no range check applies.
                    this.priority = input.readInt32();

                    break;
                }


                /* optional int */

                case 48: {

                    this.level = input.readInt32();

                    break;
                }


                /* optional bool */

                case 56: {

                    final boolean value = input.readInt32() != 0;

                    this.active = value;

                    break;
                }

            } /* switch */
        } /* while */

        // Returning this allows the call to be chained and lets readMessage work with nested
        // instances.
        return this;
    }


    /**
     * Writes the non-null fields in ascending field number (1 to 7), then the unknown fields
     * through super. The buffer must have room for computeSerializedSize bytes, or
     * BufferOverflowException is thrown part-way through.
     */
    @Override
    public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {

        // In this method the variable carries field values, not tags.
        int fieldNumberAndType = 0;


        /* enum */

        if (this.kind != null) {

            fieldNumberAndType = this.kind;
            // For varint fields the tag is written as n << 3 alone, because wire type 0 adds
            // nothing to the low bits.
            output.writeRawVarint32(1 << 3);

            if (fieldNumberAndType >= 0) {

                output.writeRawVarint32(fieldNumberAndType);

            } else {
                // A negative int is passed to the 64-bit writer and sign-extended there, giving
                // the 10 bytes that computeSerializedSize counted.
                output.writeRawVarint64(fieldNumberAndType);
            }
        }


        /* optional complex type  */

        if (this.options != null) {

            final Message2 message = this.options;

            // Wire type 2 marks the field as length-delimited: a varint byte count follows, then
            // the child's own encoding.
            output.writeRawVarint32((2 << 3) | 2);
            // A cachedSize of -1 means no size pass has reached this child since it was made, so
            // the size is computed here. Without this step the length prefix would be -1 encoded
            // as a varint.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }

            // The length is written before the body, so it must equal the bytes that
            // message.writeTo produces next. If a child field changes after sizing, the cached
            // value goes stale.
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }


        /* optional bool */

        if (this.enabled != null) {

            final boolean value = this.enabled;
            output.writeRawVarint32(3 << 3);

            // The bool is written as a single raw byte, 1 for true and 0 for false, instead of
            // going through writeRawVarint32.
            final byte raw = (byte) (value ? 1 : 0);
            // The room check comes first, so a full buffer raises the writer's own
            // BufferOverflowException, carrying the buffer's position and limit, before put is
            // attempted.
            if (!output.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }
            output.buffer.put(raw);
        }


        /* optional int64 */

        if (this.timestamp != null) {

            final long value = this.timestamp;
            output.writeRawVarint32(4 << 3);

            // The timestamp is written through the 64-bit varint writer, matching
            // computeRawVarint64Size in the size pass.
            output.writeRawVarint64(value);

        }


        /* optional int */

        if (this.priority != null) {

            fieldNumberAndType = this.priority;
            output.writeRawVarint32(5 << 3);

            if (fieldNumberAndType >= 0) {

                output.writeRawVarint32(fieldNumberAndType);

            } else {
                output.writeRawVarint64(fieldNumberAndType);
            }
        }


        /* optional int */

        if (this.level != null) {

            fieldNumberAndType = this.level;
            output.writeRawVarint32(6 << 3);

            if (fieldNumberAndType >= 0) {

                output.writeRawVarint32(fieldNumberAndType);

            } else {
                output.writeRawVarint64(fieldNumberAndType);
            }
        }


        /* optional bool */

        if (this.active != null) {

            final boolean value = this.active;
            output.writeRawVarint32(7 << 3);

            final byte raw = (byte) (value ? 1 : 0);
            if (!output.buffer.hasRemaining()) {
                throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
            }
            output.buffer.put(raw);
        }


        // Unknown fields kept by mergeFrom, including out-of-range kind values, are written last.
        // Their bytes are already counted by super.computeSerializedSize.
        super.writeTo(output);
    }


    /**
     * The child at field 2 of RecordMessage4 has twelve bools at fields 1 to 12 and a Section
     * message at field 13.
     */
    public static final class Options extends ExtendableMessage<Options> {

        private Boolean verbose = null;
        /**
         * section is declared second but is field 13. Sizing and writing both handle it after the
         * twelve bools, in field-number order.
         */
        private Section section = null;
        private Boolean debug = null;
        private Boolean strict = null;
        private Boolean cached = null;
        private Boolean trace = null;
        private Boolean compact = null;
        private Boolean secure = null;
        private Boolean sync = null;
        private Boolean async = null;
        private Boolean locked = null;
        private Boolean hidden = null;
        private Boolean readonly = null;

        /**
         * cachedSize starts at -1 so that the parent's writeTo computes the size if no size pass
         * has run.
         */
        public Options() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
        }


        /**
         * Each bool costs two bytes, because every tag from 1 << 3 up to 12 << 3 = 96 is below 128
         * and fits in one varint byte. Twelve set bools therefore add 24 bytes before section and
         * the unknown fields.
         */
        @Override
        protected final int computeSerializedSize() {

            int __size = super.computeSerializedSize();


            /* optional bool */

            if (this.verbose != null) {

                int fieldNumberAndType = 1 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                // One value byte for the bool, the same rule as in the top message.
                ++__size;

            }


            /* optional bool */

            if (this.debug != null) {

                int fieldNumberAndType = 2 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                ++__size;

            }


            /* optional bool */

            if (this.strict != null) {

                int fieldNumberAndType = 3 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                ++__size;

            }


            /* optional bool */

            if (this.cached != null) {

                int fieldNumberAndType = 4 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                ++__size;

            }


            /* optional bool */

            if (this.trace != null) {

                int fieldNumberAndType = 5 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                ++__size;

            }


            /* optional bool */

            if (this.compact != null) {

                int fieldNumberAndType = 6 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                ++__size;

            }


            /* optional bool */

            if (this.secure != null) {

                int fieldNumberAndType = 7 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                ++__size;

            }


            /* optional bool */

            if (this.sync != null) {

                int fieldNumberAndType = 8 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                ++__size;

            }


            /* optional bool */

            if (this.async != null) {

                int fieldNumberAndType = 9 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                ++__size;

            }


            /* optional bool */

            if (this.locked != null) {

                int fieldNumberAndType = 10 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                ++__size;

            }


            /* optional bool */

            if (this.hidden != null) {

                int fieldNumberAndType = 11 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                ++__size;

            }


            /* optional bool */

            if (this.readonly != null) {

                int fieldNumberAndType = 12 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                ++__size;

            }


            /* optional complex type  */

            if (this.section != null) {

                final Message2 message = this.section;

                // 13 << 3 = 104 is still below 128, so this tag also takes a single byte.
                int fieldNumberAndType = 13 << 3;

                __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


                // Sizing Section recurses into its Items and Tag, and each of those caches its own
                // size too, so one size pass from the root fills in every cachedSize in the tree.
                final int messageSize = message.computeSerializedSize();
                message.cachedSize = messageSize;


                __size += messageSize;
                __size += OutputWriter.computeRawVarint32Size(messageSize);
            }



            return __size;
        }


        /**
         * Follows the same loop as RecordMessage4: a tag of 0 ends it, unknown tags go to the base
         * class, and a false store stops the parse. Bool tags run from 8 to 96 in steps of 8, and
         * section is at 106.
         */
        @Override
        public final Message2 mergeFrom(final InputReader input) {

            int __tag = 0;

            loop:
            while (true) {

                __tag = input.readTag();
                switch (__tag) {

                    case 0:
                        break loop;

                    default: {

                        if (!super.storeUnknownField(input, __tag)) {

                            break loop;
                        }

                        break;
                    }


                    /* optional bool */

                    case 8: {

                        // Any non-zero varint becomes true. Repeated occurrences overwrite one
                        // another, so the last one wins.
                        final boolean value = input.readInt32() != 0;

                        this.verbose = value;

                        break;
                    }


                    /* optional bool */

                    case 16: {

                        final boolean value = input.readInt32() != 0;

                        this.debug = value;

                        break;
                    }


                    /* optional bool */

                    case 24: {

                        final boolean value = input.readInt32() != 0;

                        this.strict = value;

                        break;
                    }


                    /* optional bool */

                    case 32: {

                        final boolean value = input.readInt32() != 0;

                        this.cached = value;

                        break;
                    }


                    /* optional bool */

                    case 40: {

                        final boolean value = input.readInt32() != 0;

                        this.trace = value;

                        break;
                    }


                    /* optional bool */

                    case 48: {

                        final boolean value = input.readInt32() != 0;

                        this.compact = value;

                        break;
                    }


                    /* optional bool */

                    case 56: {

                        final boolean value = input.readInt32() != 0;

                        this.secure = value;

                        break;
                    }


                    /* optional bool */

                    case 64: {

                        final boolean value = input.readInt32() != 0;

                        this.sync = value;

                        break;
                    }


                    /* optional bool */

                    case 72: {

                        final boolean value = input.readInt32() != 0;

                        this.async = value;

                        break;
                    }


                    /* optional bool */

                    case 80: {

                        final boolean value = input.readInt32() != 0;

                        this.locked = value;

                        break;
                    }


                    /* optional bool */

                    case 88: {

                        final boolean value = input.readInt32() != 0;

                        this.hidden = value;

                        break;
                    }


                    /* optional bool */

                    case 96: {

                        final boolean value = input.readInt32() != 0;

                        this.readonly = value;

                        break;
                    }


                    /* optional complex type  */

                    case 106: {

                        // 106 is (13 << 3) | 2, the length-delimited tag for field 13.
                        if (this.section == null) {
                            this.section = new Section();
                        }


                        // The reader fills the existing Section in place; a Section created just
                        // above starts with every field null.
                        input.readMessage(this.section);


                        break;
                    }

                } /* switch */
            } /* while */

            return this;
        }


        /**
         * Writes the bools for fields 1 to 12 in order, then section, then the unknown fields,
         * matching the order in which computeSerializedSize counts them.
         */
        @Override
        public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {

            /* optional bool */

            if (this.verbose != null) {

                final boolean value = this.verbose;
                output.writeRawVarint32(1 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                // Without this check, put on a full buffer would fail differently from the
                // writer's other methods; here it raises the declared BufferOverflowException.
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional bool */

            if (this.debug != null) {

                final boolean value = this.debug;
                output.writeRawVarint32(2 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional bool */

            if (this.strict != null) {

                final boolean value = this.strict;
                output.writeRawVarint32(3 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional bool */

            if (this.cached != null) {

                final boolean value = this.cached;
                output.writeRawVarint32(4 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional bool */

            if (this.trace != null) {

                final boolean value = this.trace;
                output.writeRawVarint32(5 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional bool */

            if (this.compact != null) {

                final boolean value = this.compact;
                output.writeRawVarint32(6 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional bool */

            if (this.secure != null) {

                final boolean value = this.secure;
                output.writeRawVarint32(7 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional bool */

            if (this.sync != null) {

                final boolean value = this.sync;
                output.writeRawVarint32(8 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional bool */

            if (this.async != null) {

                final boolean value = this.async;
                output.writeRawVarint32(9 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional bool */

            if (this.locked != null) {

                final boolean value = this.locked;
                output.writeRawVarint32(10 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional bool */

            if (this.hidden != null) {

                final boolean value = this.hidden;
                output.writeRawVarint32(11 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional bool */

            if (this.readonly != null) {

                final boolean value = this.readonly;
                output.writeRawVarint32(12 << 3);

                final byte raw = (byte) (value ? 1 : 0);
                if (!output.buffer.hasRemaining()) {
                    throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                }
                output.buffer.put(raw);
            }


            /* optional complex type  */

            if (this.section != null) {

                final Message2 message = this.section;

                // (13 << 3) | 2 = 106, the same tag mergeFrom looks for.
                output.writeRawVarint32((13 << 3) | 2);
                if (message.cachedSize < 0) {
                    message.cachedSize = message.computeSerializedSize();
                }

                output.writeRawVarint32(message.cachedSize);
                message.writeTo(output);
            }


            // Unknown fields of Options follow section, so they come last within Options'
            // length-delimited body.
            super.writeTo(output);
        }


        /**
         * The child at field 13 of Options has seven Item children at fields 1 to 7 and a Tag
         * child at field 8, all length-delimited.
         */
        public static final class Section extends ExtendableMessage<Section> {

            /**
             * The Item fields share one type, so each is told apart on the wire only by its field
             * number.
             */
            private Item head = null;
            private Item neck = null;
            private Item body = null;
            private Item tail = null;
            private Item extra = null;
            private Item footer = null;
            private Item trailer = null;
            /**
             * Field 8, the only child of a different type; its tag 8 << 3 = 64 still fits in one
             * byte.
             */
            private Tag tag = null;

            public Section() {
                this.unknownFieldData = null;
                this.cachedSize = -1;
            }


            /**
             * Each non-null child adds one tag byte, a length prefix and its body. Example: head
             * holding two set bools has a 4-byte body, so it costs 1 + 1 + 4 = 6 bytes.
             */
            @Override
            protected final int computeSerializedSize() {

                int __size = super.computeSerializedSize();


                /* optional complex type  */

                if (this.head != null) {

                    final Message2 message = this.head;

                    int fieldNumberAndType = 1 << 3;

                    __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


                    // The size is cached on each Item, which writeTo reads straight back for the
                    // length prefix.
                    final int messageSize = message.computeSerializedSize();
                    message.cachedSize = messageSize;


                    __size += messageSize;
                    __size += OutputWriter.computeRawVarint32Size(messageSize);
                }



                /* optional complex type  */

                if (this.neck != null) {

                    final Message2 message = this.neck;

                    int fieldNumberAndType = 2 << 3;

                    __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


                    final int messageSize = message.computeSerializedSize();
                    message.cachedSize = messageSize;


                    __size += messageSize;
                    __size += OutputWriter.computeRawVarint32Size(messageSize);
                }



                /* optional complex type  */

                if (this.body != null) {

                    final Message2 message = this.body;

                    int fieldNumberAndType = 3 << 3;

                    __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


                    final int messageSize = message.computeSerializedSize();
                    message.cachedSize = messageSize;


                    __size += messageSize;
                    __size += OutputWriter.computeRawVarint32Size(messageSize);
                }



                /* optional complex type  */

                if (this.tail != null) {

                    final Message2 message = this.tail;

                    int fieldNumberAndType = 4 << 3;

                    __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


                    final int messageSize = message.computeSerializedSize();
                    message.cachedSize = messageSize;


                    __size += messageSize;
                    __size += OutputWriter.computeRawVarint32Size(messageSize);
                }



                /* optional complex type  */

                if (this.extra != null) {

                    final Message2 message = this.extra;

                    int fieldNumberAndType = 5 << 3;

                    __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


                    final int messageSize = message.computeSerializedSize();
                    message.cachedSize = messageSize;


                    __size += messageSize;
                    __size += OutputWriter.computeRawVarint32Size(messageSize);
                }



                /* optional complex type  */

                if (this.footer != null) {

                    final Message2 message = this.footer;

                    int fieldNumberAndType = 6 << 3;

                    __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


                    final int messageSize = message.computeSerializedSize();
                    message.cachedSize = messageSize;


                    __size += messageSize;
                    __size += OutputWriter.computeRawVarint32Size(messageSize);
                }



                /* optional complex type  */

                if (this.trailer != null) {

                    final Message2 message = this.trailer;

                    int fieldNumberAndType = 7 << 3;

                    __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


                    final int messageSize = message.computeSerializedSize();
                    message.cachedSize = messageSize;


                    __size += messageSize;
                    __size += OutputWriter.computeRawVarint32Size(messageSize);
                }



                /* optional complex type  */

                if (this.tag != null) {

                    final Message2 message = this.tag;

                    int fieldNumberAndType = 8 << 3;

                    __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


                    final int messageSize = message.computeSerializedSize();
                    message.cachedSize = messageSize;


                    __size += messageSize;
                    __size += OutputWriter.computeRawVarint32Size(messageSize);
                }



                // The sum covers only the children present and the unknown fields. An empty
                // Section sizes to whatever super reports.
                return __size;
            }


            /**
             * Tags 10, 18 and so on up to 58 are fields 1 to 7 with wire type 2, each read into
             * its Item; 66 is field 8, read into the Tag.
             */
            @Override
            public final Message2 mergeFrom(final InputReader input) {

                int __tag = 0;

                loop:
                while (true) {

                    __tag = input.readTag();
                    switch (__tag) {

                        case 0:
                            break loop;

                        default: {

                            if (!super.storeUnknownField(input, __tag)) {

                                break loop;
                            }

                            break;
                        }


                        /* optional complex type  */

                        case 10: {

                            // The Item is made on first sight, and a repeated field-1 entry is
                            // read into the same instance.
                            if (this.head == null) {
                                this.head = new Item();
                            }


                            input.readMessage(this.head);


                            break;
                        }


                        /* optional complex type  */

                        case 18: {

                            if (this.neck == null) {
                                this.neck = new Item();
                            }


                            input.readMessage(this.neck);


                            break;
                        }


                        /* optional complex type  */

                        case 26: {

                            if (this.body == null) {
                                this.body = new Item();
                            }


                            input.readMessage(this.body);


                            break;
                        }


                        /* optional complex type  */

                        case 34: {

                            if (this.tail == null) {
                                this.tail = new Item();
                            }


                            input.readMessage(this.tail);


                            break;
                        }


                        /* optional complex type  */

                        case 42: {

                            if (this.extra == null) {
                                this.extra = new Item();
                            }


                            input.readMessage(this.extra);


                            break;
                        }


                        /* optional complex type  */

                        case 50: {

                            if (this.footer == null) {
                                this.footer = new Item();
                            }


                            input.readMessage(this.footer);


                            break;
                        }


                        /* optional complex type  */

                        case 58: {

                            if (this.trailer == null) {
                                this.trailer = new Item();
                            }


                            input.readMessage(this.trailer);


                            break;
                        }


                        /* optional complex type  */

                        case 66: {

                            if (this.tag == null) {
                                this.tag = new Tag();
                            }


                            // A Tag child parses its own enums, so out-of-range values end up as
                            // unknown fields of that Tag, not of this Section.
                            input.readMessage(this.tag);


                            break;
                        }

                    } /* switch */
                } /* while */

                return this;
            }


            /**
             * Writes the children in field order, 1 to 8, each as tag, length and body, then
             * appends the unknown fields.
             */
            @Override
            public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {

                /* optional complex type  */

                if (this.head != null) {

                    final Message2 message = this.head;

                    // Each child writes its tag with wire type 2, here (1 << 3) | 2 = 10.
                    output.writeRawVarint32((1 << 3) | 2);
                    // If no size pass has run, the size is computed here, so writing a freshly
                    // built tree without calling computeSerializedSize first still gives correct
                    // prefixes.
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }

                    output.writeRawVarint32(message.cachedSize);
                    message.writeTo(output);
                }


                /* optional complex type  */

                if (this.neck != null) {

                    final Message2 message = this.neck;

                    output.writeRawVarint32((2 << 3) | 2);
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }

                    output.writeRawVarint32(message.cachedSize);
                    message.writeTo(output);
                }


                /* optional complex type  */

                if (this.body != null) {

                    final Message2 message = this.body;

                    output.writeRawVarint32((3 << 3) | 2);
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }

                    output.writeRawVarint32(message.cachedSize);
                    message.writeTo(output);
                }


                /* optional complex type  */

                if (this.tail != null) {

                    final Message2 message = this.tail;

                    output.writeRawVarint32((4 << 3) | 2);
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }

                    output.writeRawVarint32(message.cachedSize);
                    message.writeTo(output);
                }


                /* optional complex type  */

                if (this.extra != null) {

                    final Message2 message = this.extra;

                    output.writeRawVarint32((5 << 3) | 2);
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }

                    output.writeRawVarint32(message.cachedSize);
                    message.writeTo(output);
                }


                /* optional complex type  */

                if (this.footer != null) {

                    final Message2 message = this.footer;

                    output.writeRawVarint32((6 << 3) | 2);
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }

                    output.writeRawVarint32(message.cachedSize);
                    message.writeTo(output);
                }


                /* optional complex type  */

                if (this.trailer != null) {

                    final Message2 message = this.trailer;

                    output.writeRawVarint32((7 << 3) | 2);
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }

                    output.writeRawVarint32(message.cachedSize);
                    message.writeTo(output);
                }


                /* optional complex type  */

                if (this.tag != null) {

                    final Message2 message = this.tag;

                    output.writeRawVarint32((8 << 3) | 2);
                    if (message.cachedSize < 0) {
                        message.cachedSize = message.computeSerializedSize();
                    }

                    output.writeRawVarint32(message.cachedSize);
                    message.writeTo(output);
                }


                // The base class appends the unknown fields after the eight children.
                super.writeTo(output);
            }


            /**
             * The leaf message has three bools at fields 1 to 3. It has no children, so its size
             * never depends on anything below it.
             */
            public static final class Item extends ExtendableMessage<Item> {

                private Boolean flagOne = null;
                private Boolean flagTwo = null;
                private Boolean flagThree = null;

                public Item() {
                    this.unknownFieldData = null;
                    this.cachedSize = -1;
                }


                /**
                 * The total is two bytes per set bool plus the unknown fields, so at most 6 bytes
                 * plus the unknowns.
                 */
                @Override
                protected final int computeSerializedSize() {

                    int __size = super.computeSerializedSize();


                    /* optional bool */

                    if (this.flagOne != null) {

                        int fieldNumberAndType = 1 << 3;

                        __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                        // One value byte, since a bool is always written as 0 or 1.
                        ++__size;

                    }


                    /* optional bool */

                    if (this.flagTwo != null) {

                        int fieldNumberAndType = 2 << 3;

                        __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                        ++__size;

                    }


                    /* optional bool */

                    if (this.flagThree != null) {

                        int fieldNumberAndType = 3 << 3;

                        __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);

                        ++__size;

                    }


                    return __size;
                }


                /**
                 * Tags 8, 16 and 24 are the three varint fields; any other tag is kept as unknown.
                 */
                @Override
                public final Message2 mergeFrom(final InputReader input) {

                    int __tag = 0;

                    loop:
                    while (true) {

                        __tag = input.readTag();
                        switch (__tag) {

                            case 0:
                                break loop;

                            default: {

                                if (!super.storeUnknownField(input, __tag)) {

                                    break loop;
                                }

                                break;
                            }


                            /* optional bool */

                            case 8: {

                                // A varint read as int32 sets the flag to true when it is
                                // non-zero.
                                final boolean value = input.readInt32() != 0;

                                this.flagOne = value;

                                break;
                            }


                            /* optional bool */

                            case 16: {

                                final boolean value = input.readInt32() != 0;

                                this.flagTwo = value;

                                break;
                            }


                            /* optional bool */

                            case 24: {

                                final boolean value = input.readInt32() != 0;

                                this.flagThree = value;

                                break;
                            }

                        } /* switch */
                    } /* while */

                    return this;
                }


                /**
                 * Writes each set flag as a one-byte tag followed by a raw byte, checking for room
                 * before each put.
                 */
                @Override
                public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {

                    /* optional bool */

                    if (this.flagOne != null) {

                        final boolean value = this.flagOne;
                        output.writeRawVarint32(1 << 3);

                        final byte raw = (byte) (value ? 1 : 0);
                        // The room check makes a full buffer raise the declared exception, with
                        // position and limit, before put is attempted.
                        if (!output.buffer.hasRemaining()) {
                            throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                        }
                        output.buffer.put(raw);
                    }


                    /* optional bool */

                    if (this.flagTwo != null) {

                        final boolean value = this.flagTwo;
                        output.writeRawVarint32(2 << 3);

                        final byte raw = (byte) (value ? 1 : 0);
                        if (!output.buffer.hasRemaining()) {
                            throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                        }
                        output.buffer.put(raw);
                    }


                    /* optional bool */

                    if (this.flagThree != null) {

                        final boolean value = this.flagThree;
                        output.writeRawVarint32(3 << 3);

                        final byte raw = (byte) (value ? 1 : 0);
                        if (!output.buffer.hasRemaining()) {
                            throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
                        }
                        output.buffer.put(raw);
                    }


                    // The unknown fields come last, as in every message of this tree.
                    super.writeTo(output);
                }

            }


            /**
             * The leaf at field 8 of Section has two enum fields, mode and state, each of which
             * accepts the values 0 to 3.
             */
            public static final class Tag extends ExtendableMessage<Tag> {

                /**
                 * Both fields are kept as raw ints; null means absent or a value that was read but
                 * fell outside 0 to 3.
                 */
                private Integer mode = null;
                private Integer state = null;

                public Tag() {
                    this.unknownFieldData = null;
                    this.cachedSize = -1;
                }


                /**
                 * Each set enum adds a 1-byte tag and its value length: 1 byte for 0 to 3, or 10
                 * bytes if a negative value was set directly on the field.
                 */
                @Override
                protected final int computeSerializedSize() {

                    int __size = super.computeSerializedSize();


                    /* optional enum  */

                    if (this.mode != null) {

                        int fieldNumberAndType = 1 << 3;

                        __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


                        fieldNumberAndType = this.mode;

                        if (fieldNumberAndType >= 0) {

                            __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);
                        } else {
                            // A negative int is sign-extended to 64 bits on the wire, which gives
                            // the full 10-byte varint.
                            __size += 10;
                        }
                    }




                    /* optional enum  */

                    if (this.state != null) {

                        int fieldNumberAndType = 2 << 3;

                        __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);


                        fieldNumberAndType = this.state;

                        if (fieldNumberAndType >= 0) {

                            __size += OutputWriter.computeRawVarint32Size(fieldNumberAndType);
                        } else {
                            __size += 10;
                        }
                    }




                    return __size;
                }


                /**
                 * Follows the same loop as the other messages. Tags 8 and 16 are both enum fields
                 * and are checked for range before they are stored.
                 */
                @Override
                public final Message2 mergeFrom(final InputReader input) {

                    int __tag = 0;

                    loop:
                    while (true) {

                        __tag = input.readTag();
                        switch (__tag) {

                            case 0:
                                break loop;

                            default: {

                                if (!super.storeUnknownField(input, __tag)) {

                                    break loop;
                                }

                                break;
                            }


                            /* optional enum  */

                            case 8: {
                                // Same rewind scheme as kind in RecordMessage4: the offset from the
                                // limit is saved before the value is read.
                                final int begin = input.getPosition();

                                final int value = input.readInt32();

                                // Values 0 to 3 fall through to the assignment. Example: a wire
                                // value of 5 goes to default and is kept as an unknown field, and
                                // mode is left as it was.
                                switch (value) {

                                    case 0:

                                    case 1:

                                    case 2:

                                    case 3:

                                        this.mode = value;

                                        break;

                                    default:
                                        /* value outside the enum: keep it as an unknown field */
                                        input.rewindToPositionAndTag(begin, input.lastTag);
                                        storeUnknownField(input, __tag);
                                        break;
                                }

                                break;
                            }


                            /* optional enum  */

                            case 16: {
                                // state saves the same pre-value position as mode does, so an
                                // out-of-range value can be rewound and stored raw.
                                final int begin = input.getPosition();

                                final int value = input.readInt32();

                                switch (value) {

                                    case 0:

                                    case 1:

                                    case 2:

                                    case 3:

                                        this.state = value;

                                        break;

                                    default:
                                        /* value outside the enum: keep it as an unknown field */
                                        input.rewindToPositionAndTag(begin, input.lastTag);
                                        // The stored bytes include the tag again, so the value is
                                        // written back under field 2 by super.writeTo.
                                        storeUnknownField(input, __tag);
                                        break;
                                }

                                break;
                            }

                        } /* switch */
                    } /* while */

                    return this;
                }


                /**
                 * Writes mode, then state, each as tag and value varint, then the unknown fields.
                 */
                @Override
                public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {

                    int fieldNumberAndType = 0;


                    /* optional enum  */

                    if (this.mode != null) {

                        fieldNumberAndType = this.mode;
                        output.writeRawVarint32(1 << 3);

                        if (fieldNumberAndType >= 0) {

                            output.writeRawVarint32(fieldNumberAndType);

                        } else {
                            // A negative enum value goes through the 64-bit writer, which produces
                            // the 10 bytes counted in computeSerializedSize.
                            output.writeRawVarint64(fieldNumberAndType);
                        }
                    }


                    /* optional enum  */

                    if (this.state != null) {

                        fieldNumberAndType = this.state;
                        output.writeRawVarint32(2 << 3);

                        if (fieldNumberAndType >= 0) {

                            output.writeRawVarint32(fieldNumberAndType);

                        } else {
                            output.writeRawVarint64(fieldNumberAndType);
                        }
                    }


                    // Out-of-range mode or state values kept as unknown fields are written back
                    // here, after the known fields.
                    super.writeTo(output);
                }
            }
        }
    }
}
