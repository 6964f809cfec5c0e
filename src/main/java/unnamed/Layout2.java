/*
 * Encodes and decodes a record made of two Timing messages, one Bounds message and five int32
 * values, using one-byte keys where the low three bits give the wire type (2 for nested messages,
 * 0 for varints). mergeFrom dispatches on each tag, creating nested messages on first use and
 * merging into them later. mode, kind and priority, and every int32 inside Bounds and Timing's
 * index, are accepted only within fixed ranges. Any other value is pushed back and kept as unknown
 * field data. computeSerializedSize stores nested lengths in cachedSize, and writeTo uses them as
 * length prefixes.
 */
package unnamed;

public final class Layout2 extends ExtendableMessage<Layout2> {
    /**
     * Tag 10, field 1. It stays null until mergeFrom meets that tag, and then it is created once
     * and merged into on every later occurrence.
     */
    private Timing start = null;
    /**
     * Tag 18, field 2. It is handled like start and also holds a Timing.
     */
    private Timing end = null;
    /**
     * Tag 42, field 5, a nested Bounds. It is declared out of tag order, but it is read and
     * written in tag order.
     */
    private Bounds meta = null;
    /**
     * Tag 48, field 6. It takes any int32 with no range check.
     */
    private Integer count = null;
    /**
     * Tag 24, field 3. mergeFrom only ever sets it to 1, 2 or 3.
     */
    private Integer mode = null;
    /**
     * Tag 32, field 4. It takes any int32, negatives included.
     */
    private Integer flags = null;
    /**
     * Tag 56, field 7. mergeFrom only ever sets it to 0 through 3.
     */
    private Integer kind = null;
    /**
     * Tag 64, field 8. mergeFrom only ever sets it to 0 through 5.
     */
    private Integer priority = null;

    /**
     * Starts with no unknown data and cachedSize -1. A parent's writeTo treats a negative
     * cachedSize as a sign that it must compute the size first.
     */
    public Layout2() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // The count starts from the base class's share, which writeTo emits last through
        // super.writeTo. Each non-null field then adds its key byte and its value, and null fields
        // add nothing.
        int bytes = super.computeSerializedSize();
        if (start != null) {
            final Message2 message = start;
            final int expectedSize = OutputWriter.computeRawVarint32Size(8);
            final int subsize = message.computeSerializedSize();
            // Caching the nested length here lets writeTo use it as the prefix without walking the
            // subtree a second time.
            message.cachedSize = subsize;
            // For example, a Timing with index 3 and startTime 1000 and no unknown data has a body
            // of (1 + 1) + (1 + 2) = 5 bytes, so this line adds 1 + 1 + 5 = 7.
            bytes += expectedSize + (subsize + OutputWriter.computeRawVarint32Size(subsize));
        }
        if (end != null) {
            final Message2 message = end;
            final int expectedSize = OutputWriter.computeRawVarint32Size(16);
            final int subsize = message.computeSerializedSize();
            message.cachedSize = subsize;
            bytes += expectedSize + (subsize + OutputWriter.computeRawVarint32Size(subsize));
        }
        // mode is always in 1 to 3 after parsing, so it normally adds 1 + 1 = 2 bytes.
        if (mode != null) {
            final int tag = mode;
            final int expectedSize = OutputWriter.computeRawVarint32Size(24);
            // negative values always take ten bytes
            bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
        }
        // Because flags is not range-checked on input, a negative value can reach this line; -1
        // adds 1 + 10 = 11 bytes.
        if (flags != null) {
            final int tag = flags;
            final int expectedSize = OutputWriter.computeRawVarint32Size(32);
            bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
        }
        // Every key in this class is below 128, so every expectedSize here is 1.
        if (meta != null) {
            final Message2 message = meta;
            // The nested Bounds is counted like the Timings: key, length prefix, then body. Its
            // own count refreshes its cachedSize for writeTo.
            final int expectedSize = OutputWriter.computeRawVarint32Size(40);
            final int subsize = message.computeSerializedSize();
            message.cachedSize = subsize;
            bytes += expectedSize + (subsize + OutputWriter.computeRawVarint32Size(subsize));
        }
        // count, like flags, is unchecked on input, so both branches of the size test can occur.
        if (count != null) {
            final int tag = count;
            final int expectedSize = OutputWriter.computeRawVarint32Size(48);
            bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
        }
        // After parsing, kind and priority are never negative, but the ten-byte branch keeps the
        // count correct for any int32.
        if (kind != null) {
            final int tag = kind;
            final int expectedSize = OutputWriter.computeRawVarint32Size(56);
            bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
        }
        if (priority != null) {
            final int tag = priority;
            final int expectedSize = OutputWriter.computeRawVarint32Size(64);
            bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
        }
        return bytes;
    }

    @Override
    public final Message2 mergeFrom(final InputReader input) {
        // Each loop turn reads one key. A zero key returns the message as filled so far, and a
        // scalar seen twice keeps its last value.
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    // An existing start is reused, so a second tag 10 merges its fields into the
                    // first instead of discarding them.
                    if (start == null) {
                        start = new Timing();
                    }
                    input.readMessage(start);
                    break;
                }
                case 18: {
                    // The same reuse applies to end under tag 18.
                    if (end == null) {
                        end = new Timing();
                    }
                    input.readMessage(end);
                    break;
                }
                case 24: {
                    // The value's position is taken before readInt32 consumes it. This lets the
                    // reader be moved back to the value's first byte when the number is not
                    // accepted.
                    final int offset = input.bufferPos - input.bufferStart;
                    final int value = input.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        // Only 1 to 3 are accepted, and zero is not. A mode of 0 on the wire
                        // therefore goes to unknown data, and mode keeps its previous value, which
                        // is null on a fresh message.
                        case 3: {
                            mode = value;
                            break;
                        }
                        default: {
                            // unknown enum value: rewind and keep it as an unknown field
                            input.rewindToPositionAndTag(offset, input.lastTag);
                            // The value is re-read from the rewound position and stored raw under
                            // this tag. The returned boolean is ignored, so parsing continues with
                            // the next key either way.
                            storeUnknownField(input, tag);
                        }
                    }
                    break;
                }
                case 32: {
                    // No range check: any int32 is kept, and a repeated tag 32 overwrites the
                    // earlier value.
                    flags = input.readInt32();
                    break;
                }
                case 42: {
                    // The nested Bounds is created only on first sight, and later tag 42 entries
                    // merge into it.
                    if (meta == null) {
                        meta = new Bounds();
                    }
                    input.readMessage(meta);
                    break;
                }
                case 48: {
                    // Like flags, this field is unchecked, and the last occurrence wins.
                    count = input.readInt32();
                    break;
                }
                case 56: {
                    // The same rewind scheme as mode is used here, with a different accepted set.
                    final int offset = input.bufferPos - input.bufferStart;
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        // Unlike mode, zero is accepted here. A 4 or a negative value is kept as
                        // unknown data, and kind keeps its previous value.
                        case 3: {
                            kind = value;
                            break;
                        }
                        default: {
                            input.rewindToPositionAndTag(offset, input.lastTag);
                            storeUnknownField(input, tag);
                        }
                    }
                    break;
                }
                case 64: {
                    final int offset = input.bufferPos - input.bufferStart;
                    final int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        // priority accepts 0 through 5. For example, a 6 is rewound and stored as
                        // unknown data, and priority stays as it was.
                        case 5: {
                            priority = value;
                            break;
                        }
                        default: {
                            input.rewindToPositionAndTag(offset, input.lastTag);
                            // As with mode, the rejected value is not copied into priority, so
                            // only the base class's data retains it.
                            storeUnknownField(input, tag);
                        }
                    }
                    break;
                }
                default: {
                    // When the base class declines a tag, parsing stops and returns the message as
                    // filled so far. Any remaining input is left unread.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    @Override
    public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
        // Fields are written in ascending tag order (10, 18, 24, 32, 42, 48, 56, 64), each as key
        // then value, and null fields are skipped.
        if (start != null) {
            final Message2 message = start;
            output.writeRawVarint32(10);
            // A negative cachedSize means no size pass has reached this child, so it is computed
            // now. A non-negative value is used as it stands, so run computeSerializedSize on the
            // parent after any change and before writing, so the prefix matches the bytes the
            // child writes.
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (end != null) {
            final Message2 message = end;
            output.writeRawVarint32(18);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (mode != null) {
            final int tag = mode;
            output.writeRawVarint32(24);
            if (tag >= 0) {
                output.writeRawVarint32(tag);
            } else {
                // negative values are written as 64-bit varints
                output.writeRawVarint64((long) tag);
            }
        }
        if (flags != null) {
            final int tag = flags;
            output.writeRawVarint32(32);
            if (tag >= 0) {
                output.writeRawVarint32(tag);
            } else {
                // Widening to long sign-extends the value, which gives the ten-byte form that
                // computeSerializedSize counted for negatives.
                output.writeRawVarint64((long) tag);
            }
        }
        if (meta != null) {
            final Message2 message = meta;
            // The key 42 is written and then the length prefix, exactly as counted in the size
            // pass.
            output.writeRawVarint32(42);
            if (message.cachedSize < 0) {
                message.cachedSize = message.computeSerializedSize();
            }
            output.writeRawVarint32(message.cachedSize);
            message.writeTo(output);
        }
        if (count != null) {
            final int tag = count;
            // Both branches can occur for count, because mergeFrom stores it unchecked.
            output.writeRawVarint32(48);
            if (tag >= 0) {
                output.writeRawVarint32(tag);
            } else {
                output.writeRawVarint64((long) tag);
            }
        }
        if (kind != null) {
            final int tag = kind;
            output.writeRawVarint32(56);
            if (tag >= 0) {
                output.writeRawVarint32(tag);
            } else {
                output.writeRawVarint64((long) tag);
            }
        }
        // Last known field, after which the base class appends its own data.
        if (priority != null) {
            final int tag = priority;
            output.writeRawVarint32(64);
            if (tag >= 0) {
                output.writeRawVarint32(tag);
            } else {
                output.writeRawVarint64((long) tag);
            }
        }
        super.writeTo(output);
    }

    /**
     * Nested message held in meta, with four int32 fields under varint keys 8, 16, 24 and 32. On
     * input each field is limited to a range: left 0 to 17, top 0 to 2, right 0 to 5, bottom 0 to
     * 6. Values outside a range are rewound and kept as unknown data.
     */
    public static final class Bounds extends ExtendableMessage<Bounds> {
        private Integer left = null;
        private Integer top = null;
        private Integer right = null;
        private Integer bottom = null;

        public Bounds() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            // Each set field adds one key byte plus its varint. After parsing, the values are all
            // below 18, so each normally adds 1 + 1 = 2 bytes.
            int bytes = super.computeSerializedSize();
            if (left != null) {
                final int tag = left;
                final int expectedSize = OutputWriter.computeRawVarint32Size(8);
                bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
            }
            if (top != null) {
                final int tag = top;
                final int expectedSize = OutputWriter.computeRawVarint32Size(16);
                bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
            }
            if (right != null) {
                final int tag = right;
                final int expectedSize = OutputWriter.computeRawVarint32Size(24);
                bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
            }
            if (bottom != null) {
                final int tag = bottom;
                final int expectedSize = OutputWriter.computeRawVarint32Size(32);
                bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
            }
            return bytes;
        }

        @Override
        public final Message2 mergeFrom(final InputReader input) {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // The offset is taken before the value is read, so an unaccepted value can
                        // be rewound and stored raw.
                        final int offset = input.bufferPos - input.bufferStart;
                        final int value = input.readInt32();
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
                            // left accepts 0 through 17. An 18 or any negative value goes to
                            // unknown data and leaves left unchanged.
                            case 17: {
                                left = value;
                                break;
                            }
                            default: {
                                input.rewindToPositionAndTag(offset, input.lastTag);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    case 16: {
                        final int offset = input.bufferPos - input.bufferStart;
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            // top has the narrowest range, 0 to 2. A 3 is kept only as unknown
                            // data.
                            case 2: {
                                top = value;
                                break;
                            }
                            default: {
                                input.rewindToPositionAndTag(offset, input.lastTag);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    case 24: {
                        final int offset = input.bufferPos - input.bufferStart;
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            // right accepts 0 through 5.
                            case 5: {
                                right = value;
                                break;
                            }
                            default: {
                                input.rewindToPositionAndTag(offset, input.lastTag);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    case 32: {
                        final int offset = input.bufferPos - input.bufferStart;
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            // bottom accepts 0 through 6.
                            case 6: {
                                bottom = value;
                                break;
                            }
                            default: {
                                input.rewindToPositionAndTag(offset, input.lastTag);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    default: {
                        // Unknown tags are handed to the base class, and a refusal ends parsing
                        // for this Bounds.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        @Override
        public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
            // Output follows tag order 8, 16, 24, 32, and the base class's data comes last,
            // matching the size pass.
            if (left != null) {
                final int tag = left;
                output.writeRawVarint32(8);
                if (tag >= 0) {
                    output.writeRawVarint32(tag);
                } else {
                    output.writeRawVarint64((long) tag);
                }
            }
            if (top != null) {
                final int tag = top;
                output.writeRawVarint32(16);
                if (tag >= 0) {
                    output.writeRawVarint32(tag);
                } else {
                    output.writeRawVarint64((long) tag);
                }
            }
            if (right != null) {
                final int tag = right;
                output.writeRawVarint32(24);
                if (tag >= 0) {
                    output.writeRawVarint32(tag);
                } else {
                    output.writeRawVarint64((long) tag);
                }
            }
            if (bottom != null) {
                final int tag = bottom;
                output.writeRawVarint32(32);
                if (tag >= 0) {
                    output.writeRawVarint32(tag);
                } else {
                    output.writeRawVarint64((long) tag);
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Nested message used for both start and end. It holds an int32 index limited to 0 to 55 on
     * input and two 64-bit times carried as raw varints under keys 16 and 24.
     */
    public static final class Timing extends ExtendableMessage<Timing> {
        private Integer index = null;
        /**
         * The time is stored and written as an unsigned raw varint with no zigzag step, so a
         * negative time always costs ten bytes.
         */
        private Long startTime = null;
        private Long endTime = null;

        public Timing() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        protected final int computeSerializedSize() {
            int bytes = super.computeSerializedSize();
            if (index != null) {
                // For example, index 3 adds 1 + 1 = 2 bytes, and an index up to 55 never needs a
                // second varint byte.
                final int tag = index;
                final int expectedSize = OutputWriter.computeRawVarint32Size(8);
                bytes += expectedSize + (tag >= 0 ? OutputWriter.computeRawVarint32Size(tag) : 10);
            }
            if (startTime != null) {
                final long tag = startTime;
                final int expectedSize = OutputWriter.computeRawVarint32Size(16);
                // computeRawVarint64Size already covers negative longs, so no ten-byte special
                // case is needed here. For example, startTime 1000 adds 1 + 2 = 3 bytes.
                bytes += expectedSize + OutputWriter.computeRawVarint64Size(tag);
            }
            if (endTime != null) {
                final long tag = endTime;
                final int expectedSize = OutputWriter.computeRawVarint32Size(24);
                bytes += expectedSize + OutputWriter.computeRawVarint64Size(tag);
            }
            return bytes;
        }

        @Override
        public final Message2 mergeFrom(final InputReader input) {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // The position of the index value is saved so that a value outside 0 to 55
                        // can be rewound and kept raw.
                        final int offset = input.bufferPos - input.bufferStart;
                        final int value = input.readInt32();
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
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            // The accepted range is 0 through 55. A 56 goes to unknown data, and
                            // index keeps its previous value.
                            case 55: {
                                index = value;
                                break;
                            }
                            default: {
                                input.rewindToPositionAndTag(offset, input.lastTag);
                                storeUnknownField(input, tag);
                            }
                        }
                        break;
                    }
                    case 16: {
                        // All 64 bits are kept, and a repeated tag 16 overwrites the earlier time.
                        startTime = input.readRawVarint64();
                        break;
                    }
                    case 24: {
                        endTime = input.readRawVarint64();
                        break;
                    }
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        @Override
        public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
            // Written in key order 8, 16, 24, each time as a raw 64-bit varint, which matches
            // computeRawVarint64Size in the size pass.
            if (index != null) {
                final int tag = index;
                output.writeRawVarint32(8);
                if (tag >= 0) {
                    output.writeRawVarint32(tag);
                } else {
                    output.writeRawVarint64((long) tag);
                }
            }
            if (startTime != null) {
                final long tag = startTime;
                output.writeRawVarint32(16);
                output.writeRawVarint64(tag);
            }
            if (endTime != null) {
                final long tag = endTime;
                output.writeRawVarint32(24);
                output.writeRawVarint64(tag);
            }
            super.writeTo(output);
        }
    }
}
